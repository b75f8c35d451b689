/*
 * Lists refund requests, each with the shop avatar and name, a status message and a nested list of
 * refunded goods shown through RefundsAdapter1. Tapping the row or its button opens
 * RefundsDetailsActivity with that refund's id.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RefundListBean;
import com.quanero.duiduigo.ui.activity.RefundsDetailsActivity;

import java.util.List;

public class RefundsAdapter extends CommonAdapter<RefundListBean.DataBean> {

    public RefundsAdapter(Context pContext, List<RefundListBean.DataBean> pDatas) {
        super(pContext, R.layout.item_refunds, pDatas);
    }

    @Override
    protected void convert(ViewHolder holder, RefundListBean.DataBean bean, int position) {
        RecyclerView rvIndent = holder.getView(R.id.lv);

        // Both memory and disk caching are turned off for this request, so the shop avatar is
        // fetched again on every bind.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .load(bean.getCompany().getCompany_avatar())
                .into(holder.getImageView(R.id.noSelfTv));
        holder.setText(R.id.orderNumTv, bean.getCompany().getShops_name());
        // Status 0 shows the awaiting-merchant message and 1 the refund-succeeded message; any
        // other value shows the closed message.
        if (bean.getStatus() == 0) {
            holder.setText(R.id.tv_status, "待商家处理：商家将在24小时内处理");
        } else if (bean.getStatus() == 1) {
            holder.setText(R.id.tv_status, "退款成功");
        } else {
            holder.setText(R.id.tv_status, "退款已关闭");
        }
        // A new inner adapter and LinearLayoutManager are attached on every bind, so a recycled
        // row always shows the goods of the refund it now holds.
        RefundsAdapter1 refundsAdapter1 = new RefundsAdapter1(mContext, bean.getGoods());
        rvIndent.setLayoutManager(new LinearLayoutManager(mContext));
        rvIndent.setAdapter(refundsAdapter1);
        // The row and tv_btn open the same details screen, each passing the refund id under the
        // key refund_id.
        holder.itemView.setOnClickListener(v->{
            Intent intent = new Intent(mContext, RefundsDetailsActivity.class);
            intent.putExtra("refund_id",bean.getId());
            mContext.startActivity(intent);
        });
        holder.getView(R.id.tv_btn).setOnClickListener(v->{
            Intent intent = new Intent(mContext, RefundsDetailsActivity.class);
            intent.putExtra("refund_id",bean.getId());
            mContext.startActivity(intent);
        });

    }
}
