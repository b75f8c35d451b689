/*
 * Fills each row of a message list from a NoteListBean: a type line prefixed with a fixed label,
 * the creation time, the content, and a status text whose wording and color depend on the numeric
 * status.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.NoteListBean;

import java.util.List;

/*
 * 留言列表
 */

public class NoteListAdapter extends CommonAdapter<NoteListBean> {
    public NoteListAdapter(Context mContext, int mLayoutResId, List<NoteListBean> mData) {
        super(mContext, mLayoutResId, mData);
    }

    @Override
    protected void convert(ViewHolder holder, NoteListBean item, int position) {
        holder.setText(R.id.type, "留言类型：" + item.getType());
        holder.setText(R.id.time, item.getCreated_at());
        holder.setText(R.id.content, item.getContent());
        TextView status = holder.getView(R.id.status);
        //留言状态 0-待回复 1-已回复 2-已关闭
        switch (item.getStatus()) {
            case 0: //待回复
                status.setText("等待平台联系");
                status.setTextColor(Color.parseColor("#FB5940"));
                break;
            case 1: //已回复
                status.setText("已反馈");
                status.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                status.setText("已关闭");
                status.setTextColor(Color.parseColor("#999999"));
                break;
        }
    }
}
