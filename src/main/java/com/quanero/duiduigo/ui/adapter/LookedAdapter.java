/*
 * Binds each visit record of a log list into a recycled row: avatar, text fields, a three-column
 * grid of media thumbnails, and a vertical list of comments. Tapping a thumbnail opens a photo
 * viewer or a video player depending on the item's type, and tapping the comment icon opens a
 * bottom dialog that carries the visit's id. The nested adapters are rebuilt on every bind, and
 * rows with no media or no comments are reset so that reused views do not keep an earlier row's
 * content.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import com.quanero.duiduigo.views.LogCommentBottomDialog;

import java.util.List;

public class LookedAdapter extends CommonAdapter<LogListBean.DataBean.VisitBean> {

    private Click mClick;

    public void setClick(Click click) {
        mClick = click;
    }

    /**
     * Callback taking an object id and comment text; it is stored through setClick.
     */
    public interface Click{
        void addComment(int id,String content);
    }

    /**
     * The context must be a FragmentActivity, because the comment click casts it to one to reach
     * the support fragment manager.
     */
    public LookedAdapter(Context context, int layoutId, List<LogListBean.DataBean.VisitBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final LogListBean.DataBean.VisitBean mDataBean, int position) {
        ImageView viewById = (ImageView)viewHolder.getView(R.id.img_header);
        // Rounds the avatar corners by 8 pixels and decodes it at 300 by 300, whatever the view's
        // size.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8)).override(300,300);
        Glide.with(mContext).load(mDataBean.getAvatar()).apply(options).into(viewById);
        viewHolder.setText(R.id.tv_name,mDataBean.getUsername());
        viewHolder.setText(R.id.tv_desc3,mDataBean.getResult());
        viewHolder.setText(R.id.tv_desc1,mDataBean.getObject());
        viewHolder.setText(R.id.tv_desc2,mDataBean.getContent());
        viewHolder.setText(R.id.tv_time,mDataBean.getCreated_at());
        viewHolder.setText(R.id.tv_address,mDataBean.getAddress());
        // The list is final so the thumbnail click listener below can read it when the click
        // happens.
        final List<LogListBean.DataBean.VisitBean.UrlBeanX> url = mDataBean.getUrl();
        // A non-null but empty list still gets an adapter; it just shows no cells.
        if(url!=null){
            UserLookedImageAdapter recycleViewAdapter = new UserLookedImageAdapter(mContext, url);
            RecyclerView recycle = (RecyclerView)viewHolder.getView(R.id.recycle);
            recycle.setAdapter(recycleViewAdapter);
            recycle.setLayoutManager(new GridLayoutManager(mContext,3));
            recycleViewAdapter.setImageClick(new UserImageAdapter.ImageClick() {
                @Override
                public void clickimg(int position) {
                    // Here position is the tapped cell's index in the inner grid, not the outer
                    // row's index.
                    int type = url.get(position).getType();
                    // A type of 1 opens the photo viewer and 2 opens the video player; any other
                    // type does nothing.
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

            // Without the else branch below, a recycled row whose previous record had comments
            // would keep showing them.
            List<LogListBean.DataBean.VisitBean.CommentBeanX> comment = mDataBean.getComment();
            RecyclerView recycleComment = (RecyclerView)viewHolder.getView(R.id.recycleComment);
            if (comment != null && comment.size() != 0) {
                // Visibility is set back explicitly because this view may have been hidden for an
                // earlier row with no comments.
                recycleComment.setVisibility(View.VISIBLE);
                CommentLookAdapter mcommentAdapter = new CommentLookAdapter(
                        mContext,
                        comment);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                recycleComment.setLayoutManager(mLayoutManager);
                recycleComment.setAdapter(mcommentAdapter);
            } else {
                recycleComment.setVisibility(View.GONE);
            }

            //点击添加评论
            viewHolder.getView(R.id.img_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 显示底部评论框
                    FragmentActivity manager = (FragmentActivity) mContext;
                    //添加底部输入框
                    LogCommentBottomDialog logCommentBottomDialog = new LogCommentBottomDialog();
                    Bundle bundle = new Bundle();
                    // The dialog reads the target visit from its arguments under the key
                    // object_id.
                    bundle.putInt("object_id",mDataBean.getId());
                    logCommentBottomDialog.setArguments(bundle);
                    logCommentBottomDialog.show(manager.getSupportFragmentManager());
                }
            });
    }
}
