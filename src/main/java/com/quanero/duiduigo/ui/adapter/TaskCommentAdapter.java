/*
 * Shows the comments of a task detail screen with a plain RecyclerView.Adapter. onCreateViewHolder
 * inflates item_comment, the ViewHolder caches its two text views, and onBindViewHolder fills them
 * from the CommentBean at the given position. The list is kept by reference, so the item count
 * follows whatever the caller does to it.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.TaskDetailBean;
import com.quanero.duiduigo.ui.activity.TaskDetailActivity;

import java.util.List;

public class TaskCommentAdapter extends RecyclerView.Adapter<TaskCommentAdapter.ViewHolder> {
    List<TaskDetailBean.DataBean.CommentBean> mCommentBeans;
    private final TaskDetailActivity content;

    public TaskCommentAdapter(TaskDetailActivity taskDetailActivity, List<TaskDetailBean.DataBean.CommentBean> mCommentBeans){
        this.content = taskDetailActivity;
        this.mCommentBeans = mCommentBeans;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root view's layout_ attributes from XML are not
        // applied.
        View view = View.inflate(content, R.layout.item_comment, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The nick name gets a trailing colon before the content, so a nick name of abc is shown
        // as abc:.
        holder.tv_username.setText(mCommentBeans.get(position).getNick_name()+":");
        holder.tv_content.setText(mCommentBeans.get(position).getContent() );
    }

    @Override
    public int getItemCount() {
        return mCommentBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_username;
        TextView tv_content;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_username = itemView.findViewById(R.id.tv_username);
        }
    }
}
