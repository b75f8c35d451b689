/*
 * Fills the shared item_message layout for each FatMessage with one fixed type label and the
 * project icon. The time and content text are taken as given from the message, and a dot marks
 * rows whose is_read is not 1.
 */
package com.quanero.duiduigo.ui.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.FatMessage;
import com.quanero.duiduigo.ui.activity.ProjectMessageActivity;

import java.util.List;

public class MessageProjectAdapter extends CommonAdapter<FatMessage> {
    public MessageProjectAdapter(ProjectMessageActivity projectMessageActivity, List<FatMessage> messageList) {
        super(projectMessageActivity, R.layout.item_message,messageList);
    }

    @Override
    protected void convert(ViewHolder holder, FatMessage message, int position) {
        String created_at = message.getCreated_at();
        String content = message.getContent();
        int res = 0;
        String type = "商户消息";
        res = R.mipmap.icon_message_project;

        // The icon is the same resource for every row; the placeholder shows until Glide delivers
        // it.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop()).load(res).into(holder.getImageView(R.id.iconIv));
        holder.setText(R.id.typeTV, type);
        holder.setText(R.id.timeTv,created_at);
        holder.setText(R.id.contentTv, content);
        // INVISIBLE keeps the dot's layout space, so rows do not shift when a message changes from
        // unread to read.
        holder.getView(R.id.dot).setVisibility(message.getIs_read()==1?View.INVISIBLE:View.VISIBLE);
    }
}
