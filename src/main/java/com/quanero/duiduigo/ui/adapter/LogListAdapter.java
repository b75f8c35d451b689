/*
 * Binds work-log entries to rows showing the author's avatar, name, three work texts, time and
 * address, then adds nested lists for media and comments. The status given at construction decides
 * which one of three sections is visible, the same for every row. Media thumbnails sit in a
 * three-column grid, and tapping one opens a photo viewer or a video player. The comment icon
 * reports the entry id to the Click listener, which has to be set through setClick before a tap.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.LogListBean;
import com.quanero.duiduigo.ui.activity.PhotoShowActivity;
import com.quanero.duiduigo.ui.activity.VideoPlayActivity;

import java.util.List;

public class LogListAdapter extends CommonAdapter<LogListBean.DataBean.WorkBean> {
    /**
     * Compared against three fixed labels; any other value changes none of the three sections,
     * which keep whatever visibility the layout or a recycled row left them with.
     */
    private final String status;
    private Click mClick;

    public void setClick(Click click) {
        mClick = click;
    }

    /**
     * Implemented by the host screen to show a comment box for the entry with the given id.
     */
    public interface Click{
        void addComment(int object_id);
    }

    public LogListAdapter(Context context, int layoutId, List<LogListBean.DataBean.WorkBean> data,String status) {
        super(context, layoutId, data);
        this.status = status;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final LogListBean.DataBean.WorkBean mDataBean, int position) {
        ImageView viewById = (ImageView)viewHolder.getView(R.id.img_header);
        // Rounds the corners by 8 pixels and scales the avatar to 300 by 300 pixels before
        // display.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8)).override(300,300);
        Glide.with(mContext).load(mDataBean.getAvatar()).apply(options).into(viewById);
        viewHolder.setText(R.id.tv_name,mDataBean.getUsername());
        viewHolder.setText(R.id.tv_desc3,mDataBean.getFinish_work());
        viewHolder.setText(R.id.tv_desc1,mDataBean.getUnfinish_work());
        viewHolder.setText(R.id.tv_desc2,mDataBean.getHelp_work());
        viewHolder.setText(R.id.tv_time,mDataBean.getCreated_at());
        viewHolder.setText(R.id.tv_address,mDataBean.getAddress());
        // The status is the same for all rows, so for a known status exactly one of finishRl,
        // unfinishRl and talkRl is visible.
        if (status.equals("已完成")){
            viewHolder.getView(R.id.finishRl).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.unfinishRl).setVisibility(View.GONE);
            viewHolder.getView(R.id.talkRl).setVisibility(View.GONE);
        }else if (status.equals("未完成")){
            viewHolder.getView(R.id.finishRl).setVisibility(View.GONE);
            viewHolder.getView(R.id.unfinishRl).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.talkRl).setVisibility(View.GONE);
        }else if (status.equals("需协调")){
            viewHolder.getView(R.id.finishRl).setVisibility(View.GONE);
            viewHolder.getView(R.id.unfinishRl).setVisibility(View.GONE);
            viewHolder.getView(R.id.talkRl).setVisibility(View.VISIBLE);
        }
        final List<LogListBean.DataBean.WorkBean.UrlBean> url = mDataBean.getUrl();
        // With no media list, the grid's adapter is cleared so that a recycled row drops the
        // thumbnails of the previous entry.
        if(url!=null){
            // A new grid adapter is built on every bind, so each row shows only the media of its
            // own entry.
            UserImageAdapter recycleViewAdapter = new UserImageAdapter(mContext, url);
            RecyclerView recycle = (RecyclerView)viewHolder.getView(R.id.recycle);
            recycle.setAdapter(recycleViewAdapter);
            recycle.setLayoutManager(new GridLayoutManager(mContext,3));
            recycleViewAdapter.setImageClick(new UserImageAdapter.ImageClick() {
                @Override
                public void clickimg(int position) {
                    // Type 1 opens the photo viewer and type 2 opens the video player with the
                    // item's urls; any other type does nothing on tap.
                    int type = url.get(position).getType();
                    if (type == 1) {
                        //如果type == 1,代表是图片
                        PhotoShowActivity.startPhotoShowActivity(mContext, url.get(position).getUrls());
                    } else if (type == 2) {
                        //跳转到视频播放界面
                        VideoPlayActivity.startVideoPlayActivity(mContext, url.get(position).getUrls());
                    }
                }
            });
        } else {
            ((RecyclerView)viewHolder.getView(R.id.recycle)).setAdapter(null);
        }

            List<LogListBean.DataBean.WorkBean.CommentBean> comment = mDataBean.getComment();
            /**
             * 评论
             */
            RecyclerView recycleComment = (RecyclerView)viewHolder.getView(R.id.recycleComment);
            // A missing or empty comment list hides the comment view instead of leaving a blank
            // area; otherwise a new vertical list is built for this entry.
            if (comment != null && comment.size() != 0) {
                recycleComment.setVisibility(View.VISIBLE);
                CommentAdapter mcommentAdapter = new CommentAdapter(
                        mContext,
                        comment);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                recycleComment.setLayoutManager(mLayoutManager);
                recycleComment.setAdapter(mcommentAdapter);
            } else {
                recycleComment.setVisibility(View.GONE);
            }
            //点击评论，显示评论框
            viewHolder.getView(R.id.img_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the id of the entry captured at bind time for this row.
                    mClick.addComment(mDataBean.getId());
                }
            });
    }
}
