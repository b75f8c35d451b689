/*
 * Binds one media item of a progress entry into a grid cell. Glide loads the item's thumbnail, and
 * a play icon overlays each item whose type is not 1. ProjectSpeedListAdapter uses it as the
 * nested grid inside each of its rows.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ProjectSpeed;

import java.util.List;

public class ProjectImageAdapter extends CommonAdapter<ProjectSpeed.SpeedListBean.ImgsBean> {

    public ProjectImageAdapter(Context context, int layoutId, List<ProjectSpeed.SpeedListBean.ImgsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ProjectSpeed.SpeedListBean.ImgsBean imgsBean, int i) {
        // frame(1000000L) asks Glide for the frame one second (1,000,000 microseconds) into the
        // source when the thumbnail is a video.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.default_img)
                        .frame(1000000L))
                .load(imgsBean.getThumb_img())
                .into(holder.getImageView(R.id.projectIv));
        // Type 1 hides the play icon, and every other type, including 2, shows it.
        holder.getView(R.id.playIv).setVisibility(imgsBean.getType() == 1 ? View.GONE : View.VISIBLE);
    }
}
