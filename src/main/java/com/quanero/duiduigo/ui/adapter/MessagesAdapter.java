/*
 * Fills the shared item_message layout for a mixed list of FatMessage items and picks each row's
 * label and icon from the message's numeric type. Time, content and the unread dot come straight
 * from the message.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.FatMessage;

import java.util.List;

public class MessagesAdapter extends CommonAdapter<FatMessage> {
    public MessagesAdapter(Context context, List<FatMessage> messageList) {
        super(context, R.layout.item_message,messageList);
    }

    @Override
    protected void convert(ViewHolder holder, FatMessage message, int position) {
        int type_message = message.getType();
        String created_at = message.getCreated_at();
        String content = message.getContent();
        int res = 0;
        String type = "";
        // Only types 1, 6, 7 and 8 are mapped. For example, type 7 selects the provider label and
        // icon. Any other type leaves the label empty and res at 0, so no icon resource is chosen
        // for that row.
        switch (type_message) {
            case 1:
                type = "商城订单";
                res = R.mipmap.icon_message_shop;
                break;
            case 6:
                type = "任务提醒";
                res = R.mipmap.icon_message_task;
                break;
            case 7:
                type = "企业入驻通知";
                res = R.mipmap.icon_message_provider;
                break;
            case 8:
                type = "项目监管提醒";
                res = R.mipmap.icon_message_project;
                break;
        }
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop()).load(res).into(holder.getImageView(R.id.iconIv));
        holder.setText(R.id.typeTV, type);
        holder.setText(R.id.timeTv,created_at);
        holder.setText(R.id.contentTv, content);
        // is_read == 1 hides the dot with INVISIBLE, keeping its space; every other value shows
        // it.
        holder.getView(R.id.dot).setVisibility(message.getIs_read()==1?View.INVISIBLE:View.VISIBLE);
    }

}
