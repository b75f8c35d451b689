/*
 * Binds each OrderListItem to an item_goods_order row. The numeric status picks a label and
 * decides which of the two action buttons, the refund link and the delete link are shown, what
 * text they carry and what a click does. Most clicks go to the GoodsOrderOpeartionListener given
 * through setGoodsOrderOpeartionListener, while refund, logistics, buy-again and shop clicks open
 * activities directly. The pay and cancel clicks, and the confirm-receipt click, also send a
 * "com.fat.orderlist" broadcast after calling the listener. The shop header and a nested
 * GoodsListAdapter for the order's goods are bound for every row, whatever the status.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.OrderListItem;
import com.quanero.duiduigo.ui.activity.ApplyForRefundActivity;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.activity.ShopActivity;
import com.quanero.duiduigo.ui.activity.WebViewActivity;

import java.util.List;

public class GoodsOrderAdapter extends CommonAdapter<OrderListItem> {


    /**
     * Stays null until setGoodsOrderOpeartionListener is called. The pay, cancel, comment and
     * delete handlers call it without checking, so it has to be set before those buttons can be
     * clicked.
     */
    private GoodsOrderOpeartionListener goodsOrderOpeartionListener;


    /**
     * The list goes to the CommonAdapter base together with the item_goods_order row layout.
     */
    public GoodsOrderAdapter(Context context, List<OrderListItem> data) {
        super(context, R.layout.item_goods_order, data);
    }

    /**
     * Rows are recycled, so a view keeps the text, visibility and click listener that an earlier
     * bind gave it unless the current case sets them again. For example, case 2 and case 3 leave
     * tv_delete_order as the reused row had it.
     */
    @Override
    protected void convert(ViewHolder holder, final OrderListItem orderItem, final int position) {

        orderItem.getSn();

        final int status = orderItem.getStatus();

        orderItem.getCreated_at();

        Log.e("zczxczxczxcz", "convert: " + status);

        // Stays empty for any status outside 1 to 6, so those rows show a blank status label.
        String statusName = "";
        // Statuses 1 to 6 stand for awaiting payment, awaiting shipment, awaiting receipt,
        // awaiting review, cancelled and completed, as the labels set in each case show.
        switch (status) {
            //待付款
            case 1:
                statusName = "待付款";
                holder.setText(R.id.lastBtn, "去支付");
                holder.setText(R.id.cacelBtn, "取消订单");
                // An unpaid order offers only pay and cancel, so the refund and delete links are
                // hidden.
                holder.getView(R.id.tv_refunds).setVisibility(View.GONE);
                holder.getView(R.id.tv_delete_order).setVisibility(View.GONE);
                holder.getView(R.id.cacelBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.lastBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.lastBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsOrderOpeartionListener.payOrder(orderItem);
                        // The list-refresh broadcast is sent straight after the listener call, on
                        // every click of this button.
                        mContext.sendBroadcast(new Intent("com.fat.orderlist"));
                    }
                });

                holder.getView(R.id.cacelBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsOrderOpeartionListener.cancelOrder(orderItem);
                        mContext.sendBroadcast(new Intent("com.fat.orderlist"));
                    }
                });

                break;
            //待发货
            case 2:
                statusName = "待发货";
                // A notice_shipping of 0 shows the button as a reminder prompt. Any other value
                // shows it as already reminded.
                if (orderItem.getNotice_shipping() == 0) {
                    holder.setText(R.id.cacelBtn, "催单");
                } else {
                    holder.setText(R.id.cacelBtn, "已提醒");
                }
                holder.getView(R.id.tv_refunds).setVisibility(View.VISIBLE);
                holder.getView(R.id.cacelBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.lastBtn).setVisibility(View.GONE);
                // The reminder button calls confirmOrder. Unlike the pay and cancel buttons, it
                // sends no broadcast.
                holder.getView(R.id.cacelBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsOrderOpeartionListener != null) {
                            goodsOrderOpeartionListener.confirmOrder(orderItem);
                        }
                    }
                });

                // Refund is offered both while awaiting shipment and while awaiting receipt. It
                // opens ApplyForRefundActivity for this order, with null as the third argument.
                holder.getView(R.id.tv_refunds).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApplyForRefundActivity.startApplyProviderActivity(mContext, orderItem,null);
                    }
                });
                break;
            //待收货
            case 3:
                statusName = "待收货";
                holder.getView(R.id.tv_refunds).setVisibility(View.VISIBLE);
                holder.setText(R.id.lastBtn, "确认收货");
                holder.setText(R.id.cacelBtn, "查看物流");
                holder.getView(R.id.cacelBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.lastBtn).setVisibility(View.VISIBLE);
                // The receipt confirmation and the broadcast both sit inside the null check, so
                // with no listener set the click does nothing.
                holder.getView(R.id.lastBtn).setOnClickListener(v -> {
                    if (goodsOrderOpeartionListener != null) {
                        goodsOrderOpeartionListener.shouhuo(orderItem);
                        mContext.sendBroadcast(new Intent("com.fat.orderlist"));
                    }
                });
                // Logistics opens the order's fast_url in WebViewActivity instead of going through
                // the listener.
                holder.getView(R.id.cacelBtn).setOnClickListener(v -> WebViewActivity.showH5(mContext, orderItem.getFast_url()));
                holder.getView(R.id.tv_refunds).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApplyForRefundActivity.startApplyProviderActivity(mContext, orderItem,null);
                    }
                });
                break;
            //待评价
            case 4:
                statusName = "待评价";
                holder.setText(R.id.cacelBtn, "再次购买");
                holder.setText(R.id.lastBtn, "评价");
                holder.getView(R.id.cacelBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.lastBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.lastBtn).setOnClickListener(v -> {
                    if (goodsOrderOpeartionListener != null) {
                        goodsOrderOpeartionListener.commentOrder(orderItem);
                    }
                });
                holder.getView(R.id.cacelBtn).setOnClickListener(v -> {
                    // Buying again opens the detail page of the first goods entry, so the order's
                    // goods list must not be empty at click time.
                    GoodsDetailActivity.startGoodsDetailActivity(mContext, orderItem.getGoods().get(0).getGoods_id());
                });
                holder.getView(R.id.tv_delete_order).setVisibility(View.VISIBLE);
                holder.setOnClickListener(R.id.tv_delete_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsOrderOpeartionListener.delOrder(orderItem);
                    }
                });
                break;
            //已取消
            case 5:
                statusName = "已取消";
                // A cancelled order hides both action buttons and leaves only the delete link.
                holder.getView(R.id.lastBtn).setVisibility(View.GONE);
                holder.getView(R.id.cacelBtn).setVisibility(View.GONE);
                holder.getView(R.id.tv_delete_order).setVisibility(View.VISIBLE);
                holder.setOnClickListener(R.id.tv_delete_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsOrderOpeartionListener.delOrder(orderItem);
                    }
                });
                break;
            //交易成功
            case 6:
                statusName = "交易成功";
                holder.setText(R.id.lastBtn, "再次购买");
                holder.getView(R.id.lastBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.cacelBtn).setVisibility(View.GONE);
                // No other case sets statusRl.
                holder.getView(R.id.statusRl).setVisibility(View.VISIBLE);
                holder.getView(R.id.lastBtn).setOnClickListener(v -> {
                    GoodsDetailActivity.startGoodsDetailActivity(mContext, orderItem.getGoods().get(0).getGoods_id());
                });
                holder.getView(R.id.tv_delete_order).setVisibility(View.VISIBLE);
                holder.setOnClickListener(R.id.tv_delete_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsOrderOpeartionListener.delOrder(orderItem);
                    }
                });
                break;
            default:
                break;
        }


        orderItem.getGoods();

        TextView tvOrder = holder.getView(R.id.orderNumTv);

        //商铺
        holder.getView(R.id.shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the company's shop with an empty second argument. getCompany() must be
                // non-null here, as the shop-name line below also reads it on every bind.
                ShopActivity.startShopActivity(mContext, orderItem.getCompany().getCompany_id(), "");
            }
        });

        ImageView tvOrder1 = holder.getView(R.id.noSelfTv);

        Log.e("zxczczxcxzczxc", "convert: " + orderItem);
        holder.setText(R.id.orderNumTv, orderItem.getCompany().getShops_name());
        // Both header icons are fixed mipmap resources loaded through Glide into noSelfTv and
        // noSelfTv1.
        Glide.with(mContext).load(R.mipmap.shop_icon).into(tvOrder1);

        ImageView tvOrder2 = holder.getView(R.id.noSelfTv1);
        Glide.with(mContext).load(R.mipmap.icon_shopcate).into(tvOrder2);

        TextView tvStatus = (TextView) holder.getView(R.id.statusTV);
        tvStatus.setText(statusName);

        //商品列表
        RecyclerView recyclerView = holder.getView(R.id.recycle);
        // A fresh GoodsListAdapter and LinearLayoutManager are set on every bind, so the nested
        // list always shows the goods of the order now bound to this row.
        recyclerView.setAdapter(new GoodsListAdapter(mContext, orderItem));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    public void setGoodsOrderOpeartionListener(GoodsOrderOpeartionListener goodsOrderOpeartionListener) {
        this.goodsOrderOpeartionListener = goodsOrderOpeartionListener;
    }

    /**
     * Callbacks for the row buttons. Each receives the order of the row that was clicked.
     */
    public interface GoodsOrderOpeartionListener {
        //待付款 付款 取消订单
        void payOrder(OrderListItem orderItem);

        void cancelOrder(OrderListItem orderItem);

        //待发货 确认订单
        void confirmOrder(OrderListItem orderItem);



        //待收货 确认收货
        void shouhuo(OrderListItem orderItem);

        //待评价 评价 删除订单
        void commentOrder(OrderListItem orderItem);

        void delOrder(OrderListItem orderItem);

        //再次购买
        void buyAgain(OrderListItem orderItem);
    }
}
