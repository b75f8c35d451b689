/*
 * Binds the goods of an order list item for the refund details screen, showing cover, name, SKU
 * attributes, quantity and a combined cash and Q贝 price.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.OrderListItem;

import java.util.List;

public class RefundsDetailsAdapter extends CommonAdapter<OrderListItem.GoodsBean> {

    public RefundsDetailsAdapter(Context pContext, int pLayoutId, List<OrderListItem.GoodsBean> pDatas) {
        super(pContext, pLayoutId, pDatas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderListItem.GoodsBean bean, int position) {
        Log.e("convertdemand", "convert: " + bean.toString());
        ImageView ivImg = holder.getView(R.id.iv_img);
        Glide.with(mContext).load(bean.getCover()).into(ivImg);
        // Concatenating with an empty string makes a null name or attribute display as the word
        // null.
        holder.setText(R.id.goods_name, bean.getGoods_name() + "");
        holder.setText(R.id.tv_attr, bean.getSku_attr() + "");
        // The quantity is shown as x followed by the count; for example, 3 gives x3.
        holder.setText(R.id.tv_num, "x" + bean.getNum());
        // For example, 20 cash and 150 Q贝 show as ¥20+150Q贝.
        holder.setText(R.id.rmb, "¥" + bean.getRmb_amount() + "+" + bean.getQb_amount() + "Q贝");
    }
}
