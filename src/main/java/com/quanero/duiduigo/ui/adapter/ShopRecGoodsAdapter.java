/*
 * Fills a goods row for each recommended item with its cover image, its name, an optional RMB
 * price and a Q贝 price. Rows come from the list passed to the constructor and are filled in
 * convert.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ShopRecdGoodsResponse;

import java.util.List;

public class ShopRecGoodsAdapter extends CommonAdapter<ShopRecdGoodsResponse.DataBean> {

    public ShopRecGoodsAdapter(Context mContext,List<ShopRecdGoodsResponse.DataBean> data) {
        super(mContext, R.layout.item_goods_search, data);
    }

    @Override
    protected void convert(ViewHolder holder, ShopRecdGoodsResponse.DataBean goods, int position) {
        // The cover is cached on disk in both its original and transformed forms, so rebinding a
        // reused row can use the stored image.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).load(goods.getCover()).into(holder.getImageView(R.id.goodsImage));
        holder.setText(R.id.descTv, goods.getName());
        // Price text and the doller view are shown only when the RMB price is present; otherwise
        // the price text is cleared and the doller view is hidden.
        if (goods.getRmb_price()!=null){
            holder.setText(R.id.priceTv, "" + goods.getRmb_price());
            holder.getView(R.id.doller).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.priceTv, "");
            holder.getView(R.id.doller).setVisibility(View.GONE);
        }

        // The Q贝 price is always written with a plus in front, so a price of 50 reads "+50Q贝".
        holder.setText(R.id.tv_qb_price, "+" + goods.getQb_price()+"Q贝");
    }

    /**
     * Only passes the call on to the parent class.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
