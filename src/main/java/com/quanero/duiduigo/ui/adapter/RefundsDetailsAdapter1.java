/*
 * Binds the goods of a goods order detail, showing cover, name, SKU attributes and quantity;
 * unlike RefundsDetailsAdapter it shows no price.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsOrderDetail;

import java.util.List;

public class RefundsDetailsAdapter1 extends CommonAdapter<GoodsOrderDetail.GoodsBean> {

    public RefundsDetailsAdapter1(Context pContext, int pLayoutId, List<GoodsOrderDetail.GoodsBean> pDatas) {
        super(pContext, pLayoutId, pDatas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsOrderDetail.GoodsBean bean, int position) {
        Log.e("convertdemand", "convert: " + bean.toString());
        ImageView ivImg = holder.getView(R.id.iv_img);
        // The cover is loaded with Glide's default options, so normal caching applies, unlike in
        // the refund list adapters.
        Glide.with(mContext).load(bean.getCover()).into(ivImg);
        holder.setText(R.id.goods_name, bean.getGoods_name() + "");
        holder.setText(R.id.tv_attr, bean.getSku_attr() + "");
        // The quantity is prefixed with x; a count of 2 displays as x2.
        holder.setText(R.id.tv_num, "x" + bean.getNum());
    }
}
