/*
 * Binds one progress entry to a timeline row: author avatar, name, time, date and content, a
 * three-column grid of its photos and videos, and a vertical list of its comments. The row whose
 * position equals thisPosition is drawn highlighted, with a red dot and marker. Every bind builds
 * a fresh ProjectImageAdapter and ProCommentAdapter for the row's own lists, so the nested content
 * follows the entry the recycled row now shows. Tapping a media cell opens a photo or video
 * viewer, and tapping the comment control opens a bottom dialog for this entry.
 */
package com.quanero.duiduigo.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ProjectSpeed;
import com.quanero.duiduigo.ui.activity.PhotoShowActivity;
import com.quanero.duiduigo.ui.activity.VideoPlayActivity;
import com.quanero.duiduigo.views.ProCommentBottomDialog;

import java.util.List;

public class ProjectSpeedListAdapter extends CommonAdapter<ProjectSpeed.SpeedListBean> {


    public ProjectSpeedListAdapter(Activity activity, int layoutId, List<ProjectSpeed.SpeedListBean> datas) {
        super(activity, layoutId, datas);
    }

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(ViewHolder holder, ProjectSpeed.SpeedListBean speedListBean, int position) {

        // thisPosition starts at 0, so the first row is highlighted until setThisPosition names
        // another. Both branches set all three views because recycled rows may arrive in either
        // state.
        if (position == getthisPosition()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            holder.getView(R.id.dot).setBackgroundResource(R.mipmap.icon_pro_dot_red);
            holder.getView(R.id.view_red).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.getView(R.id.dot).setBackgroundResource(R.mipmap.icon_pro_dot1);
            holder.getView(R.id.view_red).setVisibility(View.GONE);
        }

        List<ProjectSpeed.SpeedListBean.ImgsBean> imgs = speedListBean.getImgs();
        RecyclerView recyclerView = holder.getView(R.id.imageListRlv);
        // A new adapter and layout manager per bind replace whatever the recycled row's grid held
        // before.
        ProjectImageAdapter projectImageAdapter = new ProjectImageAdapter(mContext, R.layout.item_project_image, imgs);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(projectImageAdapter);
        // i indexes imgs, the same list given to the grid adapter, so it picks the tapped item.
        // Type 1 opens the photo viewer, type 2 opens the video player, and any other type is
        // ignored.
        projectImageAdapter.setOnItemClickListener((viewGroup, view, viewHolder, i, o) -> {
            int type = imgs.get(i).getType();
            if (type == 1) {
                PhotoShowActivity.startPhotoShowActivity(mContext, imgs.get(i).getUrl());
            } else if (type == 2) {
                VideoPlayActivity.startVideoPlayActivity(mContext, imgs.get(i).getUrl());
            }
        });


        holder.setText(R.id.descTv, speedListBean.getContent());
        ImageView headerIv = holder.getImageView(R.id.headerIv);
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head).centerCrop())
                .load(speedListBean.getAvatar())
                .into(headerIv);
        holder.setText(R.id.nameTv, speedListBean.getU_name());
        holder.setText(R.id.timeTv, speedListBean.getTime());
        holder.setText(R.id.dateTv, speedListBean.getDate());
        View commentTv = holder.getView(R.id.commentTv);
        commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry id reaches the dialog under the key "sp_id".
                Bundle bundle = new Bundle();
                bundle.putInt("sp_id", speedListBean.getId());
                ProCommentBottomDialog proWorlDialogFragment = new ProCommentBottomDialog();
                proWorlDialogFragment.setArguments(bundle);
                // mContext must be a FragmentActivity for this cast to succeed, because the dialog
                // is shown through its support fragment manager.
                proWorlDialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager());
            }
        });

        List<ProjectSpeed.SpeedListBean.CommentListBean> comment_list = speedListBean.getComment_list();
        // Comments are listed top to bottom in the order of comment_list.
        ProCommentAdapter adapterPro = new ProCommentAdapter(mContext, R.layout.item_pro_comment, comment_list);
        RecyclerView recycView = holder.getView(R.id.commentRlv);
        recycView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycView.setAdapter(adapterPro);



    }

    /**
     * Index of the highlighted row. As a plain int field it starts at 0.
     */
    private int thisPosition;

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Only stores the value. The highlight moves when the old and new rows are bound again, so the
     * caller must trigger that refresh.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
}
