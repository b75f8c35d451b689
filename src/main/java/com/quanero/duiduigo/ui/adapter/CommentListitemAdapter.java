/*
 * Binds one purchased goods line inside a comment-list shop card: the cover, the goods name, the
 * SKU attributes and the quantity. Tapping the line opens the comment screen for that goods item.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MyComment;
import com.quanero.duiduigo.ui.activity.CommentActivity;

import java.util.List;

public class CommentListitemAdapter extends CommonAdapter<MyComment.GoodsBean> {


    public CommentListitemAdapter(Context context, int layoutId, List<MyComment.GoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyComment.GoodsBean stackData, int position) {

        Glide.with(mContext)
                .load(stackData.getCover())
                .into(holder.getImageView(R.id.iv_cover));
        // Appending "" turns null name or attribute values into the text "null".
        holder.setText(R.id.tv_goods_name, stackData.getGoods_name() + "");

        holder.setText(R.id.tv_attr, stackData.getSku_attr() + "");
        // Shows the quantity with an "x" prefix, e.g. num 2 is displayed as "x2".
        holder.setText(R.id.tv_num, "x" + stackData.getNum());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the goods item is passed to the comment screen; the other three arguments
                // are null. The listener captures the stackData bound at this position, so a
                // recycled row opens its current item.
                CommentActivity.startCommentActivity(mContext,null,null,null,stackData);
            }
        });
    }
}
