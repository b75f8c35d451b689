/*
 * Builds MZBanner pages for a list of GetArticle items. createView inflates banner_item and keeps
 * its ImageView in a field, so onBind must follow createView and fills whichever view was inflated
 * last. onBind reads the article from the constructor's list at the given position, not from its
 * data argument. It loads the image with rounded corners and sets a tap action by location_type: 0
 * opens the photo viewer on the image, 1 opens the article url in a web view, and any other value
 * does nothing.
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
import com.quanero.duiduigo.ui.activity.MadeActivity;
import com.quanero.duiduigo.ui.activity.PhotoShowActivity;
import com.quanero.duiduigo.ui.activity.WebViewActivity;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class ViewPagerCardAdapter implements MZViewHolder<GetArticle> {

    private final MadeActivity content;
    private final List<GetArticle> list;
    private ImageView mImageView;

    public ViewPagerCardAdapter(MadeActivity content, List<GetArticle> list) {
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
        // Asks Glide for a 300 by 300 pixel image; FIT_XY below then stretches it to the view's
        // size.
        options.override(300, 300);


        Glide.with(context).load((list.get(position).getImage_path()))
                .apply(options)
                .into(mImageView);


        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity passed to the constructor launches the photo viewer, while the web
                // page is opened from the bind context.
                if (list.get(position).getLocation_type() == 0) {
                    PhotoShowActivity.startPhotoShowActivity(content, list.get(position).getImage_path());
                } else if (list.get(position).getLocation_type() == 1) {
                    WebViewActivity.showH5(context, list.get(position).getUrl());
                }

            }
        });

    }
}
