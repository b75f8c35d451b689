/*
 * Shows the comments under a project progress entry, one row per comment with the commenter's name
 * followed by a full-width colon, then the comment text.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ProjectSpeed;

import java.util.List;

public class ProCommentAdapter extends CommonAdapter<ProjectSpeed.SpeedListBean.CommentListBean> {
    /**
     * The constructor is protected, so only code in this package or a subclass can create the
     * adapter.
     */
    protected ProCommentAdapter(Context mContext, int mLayoutResId, List<ProjectSpeed.SpeedListBean.CommentListBean> mData) {
        super(mContext, mLayoutResId, mData);
    }

    @Override
    protected void convert(ViewHolder holder, ProjectSpeed.SpeedListBean.CommentListBean item, int position) {
        holder.setText(R.id.nameTv, item.getU_name() + "：");
        holder.setText(R.id.descTv, item.getContent());
    }
}
