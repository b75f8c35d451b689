/*
 * Binds each goods entry of a refund record into a row with its cover image, name and SKU
 * attributes, and opens the goods detail screen when the row is tapped.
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
import com.quanero.duiduigo.model.RefundsBean;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;

import java.util.List;

/**订单详情的适配器*/
public class RefundsDetalesAdapter extends CommonAdapter<RefundsBean.DataBean.GoodsBean> {
    public RefundsDetalesAdapter(Context context, List<RefundsBean.DataBean.GoodsBean> dataListBeens) {
        super(context, R.layout.activity_refundsdetailsitem, dataListBeens);
    }

    @Override
    protected void convert(ViewHolder holder, RefundsBean.DataBean.GoodsBean goodsBean, int position) {
        // Memory and disk caching are both turned off, so each bind loads the cover again from its
        // source, and the placeholder shows until that load finishes.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().skipMemoryCache(true).placeholder(R.mipmap.default_detail).diskCacheStrategy(DiskCacheStrategy.NONE))
                .load(goodsBean.getCover()).into(holder.getImageView(R.id.iv_img));

        holder.setText(R.id.tv_name,goodsBean.getGoods_name());
        holder.setText(R.id.tv_attr,goodsBean.getSku_attr());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener holds this row's bean, so when a recycled row is bound again its
                // new listener opens the new item's goods id.
                GoodsDetailActivity.startGoodsDetailActivity(mContext,goodsBean.getGoods_id());
            }
        });
    }
}
