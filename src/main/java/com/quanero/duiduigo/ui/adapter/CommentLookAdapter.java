/*
 * Lists the comments of a visit-log entry as "nickname:" followed by the text, using the same
 * item_comment row layout as the work-log comment adapter. The class is package-private, and the
 * list given to the constructor must not be null.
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

//        评论详情

class CommentLookAdapter extends RecyclerView.Adapter<CommentLookAdapter.ViewHolder> {
    private final Context content;
    List<LogListBean.DataBean.VisitBean.CommentBeanX> mCommentBeans;

    /**
     * The comment list is kept by reference, not copied. Its owner must notify the adapter after
     * changing it.
     */
    public CommentLookAdapter(Context content,List<LogListBean.DataBean.VisitBean.CommentBeanX> mCommentBeans) {
        this.content = content;
        this.mCommentBeans=mCommentBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root layout params declared in item_comment are not applied.
        View view=View.inflate(content, R.layout.item_comment,null);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A colon is appended to the nickname, so a null nickname renders as "null:".
        holder.tv_username.setText(mCommentBeans.get(position).getNick_name()+":");
        holder.tv_content.setText(mCommentBeans.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // Reads size() directly, so a null list passed to the constructor fails here.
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
