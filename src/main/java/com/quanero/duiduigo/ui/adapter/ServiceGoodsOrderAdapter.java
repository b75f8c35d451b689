/*
 * Binds one order row per OrderListItem: maps the numeric status to a label and gives the two
 * action buttons their text, visibility and click behaviour, then fills in the shop name, the
 * status and a nested vertical list of the order's goods. Button clicks do one of three things:
 * call the GoodsOrderOpeartionListener set through the setter, start another screen directly, or
 * open a dial confirmation dialog. Several handlers also send a broadcast with the
 * "com.fat.orderlist" action afterwards. Rows are recycled, so a status outside 1 to 6 matches no
 * case: the label stays empty and the buttons keep whatever text, visibility and listeners the
 * reused view last had.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvonia.api.utils.ToastUtil;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.OrderListItem;
import com.quanero.duiduigo.ui.activity.ApplyForRefundActivity;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.activity.ShopActivity;
import com.quanero.duiduigo.ui.activity.WebViewActivity;

import java.util.List;

public class ServiceGoodsOrderAdapter extends CommonAdapter<OrderListItem> {

    /**
     * Callback for order actions. It stays null until setGoodsOrderOpeartionListener is called, so
     * most handlers check it before use.
     */
    private GoodsOrderOpeartionListener goodsOrderOpeartionListener;

    /**
     * Every row inflates item_goods_order, which holds lastBtn, cacelBtn, statusRl, shop,
     * orderNumTv, statusTV and the nested recycle list.
     */
    public ServiceGoodsOrderAdapter(Context context, List<OrderListItem> datas) {
        super(context, R.layout.item_goods_order, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderListItem item, int position) {
        String orderSN = item.getSn();
        int orderStatus = item.getStatus();
        String time = item.getCreated_at();
        Log.e("zczxczxczxcz", "convert: " + orderStatus);
        // Stays empty unless one of the status cases below assigns a label.
        String showStatus = "";
        switch (orderStatus) {
            /**
             1待付款 2待使用 3待收货 4待评价 5已取消 6已完成
             */
            //待付款
            case 1:
                showStatus = "" + "待付款";
                holder.setText(R.id.lastBtn, "去支付");
                holder.setText(R.id.cacelBtn, "取消订单");
                holder.getView(R.id.cacelBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.lastBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.lastBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsOrderOpeartionListener.payOrder(item);
                        // The broadcast is sent right after the listener call, whether or not the
                        // listener's work has finished.
                        mContext.sendBroadcast(new Intent("com.fat.orderlist"));
                    }
                });
                holder.getView(R.id.cacelBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsOrderOpeartionListener.cancelOrder(item);
                        mContext.sendBroadcast(new Intent("com.fat.orderlist"));

                    }
                });

                break;
            //待使用
            case 2:
                showStatus = "" + "待使用";

                holder.setText(R.id.lastBtn, "联系商家");
                holder.getView(R.id.lastBtn).setVisibility(View.VISIBLE);
                holder.setText(R.id.cacelBtn, "申请退款");
                holder.getView(R.id.cacelBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.lastBtn).setVisibility(View.VISIBLE);

                holder.getView(R.id.cacelBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The refund screen is opened directly, without the listener; the
                        // broadcast that follows is sent only when a listener is set.
                        ApplyForRefundActivity.startApplyProviderActivity(mContext,item,null);
                        if(goodsOrderOpeartionListener != null)    mContext.sendBroadcast(new Intent("com.fat.orderlist"));
                    }
                });
                holder.getView(R.id.lastBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the confirmation dialog built by showCallDialog; the dial intent
                        // is fired only if the user confirms.
                        showCallDialog("");
                    }
                });
                break;
            //待收货
            case 3:
                showStatus = "" + "待收货";
                holder.setText(R.id.lastBtn, "确认收货");
                holder.setText(R.id.cacelBtn, "查看物流");
                holder.getView(R.id.lastBtn).setVisibility(View.VISIBLE);

                // Confirming receipt goes through the listener, and the broadcast is sent only
                // inside the null check, so nothing happens without a listener.
                holder.getView(R.id.lastBtn).setOnClickListener(v -> {
                    if (goodsOrderOpeartionListener != null) {
                        goodsOrderOpeartionListener.shouhuo(item);
                        mContext.sendBroadcast(new Intent("com.fat.orderlist"));

                    }
                });
                holder.getView(R.id.cacelBtn).setOnClickListener(v -> {
                    // Opens the order's getFast_url address in the in-app web view as the
                    // logistics page.
                    WebViewActivity.showH5(mContext,item.getFast_url());
                });
                break;
            //待评价
            case 4:
                showStatus = "" + "待评价";
                holder.setText(R.id.cacelBtn, "再来一单");
                holder.setText(R.id.lastBtn, "评价");
                holder.getView(R.id.cacelBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.lastBtn).setVisibility(View.VISIBLE);

                // Rating is handed to the listener; no broadcast is sent here.
                holder.getView(R.id.lastBtn).setOnClickListener(v -> {
                    if (goodsOrderOpeartionListener != null) {
                        goodsOrderOpeartionListener.commentOrder(item);
                    }
                });
                holder.getView(R.id.cacelBtn).setOnClickListener(v -> {

                    Log.e("czcvxzczc", "convert: "+item.toString() );
                            // Calls startGoodsDetailActivity once for each goods entry, in list
                            // order. An order with 3 goods makes 3 calls, one per goods_id.
                            for(int i = 0 ; i < item.getGoods().size() ;i++){
                                GoodsDetailActivity.startGoodsDetailActivity(mContext, item.getGoods().get(i).getGoods_id());
                            };

                    if (goodsOrderOpeartionListener != null) {
                    }
                });
                break;
            //已取消
            case 5:
                showStatus = "" + "已取消";
                // Cancelled orders hide lastBtn and show statusRl, leaving only the reorder
                // button.
                holder.getView(R.id.lastBtn).setVisibility(View.GONE);

                holder.getView(R.id.statusRl).setVisibility(View.VISIBLE);

                holder.setText(R.id.cacelBtn, "再来一单");
                holder.getView(R.id.cacelBtn).setVisibility(View.VISIBLE);

                holder.getView(R.id.cacelBtn).setOnClickListener(v -> {
                    // Reorder works as in status 4: one detail-screen call per goods entry in the
                    // order.
                    for(int i = 0 ; i < item.getGoods().size() ;i++){
                        GoodsDetailActivity.startGoodsDetailActivity(mContext, item.getGoods().get(i).getGoods_id());
                    }
                });


                break;
            //已完成
            case 6:
                showStatus = "" + "交易成功";
                holder.setText(R.id.cacelBtn, "再来一单");
                // Completed orders also hide lastBtn and show statusRl; cacelBtn becomes the
                // reorder action.
                holder.getView(R.id.lastBtn).setVisibility(View.GONE);
                holder.getView(R.id.statusRl).setVisibility(View.VISIBLE);

                holder.getView(R.id.lastBtn)
                        .setOnClickListener(v -> {
                            WebViewActivity.showH5(mContext,item.getFast_url());
                            if (goodsOrderOpeartionListener != null) {
                            }
                        });
                holder.getView(R.id.cacelBtn)
                        .setOnClickListener(v -> {
                            // A toast appears first, then one detail-screen call per goods entry.
                            ToastUtil.showToast(mContext,"再来一单");

                            for(int i = 0 ; i < item.getGoods().size() ;i++){
                                GoodsDetailActivity.startGoodsDetailActivity(mContext, item.getGoods().get(i).getGoods_id());
                            }
                        });
                break;
        }
        List<OrderListItem.GoodsBean> goodsList = item.getGoods();
        TextView orderNumTv = (TextView) holder.getView(R.id.orderNumTv);
        // The shop header opens ShopActivity with the order's company_id, so getCompany() must be
        // non-null for this click and for the shop name below.
        holder.getView(R.id.shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopActivity.startShopActivity(mContext, item.getCompany().getCompany_id(), "");
            }
        });

        ImageView noSelfIv = (ImageView) holder.getView(R.id.noSelfTv1);

        Log.e("zxczczxcxzczxc", "convert: " + item);

        Log.e("zxczczxcxzczxc", "convert: " + item);
        // The view named orderNumTv receives the shop name, not the order sn.
        holder.setText(R.id.orderNumTv, item.getCompany().getShops_name());
        holder.setText(R.id.statusTV, showStatus);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycle);
        // A new nested adapter is built from the whole item on every bind. That way the inner list
        // always reflects the current item and no stale adapter from a recycled row is left
        // behind.
        recyclerView.setAdapter(new ServiceGoodsListAdapter(mContext, item));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    public void setGoodsOrderOpeartionListener(GoodsOrderOpeartionListener goodsOrderOpeartionListener) {
        this.goodsOrderOpeartionListener = goodsOrderOpeartionListener;
    }

    /**
     * Builds a confirmation dialog that shows the given number. On confirm, ACTION_DIAL opens the
     * dialer with a tel: URI already filled in; the call is not placed automatically.
     */
    private void showCallDialog(String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + phone + "？");
        builder.setPositiveButton("确定", (dialogInterface, which) -> {
            final Intent intent =
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // AlertDialog buttons exist only after show(), so the colours are applied after it;
        // calling getButton earlier would return null.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /**
     * Host-side handlers for order actions. Each receives the OrderListItem of the row that was
     * tapped.
     */
    public interface GoodsOrderOpeartionListener {
        void shouhuo(OrderListItem item);

        void confirmOrder(OrderListItem item);

        void payOrder(OrderListItem item);

        void commentOrder(OrderListItem item);

        void buyAgain(OrderListItem item);

        void cancelOrder(OrderListItem item);

        void delOrder(OrderListItem item);
    }
}
