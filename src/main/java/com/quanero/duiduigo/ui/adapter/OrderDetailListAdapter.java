/*
 * Binds one ordered goods item per row: its cover image loaded with Glide, its name, its price
 * behind a "￥" sign and its quantity behind an "x".
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.CarGoods;

import java.util.List;

public class OrderDetailListAdapter extends CommonAdapter<CarGoods> {
    public OrderDetailListAdapter(Context mContext, int mLayoutResId, List mData) {
        super(mContext, mLayoutResId, mData);
    }

    @Override
    protected void convert(ViewHolder holder, CarGoods goods, int position) {
        // Glide crops the cover to fill the view and shows the default image while it loads; the
        // request is tied to mContext from CommonAdapter.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.default_img))
                .load(goods.getCover())
                .into(holder.getImageView(R.id.orderDetailIv));
        holder.setText(R.id.goodsNameTv, goods.getPname());
        holder.setText(R.id.priceTv, "￥" + goods.getPrice());
        // The values are joined into text unchanged, so a quantity of 3 shows as "x3" and a price
        // of 9.9 as "￥9.9".
        holder.setText(R.id.coutTv, "x" + goods.getNum());
    }
}
