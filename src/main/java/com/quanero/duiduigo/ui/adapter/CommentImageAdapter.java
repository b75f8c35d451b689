/*
 * Shows comment images as square, center-cropped thumbnails loaded by Glide. After the base bind,
 * it resizes each item so that three fit across the screen width minus a fixed margin.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import cn.ralvonia.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;

import java.util.List;

public class CommentImageAdapter extends CommonAdapter<String> {

    public CommentImageAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String imageUrl, int position) {
        // centerCrop fills the square cell without distortion, cropping the edges of non-square
        // images. The placeholder shows until the load finishes.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.default_img))
                .load(imageUrl).into(holder.getImageView(R.id.projectIv));
    }

    @Override
    public void onBindViewHolder(@NonNull com.ralvonia.ui.widget.recyclerview.base.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base bind runs first and calls convert to start the image load. The item's size is
        // then set on its existing layout params.
        super.onBindViewHolder(holder, position, payloads);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        int width= DensityUtil.getScreenPixel(mContext)[0];
        //屏幕宽度减去106dp后三等分，宽高相同
        int itemWidth=(width- DensityUtil.dip2px(mContext, 106))/3;
        layoutParams.width=itemWidth;
        layoutParams.height=itemWidth;
    }
}
