/*
 * Shows an order confirmation screen for one item. It reads the sku id and quantity from the
 * launching intent, loads the cart lines and price totals, picks a delivery address, and on pay
 * creates the order and passes its id to PayForActivity. Address and invoice picks come back
 * through onActivityResult. Two broadcast receivers, registered in initViews and unregistered in
 * onDestroy, close the screen and open the order list when a payment outcome is broadcast. Alipay
 * results travel from a worker thread back to the activity's thread through handler.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Address;
import com.quanero.duiduigo.model.CarGoods;
import com.quanero.duiduigo.model.GoodsBanner;
import com.quanero.duiduigo.model.GoodsDetail;
import com.quanero.duiduigo.model.GoodsOrderType;
import com.quanero.duiduigo.model.Order;
import com.quanero.duiduigo.model.OrderGoodsInfo;
import com.quanero.duiduigo.model.OrderGoodsInfo1;
import com.quanero.duiduigo.model.PayType;
import com.quanero.duiduigo.model.Ticket;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ShoppingCarAdapter1;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.views.CustomExpandableListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class GoodsOrderConfirmActivity extends BaseActivity {
    
    /**
     * Address sent with the order. It is set from the session default, the cached list, the server
     * or the address picker. If none of these succeeds it stays null and the order is sent without
     * address_id.
     */
    Address mCurrentAddress;
    
    /**
     * Message code that tags Alipay results posted from the payment thread to handler.
     */
    private static final int SDK_PAY_FLAG = 100;
    
    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;
    
    @BindView (R.id.mobileTV)
    TextView mobileTV;
    
    @BindView (R.id.addressTV)
    TextView mAddressTv;
    
    @BindView (R.id.consigneeTV)
    TextView mPsersonTv;
    
    @BindView (R.id.addressRl)
    RelativeLayout addressRl;
    @BindView (R.id.img)
    ImageView img;
    
    @BindView (R.id.payTv)
    TextView payTv;
    @BindView (R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView (R.id.tv_confirm_order)
    TextView tvConfirmOrder;
    
    /**
     * Formats with exactly two decimals, e.g. 3.5 becomes "3.50"; it is created in initViews.
     */
    private DecimalFormat decimalFormat;
    
    @BindView (R.id.backIV)
    ImageView backIV;
    @BindView (R.id.backRL)
    RelativeLayout backRL;
    @BindView (R.id.backTV)
    TextView backTV;
    @BindView (R.id.titleTV)
    TextView mTitieTv;
    @BindView (R.id.SenextTV)
    TextView SenextTV;
    @BindView (R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView (R.id.iv_search)
    ImageView ivSearch;
    @BindView (R.id.nextIV)
    ImageView nextIV;
    @BindView (R.id.nextRL)
    LinearLayout nextRL;
    @BindView (R.id.nextTV)
    TextView nextTV;
    @BindView (R.id.parentLl)
    LinearLayout parentLl;
    @BindView (R.id.quankuanLl)
    LinearLayout quankuanLl;
    @BindView (R.id.searchTV)
    TextView searchTV;
    @BindView (R.id.statusBar)
    View statusBar;
    @BindView (R.id.titleDividerView)
    View titleDividerView;
    @BindView (R.id.titleIV)
    ImageView titleIV;
    @BindView (R.id.titleRL)
    RelativeLayout titleRL;
    @BindView (R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView (R.id.titleSearchET)
    EditText titleSearchET;
    @BindView (R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    
    @BindView (R.id.updateAddressIV)
    ImageView updateAddressIV;
    
    @BindView (R.id.addAddressLl)
    LinearLayout addAddressLl;
    
    private List<PayType> payTypeList;
    
    private PayType currentPayType;
    
    private View pop;
    
    private GoodsDetail goodsDetail;
    
    private Ticket currentTicket;
    
    /**
     * Request code for the invoice picker; its result is accepted only with RESULT_CODE_TICKET.
     */
    private static final int REQUEST_CODE_TICKET = 3;
    
    /**
     * Request code for the address picker; onActivityResult accepts its result only when the
     * picker returns RESULT_CODE_ADDRESS.
     */
    public static final int REQUEST_CODE_ADDRESS = 1;
    
    public static final int RESULT_CODE_ADDRESS = 2;
    
    
    public static final int RESULT_CODE_TICKET = 4;
    
    //微信相关
    private IWXAPI msgApi;
    
    /**
     * sku id from the intent, sent as sku_id on the cart, price and order requests; onDestroy sets
     * it to an empty string.
     */
    private String id;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order_confirm;
    }
    
    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        mTitieTv.setText("确认订单");
        decimalFormat = new DecimalFormat("0.00");
        
        // handleIntent fills id and num1, which initData1 sends, so it must run first.
        handleIntent();
        initData1();
        initDelivery();
        registWx();
        initPaySuccessReceiver();
        initPayFailedReceiver();
        // ticketTv is found through the overridden findViewById, which uses the normal lookup for
        // every id except viewpager.
        findViewById(R.id.ticketTv).setOnClickListener(v -> startActivityForResult(new Intent(this, TicketOperationActivity.class), REQUEST_CODE_TICKET));
    }
    
    @BindView (R.id.elv_shopping_car)
    CustomExpandableListView elvShoppingCar;
    @BindView (R.id.tv_freight)
    TextView tv_freight;
    @BindView (R.id.tv_qb)
    TextView tv_qb;
    @BindView (R.id.tv_rmb)
    TextView tv_rmb;
    @BindView (R.id.tv_service_amount)
    TextView tv_service_amount;
    private List<OrderGoodsInfo.DataBean> datas;
    private ShoppingCarAdapter1 adapter1;
    
    /**
     * Quantity string from the intent. When it is null, the cart requests carry a null number and
     * order creation leaves number out.
     */
    private String num1;
    
    /**
     * Sends one sku_id/number map to two endpoints. cartList fills the expandable list and
     * cartCountPrice fills the service fee, freight, Q贝 and RMB labels. A response with a non-zero
     * code shows its msg as a toast; request errors are only logged.
     */
    private void initData1() {
        // The adapter is attached before the requests so initExpandableListViewData has something
        // to fill when cartList answers.
        elvShoppingCar.setAdapter(adapter1 = new ShoppingCarAdapter1(this));
        Map<String, Object> params = new HashMap<>();
        params.put("sku_id", id);
        Log.e("hbc", "initData1: " + id);
        if ( num1 != null ) {
            Log.e("hbc", "initData1: " + num1);
        }
        params.put("number", num1);
        ApiClient.getApi().cartList(params).subscribe(new Subscriber<OrderGoodsInfo>() {
            @Override
            public void onCompleted() {
        
            }
    
            @Override
            public void onError(Throwable e) {
                Log.e("hbc", "onError: " + e.toString() );
            }
    
            @Override
            public void onNext(OrderGoodsInfo orderGoodsInfo) {
                Log.e("hbc", "onNext: " + orderGoodsInfo.toString() );
                if ( orderGoodsInfo.getCode() == 0 ) {
                    datas = orderGoodsInfo.getData();
                    Log.e("hbc1", "onNext: " + orderGoodsInfo.getMsg() + datas);
                    initExpandableListViewData(datas);
                } else {
                    ToastUtil.showToast(GoodsOrderConfirmActivity.this, orderGoodsInfo.getMsg());
                }
            }
        });
        ApiClient.getApi().cartCountPrice(params).subscribe(new Subscriber<OrderGoodsInfo1>() {
            @Override
            public void onCompleted() {
        
            }
    
            @Override
            public void onError(Throwable e) {
                Log.e("hbc", "onError: " + e.toString() );
            }
    
            @Override
            public void onNext(OrderGoodsInfo1 orderGoodsInfo1) {
                if ( orderGoodsInfo1.getCode() == 0 ) {
                    // Amounts are shown as the server sends them, with only a ¥ prefix or a Q贝
                    // suffix added; freight gets no unit.
                    tv_service_amount.setText("¥" + orderGoodsInfo1.getData().getService_amount());
                    tv_freight.setText( orderGoodsInfo1.getData().getFreight()+"");
                    tv_qb.setText(orderGoodsInfo1.getData().getQb_amount() + "Q贝");
                    tv_rmb.setText("¥" + orderGoodsInfo1.getData().getTotal_rmb_amount());
                } else {
                    ToastUtil.showToast(GoodsOrderConfirmActivity.this, orderGoodsInfo1.getMsg());
                }
            }
        });
    }
    
    /**
     * Gives the lines to the adapter and expands every group; a null or empty list leaves the
     * adapter and listener untouched.
     */
    private void initExpandableListViewData(List<OrderGoodsInfo.DataBean> datas) {
        Log.e("hbc", "initExpandableListViewData: " + datas.size());
        if (datas != null && datas.size() > 0) {
            adapter1.setData(datas);
            //默认展开全部的组节点
            for (int i = 0; i < adapter1.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);
            }
            // Returning true consumes every group click, so tapping a header never collapses its
            // group.
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    return true;
                }
            });
        }
    }
    
    /**
     * Reads the goods, id and num extras; any missing extra leaves its field null.
     */
    private void handleIntent() {
        goodsDetail = (GoodsDetail) getIntent().getSerializableExtra("goods");
        id = getIntent().getStringExtra("id");
        num1 = getIntent().getStringExtra("num");
        Log.e("zdczxczx", "handleIntent: " + num1 );
        Log.e("haha1", "handleIntent: " + id);
    }
    
    
    /**
     * 初始化配送地址信息
     */
    private void initDelivery() {
        
        // Picks an address in three steps: the session default; else the first cached address,
        // which also becomes the default; else the server's list, which is cached and whose first
        // entry becomes the default. The address card and img are shown only once an address is
        // found, and the add-address row is hidden then.
        img.setVisibility(View.GONE);
        Address defaultAddress = mSession.getDefaultAddress();
        if (defaultAddress != null) {
            mCurrentAddress = defaultAddress;
            mPsersonTv.setText(defaultAddress.getConsignee());
            mobileTV.setText(defaultAddress.getMobile());
            mAddressTv.setText(defaultAddress.getProvince() + defaultAddress.getCity() + defaultAddress.getArea() + defaultAddress.getAddress());
            Log.e("TAG", "initDelivery: "+"if "+defaultAddress.getCity() + defaultAddress.getProvince() + defaultAddress.getArea()+ defaultAddress.getAddress() );
            addressRl.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            addAddressLl.setVisibility(View.GONE);
        } else {
            List<Address> addressList = mSession.getAddressList();
            if (addressList != null && addressList.size() > 0) {
                mCurrentAddress = addressList.get(0);
                mSession.setDefaultAddress(mCurrentAddress);
                mPsersonTv.setText(mCurrentAddress.getConsignee());
                mobileTV.setText(mCurrentAddress.getMobile());
                mAddressTv.setText(mCurrentAddress.getCity() + mCurrentAddress.getProvince() + mCurrentAddress.getArea() + mCurrentAddress.getAddress());
                Log.e("TAG", "initDelivery: "+"ifelse "+mCurrentAddress.getAddress() );
                addressRl.setVisibility(View.VISIBLE);
                addAddressLl.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
            } else {
                // Reached only when the session has neither a default nor cached addresses; an
                // error only dismisses loading, so the add-address row stays visible.
                ApiClient.getApi()
                        .shopAddress()
                        .map(ApiClient::map)
                        .subscribe(list -> {
                            Log.e("TAG", "initDelivery: " + list.get(0).getAddress());
                            if (list != null && list.size() > 0) {
                                mSession.setAddressList(list);
                                mCurrentAddress = list.get(0);
                                mSession.setDefaultAddress(mCurrentAddress);
                                mPsersonTv.setText(mCurrentAddress.getConsignee());
                                mobileTV.setText(mCurrentAddress.getMobile());
                                mAddressTv.setText(mCurrentAddress.getCity() + mCurrentAddress.getProvince() + mCurrentAddress.getArea() + mCurrentAddress.getAddress());
                                addressRl.setVisibility(View.VISIBLE);
                                img.setVisibility(View.VISIBLE);
                                addAddressLl.setVisibility(View.GONE);
                            }
                        }, e -> {
                            dismissLoading();
                        });
            }
        }
        
    }
    
    
    
    @Override
    public <T extends View> T findViewById(int id) {
        // Lookups for viewpager go to pop when it exists, so that id resolves inside pop rather
        // than the activity layout.
        if (id == R.id.viewpager && pop != null) {
            return pop.findViewById(id);
        }
        return super.findViewById(id);
    }
    
    @SuppressLint ("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the result map from PayTask.payV2 in aliPay; resultStatus is read
                    // from it.
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    String resultStatus = map.get("resultStatus");
                    if ("9000".equals(resultStatus)) {
                        //支付宝支付成功
                        MyOrderListActivity.startOrderaListActivity(mContext, GoodsOrderType.ALL);
                        finish();
                    } else {
                        //支付宝支付失败
                        MyOrderListActivity.startOrderaListActivity(mContext, GoodsOrderType.ALL);
                        finish();
                    }
                    break;
                
                default:
                    break;
            }
        }
    };
    
    
    /**
     * Returns the image URL of the first banner whose type is 2, or null if none matches or the
     * list is empty.
     */
    private String getGoodsImage(List<GoodsBanner> bannerList) {
        for (GoodsBanner banner : bannerList) {
            String imgUrl = banner.getImg_url();
            if (banner.getType() == 2) {
                return imgUrl;
            }
        }
        return null;
    }
    
    
    private void initPayFailedReceiver() {
        final IntentFilter pushDoneFilter = new IntentFilter();
        // The receiver is kept in a field so onDestroy can unregister it.
        pushDoneFilter.addAction("com.fat.rabbit.pay.failed");
        
        payFailedReceiver = new PayFailedReceiver();
        this.registerReceiver(payFailedReceiver, pushDoneFilter);
    }
    
    private void initPaySuccessReceiver() {
        final IntentFilter pushDoneFilter = new IntentFilter();
        // Broadcasts with this action are routed to PaySuccessReceiver; the receiver is kept in a
        // field so onDestroy can unregister it.
        pushDoneFilter.addAction("com.fat.fatrabbit.doneService");
        
        paySuccessReceiver = new PaySuccessReceiver();
        this.registerReceiver(paySuccessReceiver, pushDoneFilter);
    }
    
    
    public class PaySuccessReceiver extends BroadcastReceiver {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            // The isFinishing check stops a late broadcast from opening the order list again once
            // this screen is already closing.
            if (!GoodsOrderConfirmActivity.this.isFinishing()) {
                MyOrderListActivity.startOrderaListActivity(mContext, GoodsOrderType.ALL);
                GoodsOrderConfirmActivity.this.finish();
            }
        }
    }
    
    public class PayFailedReceiver extends BroadcastReceiver {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unlike the success receiver, this runs without an isFinishing check: every broadcast
            // dismisses loading, opens the order list and finishes.
            dismissLoading();
            MyOrderListActivity.startOrderaListActivity(mContext, GoodsOrderType.ALL);
            finish();
        }
    }
    
    /**
     * 注册微信支付
     */
    private void registWx() {
        // msgApi must be created here before wxPay can send a request through it.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }
    
    /**
     * Asks the server for WeChat payment parameters with type 1 for the given order. The JSON
     * fields appid, partnerid, prepayid, package, noncestr, timestamp and sign are copied into a
     * PayReq, which is sent to WeChat through msgApi. A null string or a request error shows 下单失败
     * and dismisses the progress indicator.
     */
    private void wxPay(String orderNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderNumber);
        params.put("type", 1);
        ApiClient.getApi().wxPayOrder(params)
                .map(ApiClient::map)
                .subscribe(payStr -> {
                            if (payStr != null) {
                                JSONObject jsonObject = JSONObject.parseObject(payStr);
                                final PayReq req1 = new PayReq();
                                req1.appId = jsonObject.getString("appid");
                                req1.partnerId = jsonObject.getString("partnerid");
                                req1.prepayId = jsonObject.getString("prepayid");
                                req1.packageValue = jsonObject.getString("package");
                                req1.nonceStr = jsonObject.getString("noncestr");
                                req1.timeStamp = jsonObject.getString("timestamp");
                                req1.sign = jsonObject.getString("sign");
                                msgApi.sendReq(req1);
                                
                            } else {
                                ShowMessage.showToast(GoodsOrderConfirmActivity.this, "下单失败");
                                ProgressUtils.dismiss();
                            }
                        },
                        
                        e -> {
                            ProgressUtils.dismiss();
                            ShowMessage.showToast(GoodsOrderConfirmActivity.this, "下单失败");
                        });
    }
    
    private void startPay(Order order) {
    }
    
    @OnClick ( {R.id.payTv, R.id.backRL, R.id.backIV, R.id.addressRl, R.id.addAddressLl } )
    public void onClick(View view) {
        
        switch (view.getId()) {
            
            case R.id.backIV:
                finish();
                break;
            case R.id.addAddressLl:
            case R.id.addressRl:
                // Both the address card and the add-address row open AddressListActivity in select
                // mode, with the result handled in onActivityResult.
                startActivityForResult(new Intent(this, AddressListActivity.class).putExtra("source", "select"), REQUEST_CODE_ADDRESS);
                break;
            case R.id.payTv://确认并付款
                
                // Builds the order request: sku_id always, address_id only when an address is
                // chosen, and number only when the intent supplied one.
                Map<String , Object> params = new HashMap<>();
                params.put("sku_id", id);
                
                
                if (mCurrentAddress != null) {
                    params.put("address_id", mCurrentAddress.getId());
                }
                if ( num1 != null ) {
                    params.put("number", num1);
                }
                
                ApiClient.getApi().shopCreateOrder(params).subscribe(new Subscriber<BaseResponse<Order> > () {
                    @Override
                    public void onCompleted() {
        
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        // The error text is shown as a toast and the screen stays open.
                        ShowMessage.showToast(mContext, e.toString() );
                    }
    
                    @Override
                    public void onNext(BaseResponse<Order> baseResponse) {
                        // On code 0 this screen finishes and PayForActivity opens with the new
                        // order_id. finish only schedules teardown, so the startActivity after it
                        // still runs. Any other code shows the server's msg.
                        if ( baseResponse.getCode() == 0 ) {
                            Log.e("qweqweqeqwe", "onNext: " + baseResponse.toString() );
                            finish();
                            Intent intent = new Intent(GoodsOrderConfirmActivity.this, PayForActivity.class);
                            intent.putExtra("order_id", baseResponse.getData().getOrder_id());
                            startActivity(intent);
                        } else {
                            ShowMessage.showToast(mContext, baseResponse.getMsg() );
                        }
                    }
                });
            
                
                
                break;
        }
    }
    
    
    /**
     * 支付宝支付
     */
    private void aliPay() {
        // Requests Alipay order info with type 1 and shows loading meanwhile. On success, loading
        // is dismissed and PayTask.payV2 runs on a new thread, because it blocks until the payment
        // flow ends. Its result map then goes to handler under SDK_PAY_FLAG. A null result or an
        // error shows 下单失败.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        showLoading("提交订单中");
        ApiClient.getApi().aliPayOrder(params)
                .map(ApiClient::map)
                .subscribe(payInfo -> {
                            if (payInfo != null) {
                                dismissLoading();
                                Thread thread = new Thread() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(GoodsOrderConfirmActivity.this);
                                        // 调用支付接口
                                        Map<String, String> result = alipay.payV2(payInfo, true);
                                        
                                        //支付功能完成
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        handler.sendMessage(msg);
                                        
                                        
                                    }
                                };
                                thread.start();
                            } else {
                                ShowMessage.showToast(GoodsOrderConfirmActivity.this, "下单失败");
                                dismissLoading();
                            }
                        },
                        e -> {
                            dismissLoading();
                            ShowMessage.showToast(GoodsOrderConfirmActivity.this, "下单失败");
                        });
        
        
    }
    
    private List<Integer> getCarIds(List<CarGoods> data) {
        // Collects each cart item's id in list order; duplicates are kept, and an empty list gives
        // an empty result.
        List<Integer> ids = new ArrayList<>();
        for (CarGoods car : data) {
            ids.add(car.getId());
        }
        return ids;
    }
    
    /**
     * 获取当前选中的pay type
     */
    private PayType getSelectPayType(List<PayType> payTypes) {
        // Returns the first PayType marked selected, or null if none is. For example, [unselected,
        // selected, selected] gives the second entry.
        PayType type = null;
        for (PayType payType : payTypes) {
            if (payType.isSelected()) {
                type = payType;
                break;
            }
        }
        return type;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address result counts only when both codes match. The returned address is shown,
        // saved as the session default, and the add-address row is hidden.
        if (REQUEST_CODE_ADDRESS == requestCode && RESULT_CODE_ADDRESS == resultCode) { // 地址确认
            if (data != null) {
                img.setVisibility(View.VISIBLE);
                Address address = (Address) data.getSerializableExtra("address");
                mCurrentAddress = address;
                mPsersonTv.setText(address.getConsignee());
                mobileTV.setText(address.getMobile());
                mAddressTv.setText(address.getProvince() + address.getCity() + address.getArea() + address.getAddress());
    
                mSession.setDefaultAddress(mCurrentAddress);
                addressRl.setVisibility(View.VISIBLE);
                addAddressLl.setVisibility(View.GONE);
            }
        } else if (REQUEST_CODE_TICKET == requestCode && resultCode == RESULT_CODE_TICKET) { // 发票
            
            if (data != null) {
                // The returned Ticket replaces currentTicket.
                Ticket ticket = (Ticket) data.getSerializableExtra("ticket");
                currentTicket = ticket;
                currentTicket.getCompany();
                
            }
            
        }
    }
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Both receivers are registered in initViews; the null checks cover a screen destroyed
        // before registration ran.
        if ( paySuccessReceiver != null ) {
            unregisterReceiver(paySuccessReceiver);
        }
        
        if ( payFailedReceiver != null ) {
            unregisterReceiver(payFailedReceiver);
        }
        id = "";
    }
    
}
