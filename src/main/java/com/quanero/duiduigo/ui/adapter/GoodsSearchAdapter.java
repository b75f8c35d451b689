/*
 * Binds each GoodsSearch result to an item_goods_search row: the cover image through Glide, the
 * name, an optional RMB price with its currency sign, and a Q贝 price with a leading plus sign. The
 * image request skips both Glide's memory cache and its disk cache, so every bind fetches the
 * cover again and shows default_img while it loads.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsSearch;

import java.util.List;

public class GoodsSearchAdapter extends CommonAdapter<GoodsSearch> {

    private AddCartListener addCartListener;

    public GoodsSearchAdapter(Context context, List<GoodsSearch> data) {
        super(context, R.layout.item_goods_search, data);
    }

    @Override
    protected void convert(ViewHolder holder, final GoodsSearch goods, int position) {

        final ImageView goodsImg = (ImageView) holder.getView(R.id.goodsImage);

        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.default_img)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .load(goods.getCover())
                .into(goodsImg);


        holder.setText(R.id.descTv, goods.getName());

        // Price and currency sign are shown only when a price is present; otherwise both are
        // cleared so a recycled view does not keep the previous item's price.
        if (goods.getRmb_price() != null) {
            // Appending "" turns the price object into its string form for setText.
            holder.setText(R.id.priceTv, goods.getRmb_price() + "");
            holder.getView(R.id.doller).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.priceTv, "");
            holder.getView(R.id.doller).setVisibility(View.GONE);
        }

        // For a qb_price of 20 the text reads "+20Q贝". The value is concatenated with no null
        // check, unlike the RMB price above.
        holder.setText(R.id.tv_qb_price, "+" + goods.getQb_price() + "Q贝");
    }

    /**
     * Passes straight to the base class, so binds that carry payloads behave exactly as in
     * CommonAdapter.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public void setAddCartListener(AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    public interface AddCartListener {
        void addTocart(GoodsSearch goods);
    }
}
