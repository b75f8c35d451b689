/*
 * Lists work-log comments as "nickname:" followed by the comment text, from a list handed in at
 * construction. The list is kept as given and must not be null, because the item count reads its
 * size directly.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.LogListBean;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private final Context content;
    List<LogListBean.DataBean.WorkBean.CommentBean> mCommentBeans;

    /**
     * The list is stored by reference. Adding to or removing from it later needs a notify call
     * from the owner before the rows change.
     */
    public CommentAdapter(Context content,List<LogListBean.DataBean.WorkBean.CommentBean> mCommentBeans) {
        this.content = content;
        this.mCommentBeans=mCommentBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the XML root layout params of item_comment are ignored when the row
        // is inflated.
        View view=View.inflate(content, R.layout.item_comment,null);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The nickname is followed by a colon, so the name and text read as one line split across
        // two views. A null nickname appears as "null:".
        holder.tv_username.setText(mCommentBeans.get(position).getNick_name()+":");
        holder.tv_content.setText(mCommentBeans.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the list passed to the constructor must be non-null.
        return mCommentBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        TextView tv_username;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_username=(TextView)itemView.findViewById(R.id.tv_username);
        }
    }

}
