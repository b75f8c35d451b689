/*
 * Fills each comment row with three plain texts from the bean: the author's username, the creation
 * time and the comment content, with no formatting or listeners.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ProviderCommentBean;

import java.util.List;

public class ProviderCommentAdapter extends CommonAdapter<ProviderCommentBean> {
    public ProviderCommentAdapter(Context context, int layoutId, List<ProviderCommentBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ProviderCommentBean bean, int position) {
        // The strings go through holder.setText unchanged, so they appear exactly as the bean
        // returns them.
        holder.setText(R.id.tv_name, bean.getUsername());
        holder.setText(R.id.tv_time, bean.getCreated_at());
        holder.setText(R.id.tv_desc, bean.getContent());

    }
}
