/*
 * Binds each selected goods item into a search-style row with its cover, name, an rmb price and a
 * Q贝 price. The rmb price appears twice, in priceTv beside the doller view and struck through with
 * a ¥ prefix, and both rmb parts hide when the price is null.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.SelectedGoodsBean;

import java.util.List;

public class SelectedGoodsAdapter extends CommonAdapter<SelectedGoodsBean.ListBean> {

    public SelectedGoodsAdapter(Context context, List<SelectedGoodsBean.ListBean> selectedGoodsBeens) {
        super(context, R.layout.item_goods_search, selectedGoodsBeens);
    }

    @Override
    protected void convert(ViewHolder viewHolder, SelectedGoodsBean.ListBean selectedGoodsBeen, int i) {
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk, so
        // scrolling back to a row reuses the cached data.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(selectedGoodsBeen.getCover())
                .into(viewHolder.getImageView(R.id.goodsImage));
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        viewHolder.setText(R.id.descTv, "" + selectedGoodsBeen.getName());
        // With a null rmb price, priceTv is cleared and doller is hidden so a recycled
        // row shows nothing stale.
        if (selectedGoodsBeen.getRmb_price() != null) {
            viewHolder.setText(R.id.priceTv, "" + selectedGoodsBeen.getRmb_price());
            viewHolder.getView(R.id.doller).setVisibility(View.VISIBLE);
        } else {
            viewHolder.setText(R.id.priceTv, "");
            viewHolder.getView(R.id.doller).setVisibility(View.GONE);
        }
        TextView view = (TextView) viewHolder.getView(R.id.price);
        // The struck-through price only becomes visible when an rmb price exists. Otherwise it
        // is hidden.
        if (selectedGoodsBeen.getRmb_price() != null) {
            view.setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.price, "¥" + selectedGoodsBeen.getRmb_price());
        } else {
            view.setVisibility(View.GONE);
        }

        // The Q贝 part is always shown: a qb_price of 20 becomes "+20Q贝".
        viewHolder.setText(R.id.tv_qb_price, "+" + selectedGoodsBeen.getQb_price() + "Q贝");
        // setFlags replaces the whole paint flag set with strike-through plus anti-aliasing. It
        // runs on every bind, so recycled rows keep the line.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
    }
}
