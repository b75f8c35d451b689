/*
 * Binds each refunded good of one refund in the nested list that RefundsAdapter builds, showing
 * its cover, name, SKU attributes and refund amount.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RefundListBean;

import java.util.List;

public class RefundsAdapter1 extends CommonAdapter<RefundListBean.DataBean.GoodsBean> {

    public RefundsAdapter1(Context pContext, List<RefundListBean.DataBean.GoodsBean> pDatas) {
        super(pContext, R.layout.item_refunds1, pDatas);
    }

    @Override
    protected void convert(ViewHolder holder, RefundListBean.DataBean.GoodsBean bean, int position) {

        // Caching is turned off here as well, so the cover reloads every time the row is bound.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .load(bean.getCover())
                .into(holder.getImageView(R.id.iv_img));
        holder.setText(R.id.tv_name, bean.getGoods_name());
        holder.setText(R.id.tv_attr, bean.getSku_attr());
        holder.setText(R.id.tv_rmb_qb,"退款："+ "\u00A5" + bean.getRmb_amount() + "+" + bean.getQb_amount() + "Q贝");
        holder.itemView.setOnClickListener(v->{
        });
    }
}
