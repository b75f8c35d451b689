/*
 * Shows movie categories as cards about half the screen wide, loading each thumbnail with a
 * placeholder and center crop and putting the category name below it. Shadow, card and image sizes
 * are recomputed on every bind from the screen width read once in the constructor, so the cards
 * scale with the device instead of using fixed dimensions.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

import cn.ralvonia.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MovieListBean;

import java.util.List;

public class RecommandCateAdapter extends CommonAdapter<MovieListBean> {
    private final int screenWidth;
    /**
     * Card height divided by card width.
     */
    private static final float SCALE = 1.152f;
    /**
     * Image area height as a fraction of card width.
     */
    private static final float IMAGE_SCALE = 0.82f;

    public RecommandCateAdapter(Context context, int layoutId, List data) {
        super(context, layoutId, data);
        screenWidth = DensityUtil.getScreenPixel(context)[0];
    }

    @Override
    protected void convert(ViewHolder holder, MovieListBean cp, int position) {
        // setDefaultRequestOptions sets the defaults of the RequestManager for this context, so
        // the placeholder and centerCrop apply to this thumbnail load.
        Glide.with(mContext)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .placeholder(R.mipmap.default_img)
                                .centerCrop()
                )
                .load(cp.getThumb_img())
                .into(holder.getImageView(R.id.cateImageIv));

        holder.setText(R.id.descTv, cp.getName());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        int margins = DensityUtil.dip2px(mContext, 45);
        int shadowViewWidthMargin = DensityUtil.dip2px(mContext, 25);

        // Example: if 45dp is 135px on a 1080px screen, the card is (1080-135)/2 = 472px wide and
        // (int)(472*1.152) = 543px tall, and the image area is (int)(472*0.82) = 387px tall.
        int contentCvWidth = (screenWidth - margins) / 2;
        int contentCvHeight = (int) (contentCvWidth * SCALE);

        //shadowView
        View shadowView = holder.getView(R.id.shadowView);
        ViewGroup.LayoutParams shadowViewLayoutParams = shadowView.getLayoutParams();
        // The shadow spans exactly half the screen, wider than the card by about half the margin
        // total, and it is 10dp taller than the card.
        shadowViewLayoutParams.width = screenWidth / 2;
        shadowViewLayoutParams.height = contentCvHeight + DensityUtil.dip2px(mContext, 10);

        //contentCv
        CardView contentCv = holder.getView(R.id.contentCv);
        ViewGroup.LayoutParams contentCvLayoutParams = contentCv.getLayoutParams();
        contentCvLayoutParams.width = contentCvWidth;
        contentCvLayoutParams.height = contentCvHeight;

        //image
        View imageRl = holder.getView(R.id.imageRl);
        ViewGroup.LayoutParams imageRlLayoutParams = imageRl.getLayoutParams();

        int imageRlHeight = (int) (contentCvWidth * IMAGE_SCALE);
        imageRlLayoutParams.height = imageRlHeight;
    }
}
