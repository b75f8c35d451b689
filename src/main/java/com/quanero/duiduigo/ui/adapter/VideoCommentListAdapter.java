/*
 * Lists comments under a video: Glide loads the commenter's avatar center-cropped, and the name,
 * content and creation time go straight into their text views.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MovieComment;

import java.util.List;

public class VideoCommentListAdapter extends CommonAdapter<MovieComment> {


    /**
     * The caller picks the row layout, which must contain avatorIv, nameTv, contentTv and timeTv.
     */
    public VideoCommentListAdapter(Context context, int layoutId, List<MovieComment> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MovieComment movieComment, int position) {
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .centerCrop())
                .load(movieComment.getU_avatar())
                .into(holder.getImageView(R.id.avatorIv));
        holder.setText(R.id.nameTv,movieComment.getU_name());
        holder.setText(R.id.contentTv,movieComment.getContent());
        holder.setText(R.id.timeTv,movieComment.getCreated_at());
    }
}
