/*
 * Shows an order-confirmation screen for one item, identified by the "id" intent extra, and lets
 * the user place the order. initViews reads the extras and the session user, then calls
 * initDataServer when an id is present. initDataServer fires two requests with one shared
 * parameter map: one fills the item, shop and area views, and the other fills the amount, freight
 * and total views. Tapping payTv calls createLocalOrder, which sends the same id and count plus
 * the stored nickname and mobile, and on success opens PayForActivity with the returned order id.
 * onDestroy cancels the two display requests through the subscriptions kept in fields.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Order;
import com.quanero.duiduigo.model.OrderGoodsInfo;
import com.quanero.duiduigo.model.OrderGoodsInfo1;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.ProgressUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * 功能 介绍：  --服务确认订单
*/
public class ServiceConfirmOrderActivity extends BaseActivity {

    /**
     * Comes from the "id" extra and is sent as sku_id in every request; when it is null no display
     * request is made.
     */
    private String service_id;
    /**
     * Optional count from the "num" extra; when null, "number" is left out of both the display map
     * and the order map.
     */
    private String num1;
    private String nick_name;
    private String mobile;
    /**
     * Set only by initDataServer, so it stays null when no id was passed, which is why onDestroy
     * null-checks it.
     */
    private Subscription goodsSubscription;
    private Subscription priceSubscription;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_confirm_order;
    }

    @BindView(R.id.rmb_amount)
    TextView rmb_amount;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.iv_company_avatar)
    ImageView iv_company_avatar;
    @BindView(R.id.ll_dingjinweikuan)
    LinearLayout mDingjinLayout;
    @BindView(R.id.ll_huodaofukuan)
    LinearLayout mHuodaofukuanLayout;
    @BindView(R.id.tv_confirm_order)
    TextView confirmOrderTv;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.company_avatar)
    ImageView company_avatar;
    @BindView(R.id.shops_name)
    TextView shops_name;
    @BindView(R.id.tv_service_amount)
    TextView tv_service_amount;
    @BindView(R.id.tv_qb)
    TextView tv_qb;
    @BindView(R.id.tv_rmb)
    TextView tv_rmb;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_shops_name)
    TextView tv_shops_name;
    @BindView(R.id.payTv)
    TextView payTv;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, which feeds the null checks on
        // service_id and num1.
        service_id = getIntent().getStringExtra("id");
        num1 = getIntent().getStringExtra("num");
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("确认订单");
        // Without an id nothing is fetched, and the item and price views keep whatever the layout
        // gives them.
        if (service_id!=null) {
            initDataServer();
        }
        // These fields are set here, before any click can reach createLocalOrder, which sends them
        // with the order.
        nick_name = mSession.getUserInfo().getNick_name();
        mobile = mSession.getUserLogin().getMobile();
        // The "" prefix turns a null value into the visible text "null" rather than throwing.
        tv_name.setText(""+nick_name);
        tv_mobile.setText(""+mobile);
    }
    /**
     * 立即购买的接口请求网络
     */
    public void initDataServer() {
        // The same map is handed to both cartList and cartCountPrice, so both requests describe
        // the same sku and count.
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("sku_id",service_id);
        if (num1!=null){
            params.put("number",num1);
        }
        Log.e("hbc", "initData1: "+num1+service_id );
        goodsSubscription = ApiClient.getApi().cartList(
                params
        ).subscribe(new Subscriber<OrderGoodsInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("hbc", "onError: "+e.toString() );
            }

            @Override
            public void onNext(OrderGoodsInfo info) {
                // A code of 0 is treated as success; any other code only shows the server message
                // as a toast.
                if (info.getCode()==0) {
                    // Every pass writes into the same single set of views, so when several shops,
                    // goods or skus come back only the last one stays on screen; with two goods,
                    // shops_name ends up showing the second.
                    for (int i = 0; i < info.getData().size(); i++) {
                        Glide.with(mContext)
                                .load(info.getData().get(i).getCompany_cover())
                                .into(iv_company_avatar);
                        for (int j = 0; j < info.getData().get(i).getGoods().size(); j++) {
                            Glide.with(mContext)
                                    .load(info.getData().get(i).getGoods().get(j).getCover())
                                    .into(company_avatar);
                            shops_name.setText(""+info.getData().get(i).getGoods().get(j).getName());
                            tv_remarks.setText(""+info.getData().get(i).getGoods().get(j).remarks);
                            for (int k = 0; k < info.getData().get(i).getGoods().get(j).getSku().size(); k++) {
                                num.setText("x"+info.getData().get(i).getGoods().get(j).getSku().get(k).getNumber());
                                // Builds the combined price, e.g. rmb 10 and qb 5 give "¥10+5q贝".
                                rmb_amount.setText("¥"+info.getData().get(i).getGoods().get(j).getSku().get(k).getRmb_price()+"+"+info.getData().get(i).getGoods().get(j).getSku().get(k).getQb_price()+"q贝");
                            }
                        }
                            // Area and shop name are set once per shop entry, after its goods have
                            // been written.
                            tv_area.setText(""+info.getData().get(i).getArea());
                            tv_shops_name.setText(""+info.getData().get(i).getShops_name());
                    }
                }else {
                    ToastUtil.showToast(ServiceConfirmOrderActivity.this,info.getMsg());
                }
            }
        });
        // Sent right after the first request without waiting for it; the callbacks may arrive in
        // either order because they fill separate views.
        priceSubscription = ApiClient.getApi().cartCountPrice(
                params
        ).subscribe(new Subscriber<OrderGoodsInfo1>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("hbc", "onError: "+e.toString() );
            }

            @Override
            public void onNext(OrderGoodsInfo1 info) {
                if (info.getCode()==0) {
                    tv_service_amount.setText(""+info.getData().getService_amount());
                    tv_freight.setText(""+info.getData().getFreight());
                    // The Q贝 amount is shown with a suffix, while the total gets a "¥" prefix on
                    // the next line.
                    tv_qb.setText(info.getData().getQb_amount()+"Q贝");
                    tv_rmb.setText("¥"+info.getData().getTotal_rmb_amount());
                }else {
                    ToastUtil.showToast(ServiceConfirmOrderActivity.this,info.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.backIV,R.id.tv_confirm_order,R.id.payTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.payTv:
                createLocalOrder();
                break;

        }

    }
    /**
     *立即购买--服务接口
     */
    private void createLocalOrder() {
        // The order map repeats sku_id and number from the display request and adds the user's
        // mobile and nick_name.
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("sku_id", service_id);
        map.put("mobile",mobile);
        map.put("nick_name",nick_name);
        //如果不为空就传入立即购买商品数量
        if (num1 != null) {
            map.put("number", num1);
        }
        ApiClient.getApi().createLocalOrder(map).subscribe(new Subscriber<BaseResponse<Order>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ShowMessage.showToast(mContext, e.toString());
            }
            @Override
            public void onNext(BaseResponse<Order> user) {
                // On code 0 the response data must carry an order id, which is handed to
                // PayForActivity along with type 1; the server message is shown as a toast in both
                // branches.
                if (user.getCode()==0){
                    Log.e("qweqweqeqwe", "onNext: "+user.toString() );
                    Intent intent=new Intent(ServiceConfirmOrderActivity.this,PayForActivity.class);
                    intent.putExtra("order_id",user.getData().getOrder_id());
                    intent.putExtra("type",1);
                    startActivity(intent);
                    ShowMessage.showToast(mContext, user.getMsg());
                }else {
                    ShowMessage.showToast(mContext, user.getMsg());
                }

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity returns after being stopped, such as on return from
        // PayForActivity, and calls ProgressUtils.dismiss.
        ProgressUtils.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover the case where initDataServer never ran because no id was passed.
        if (goodsSubscription != null) {
            goodsSubscription.unsubscribe();
        }
        if (priceSubscription != null) {
            priceSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
