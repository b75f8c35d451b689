/*
 * Shows recommendation sections, each a title above a nested two-column grid of products. The
 * outer adapter holds the section list given to setData. Each bind builds a fresh ShopGoodsAdapter
 * for that section's products and attaches it to the row's inner RecyclerView.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvonia.ui.UiUtils;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Product;
import com.quanero.duiduigo.model.RecommendProduct;
import com.quanero.duiduigo.utils.GridItemDecoration;

import java.util.List;

public class ShopRecommendListAdapter extends RecyclerView.Adapter<ShopRecommendListAdapter.RecommendHolder> {

    /**
     * Stays null until setData is called, and getItemCount treats null as an empty list.
     */
    private List<RecommendProduct> mData;
    private Context mContext;

    public ShopRecommendListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself and does not notify the view, so new data shows only after
     * the caller triggers a notify or a new layout.
     */
    public void setData(List<RecommendProduct> recommendProducts) {
        this.mData = recommendProducts;
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendHolder holder, int position) {
        final RecommendProduct recommendProduct = mData.get(position);
        holder.nameTv.setText(recommendProduct.getLabel_title());
        List<Product> list = recommendProduct.getList();
        // A new inner adapter and GridLayoutManager are made on each bind, so a reused row fully
        // drops the previous section's products.
        final ShopGoodsAdapter adapter = new ShopGoodsAdapter(mContext, list);
        holder.productRlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The decoration is added once when the holder is created, so reused rows keep a single copy.
        holder.productRlv.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Not static, because the constructor needs the outer mContext to convert the spacing and look
     * up the colour.
     */
    public class RecommendHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public RecyclerView productRlv;

        public RecommendHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_recommend_name);
            productRlv = (RecyclerView) itemView.findViewById(R.id.organicProductsRV);
            // The grid decoration is given 10 dp, converted to pixels, and the transparent colour.
            productRlv.addItemDecoration(new GridItemDecoration(UiUtils.dip2px(mContext, 10), ContextCompat.getColor(mContext, R.color.transparent)));
        }
    }
}
