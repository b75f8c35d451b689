/*
 * Binds food reviews: avatar, name, time, star rating, text, and a nested three-column grid of the
 * review's images.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.FoodComment;

import java.util.List;

public class FoodCommentListAdapter extends CommonAdapter<FoodComment> {
    public FoodCommentListAdapter(Context context, int layoutId, List<FoodComment> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, FoodComment foodComment, int position) {
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head)
                .centerCrop())
                .load(foodComment.getHead_img())
                .into(holder.getImageView(R.id.headerIv));
        holder.setText(R.id.nameTv, foodComment.getName());
        holder.setText(R.id.timeTv, foodComment.getCreated_at());
        AppCompatRatingBar ratingBar = holder.getView(R.id.startRb);
        // setNumStars sets how many stars are drawn, so a start_level of 4 shows four stars; the
        // bar's rating value is not set here.
        ratingBar.setNumStars(foodComment.getStart_level());
        holder.setText(R.id.commentTv, foodComment.getContent());
        RecyclerView imageListRlv = holder.getView(R.id.imageListRlv);
        // A new image adapter and grid layout manager are created on each bind, so a recycled row
        // replaces the previous review's images; five images, for example, fill one row of three
        // and a second row of two.
        CommentImageAdapter imageAdapter = new CommentImageAdapter(mContext, R.layout.item_comment_image, foodComment.getImgs());
        imageListRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageListRlv.setAdapter(imageAdapter);
    }
}
