/*
 * Builds MZBanner pages for GetArticle items shown in OperPlanningActivity. createView inflates
 * banner_item and stores its ImageView in a field, so onBind has to run after createView and acts
 * on the most recently inflated view. onBind ignores its data argument and reads the article from
 * the constructor's list by position. It loads the image with rounded corners and wires a tap:
 * location_type 0 opens the photo viewer on the image path, 1 opens the url in a web view, and
 * other values leave the tap without effect.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GetArticle;
import com.quanero.duiduigo.ui.activity.OperPlanningActivity;
import com.quanero.duiduigo.ui.activity.PhotoShowActivity;
import com.quanero.duiduigo.ui.activity.WebViewActivity;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class ViewPagerCardPlanAdapter implements MZViewHolder<GetArticle> {

    private final OperPlanningActivity content;
    private final List<GetArticle> list;
    private ImageView mImageView;

    public ViewPagerCardPlanAdapter(OperPlanningActivity content, List<GetArticle> list) {
        this.content = content;
        this.list = list;
    }


    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(final Context context, final int position, GetArticle data) {
        // 数据绑定


        //显示圆角
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8));

        // Requests a 300 by 300 pixel image, which the FIT_XY scale type below stretches to fill
        // the view.
        options.override(300, 300);


        Glide.with(context).load((list.get(position).getImage_path()))
                .apply(options)
                .into(mImageView);

        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).getLocation_type() == 0) {
                    // The photo viewer is started from the stored activity, the web view from the
                    // context given to onBind.
                    PhotoShowActivity.startPhotoShowActivity(content, list.get(position).getImage_path());
                } else if (list.get(position).getLocation_type() == 1) {
                    WebViewActivity.showH5(context, list.get(position).getUrl());
                }

            }
        });

    }
}
