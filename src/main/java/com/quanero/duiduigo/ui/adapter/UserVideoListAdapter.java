/*
 * Shows a user's videos as a grid of cover images with a view count, giving every cell a fixed
 * height derived from the screen width. The screen width is read once in the constructor, and
 * onBindViewHolder applies the height after CommonAdapter's own binding has run convert.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.ralvonia.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.UserVideo;

import java.util.List;

public class UserVideoListAdapter extends CommonAdapter<UserVideo> {
    private static final float SCALE = 1.902f; //高宽比
    private final int screenWidth;

    public UserVideoListAdapter(Context context, int layoutId, List<UserVideo> datas) {
        super(context, layoutId, datas);
        screenWidth = DensityUtil.getScreenPixel(context)[0];

    }

    @Override
    protected void convert(ViewHolder holder, UserVideo userVideo, int position) {
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_gray3))
                .load(userVideo.getUrl())
                .into(holder.getImageView(R.id.videoIv));
        // The empty-string prefix turns the view count into text for setText.
        holder.setText(R.id.pvTv,""+userVideo.getPv());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        int margin = DensityUtil.dip2px(mContext,36);
        // Three columns share the width left after a 36dp margin; for example, with a width of
        // 1080 px and a density of 3, the margin is 108, each image is (1080-108)/3 = 324 px wide
        // and (int)(324*1.902) = 616 px tall.
        int imageW = (screenWidth-margin)/3;
        int imageH = (int) (imageW*SCALE);
        // The row and the inner imageRl get the same height so the cover fills the whole cell.
        holder.itemView.getLayoutParams().height = imageH;
        View imageRl = holder.getView(R.id.imageRl);
        imageRl.getLayoutParams().height = imageH;
    }
}
