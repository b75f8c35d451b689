/*
 * Binds GoodsSearch products to rows of a fixed search-list layout, showing each product's cover,
 * name and a two-part price.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsSearch;

import java.util.List;

public class MyCollectionAdapter extends CommonAdapter<GoodsSearch> {
    private AddCartListener addCartListener;

    public MyCollectionAdapter(Context context, @NonNull List<GoodsSearch> lists) {
        super(context,R.layout.item_goods_searchlist,lists);
    }

    @Override
    protected void convert(ViewHolder viewHolder, GoodsSearch Goodsbean, int position) {
        // Covers load with memory caching skipped and disk caching off, so every bind fetches the
        // image again; the default image shows while it loads.
        Glide.with(mContext).setDefaultRequestOptions(
                new RequestOptions()
                        .placeholder(R.mipmap.default_img)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .load(Goodsbean.getCover()).into(viewHolder.getImageView(R.id.goodsImage));
        viewHolder.setText(R.id.tv_title,Goodsbean.getName());
        // Joins the two price parts. For example, rmb 10 and qb 5 give "¥10+5Q贝".
        viewHolder.setText(R.id.priceTv,"¥"+Goodsbean.getRmb_price()+"+"+Goodsbean.getQb_price()+"Q贝");
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Callback carrying a product to add to the cart, stored through setAddCartListener.
     */
    public interface AddCartListener{
        void addTocart(GoodsSearch lists);
    }

    public void setAddCartListener(AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }
}
