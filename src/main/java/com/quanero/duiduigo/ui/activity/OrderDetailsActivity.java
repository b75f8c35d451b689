/*
 * Shows one shop order and lets the user act on it according to its numeric status. The order id
 * and an OrderType arrive as intent extras. Each onResume with TYPE_GOODS fetches the order
 * through ApiClient, keeps it in orderDetail, and the init* methods fill the status header,
 * consignee and goods list, price totals, order info and bottom buttons from it. Button clicks
 * dispatch on the same status code (1 to 6): they either call a server action that refetches the
 * order when it returns, or open another screen. Payment results return through two broadcast
 * receivers and a main-thread Handler; a success relaunches this screen with the same id and
 * finishes the current one.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsOrderDetail;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.GoodsInfoAdapter;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.views.InputDeleDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 订单详情
 */

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.lastBtn)
    TextView lastBtn;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.consigneeTV)
    TextView consigneeTV;
    @BindView(R.id.mobileTV)
    TextView mobileTV;
    @BindView(R.id.locateIv)
    ImageView locateIv;
    @BindView(R.id.addressTV)
    TextView addressTV;
    @BindView(R.id.addressRl)
    RelativeLayout addressRl;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.statusTV)
    TextView statusTV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.shopRl)
    RelativeLayout shopRl;
    @BindView(R.id.goodsLl)
    LinearLayout goodsLl;
    @BindView(R.id.countMoneyTv)
    TextView countMoneyTv;
    @BindView(R.id.discountTv)
    TextView discountTv;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.discountRl)
    RelativeLayout discountRl;
    @BindView(R.id.discountTvfuwu)
    TextView discountTvfuwu;
    @BindView(R.id.totalprise)
    TextView totalprise;
    @BindView(R.id.orderNumTv)
    TextView orderNumTv;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.orderTimeTv)
    TextView orderTimeTv;
    @BindView(R.id.payTypeTv)
    TextView payTypeTv;
    @BindView(R.id.lookDeliveryTv)
    TextView lookDeliveryTv;
    @BindView(R.id.cacelBtn)
    TextView cacelBtn;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottomLL)
    LinearLayout bottomLL;
    @BindView(R.id.companyRl)
    LinearLayout companyRl;
    @BindView(R.id.youhui)
    TextView youhui;
    @BindView(R.id.paymoney)
    TextView paymoney;
    @BindView(R.id.invoice_num)
    TextView invoice_num;
    @BindView(R.id.shuohao)
    LinearLayout shuohao;

    /**
     * Read from the "type" extra or from saved state; onResume switches on it, and only TYPE_GOODS
     * starts a fetch.
     */
    private OrderType type;
    /**
     * Puts the order id and type under the keys "id" and "type", the same keys initViews reads
     * back with getIntExtra and getSerializableExtra.
     */
    public static void startOrderDetailActivity(Context context, int orderId, OrderType type) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Same extras as startOrderDetailActivity, but launched from a fragment so that the fragment's
     * onActivityResult receives requestCode.
     */
    public static void startOrderDetailActivityforResult(Fragment fragment, int orderId, OrderType type, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), OrderDetailsActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Stores type and id under the same keys the intent uses, so a restored instance reads the
     * same values.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putSerializable("type", type);
        outState.putInt("id", id);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        type = (OrderType) savedInstanceState.getSerializable("type");
        // Falls back to 0 when no id was saved, which matches the default initViews uses for a
        // missing extra.
        id = savedInstanceState.getInt("id", 0);
    }

    /**
     * The order id from the "id" extra. It is sent as order_id by getGoodsOrderDetail,
     * confirmDelivery, noticeShipping and cancelOrder, and it is passed on when the screen
     * relaunches itself after a payment.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading indicator goes up before the extras are read. It stays up even when the
        // method returns early.
        showLoading();
        // An alpha of 0 makes the status bar fully transparent, so the title bar background set
        // next shows beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);

        titleTV.setText("订单详情");
        type = (OrderType) getIntent().getSerializableExtra("type");
        id = getIntent().getIntExtra("id", 0);
        // Without a type the method returns here, before WeChat registration and before either
        // receiver is registered. onDestroy allows for this by null-checking both receivers.
        if (type == null) {
            return;
        }

        registWx();
        initPaySuccessReceiver();
        initPayFailedReceiver();
    }

    /**
     * The receiver registered here only dismisses the loading indicator when the
     * "com.fat.rabbit.pay.failed" broadcast arrives.
     */
    private void initPayFailedReceiver() {
        IntentFilter pay_failed = new IntentFilter();
        pay_failed.addAction("com.fat.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        registerReceiver(payFailedReceiver, pay_failed);
    }

    /**
     * Listens for the "com.fat.fatrabbit.doneService4" action. PaySuccessReceiver handles it by
     * reopening this screen.
     */
    private void initPaySuccessReceiver() {
        IntentFilter pay_success = new IntentFilter();
        pay_success.addAction("com.fat.fatrabbit.doneService4");
        paySuccessReceiver = new PaySuccessReceiver();
        registerReceiver(paySuccessReceiver, pay_success);
    }

    /**
     * Refetches on every return to the screen, so changes made on screens opened from here
     * (payment, refund, comment) show up when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        switch (type) {
            case TYPE_GOODS:
                getGoodsOrderDetail();
                break;
        }
    }

    /**
     * The last fetched order, null until the first response arrives. performLastBtnClick and
     * performCacelBtnClick return early while it is null.
     */
    private GoodsOrderDetail orderDetail;

    /**
     * Posts order_id, unwraps the response with ApiClient.map, then renders the result in a fixed
     * order: status, goods, prices, info, buttons. A failure only shows the exception text as a
     * toast, and the previous orderDetail stays.
     */
    private void getGoodsOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        ApiClient.getApi().shopOrderInfo(map)
                .map(ApiClient::<GoodsOrderDetail>map)
                .subscribe(orderDetail -> {
                    this.orderDetail = orderDetail;
                    Log.e("订单详情", this.orderDetail.toString());
                    if (orderDetail != null) {
                        orderDetail.getGoods();
                        initStatus(orderDetail);
                        initGoodsInfo(orderDetail);
                        initOrderPrice(orderDetail);
                        initOrderInfo(orderDetail);
                        initBottomLayout(orderDetail);
                        dismissLoading();
                    }
                }, e -> ShowMessage.showToast(this, e.toString()));

        dismissLoading();
    }

    /**
     * Turns the status code into a label, then picks the icon by comparing that label. Example:
     * status 3 gives "待收货" drawn with icon_delivered. A code outside 1 to 6 leaves the label
     * empty, so no icon is set and the text is blank.
     */
    private void initStatus(GoodsOrderDetail orderDetail) {
        int status = orderDetail.getStatus();
        String s = "";
        switch (status) {
            case 1:
                s = "待付款";
                break;
            case 2:
                s = "待发货";
                break;
            case 3:
                s = "待收货";
                break;
            case 4:
                s = "待评价";
                break;
            case 5:
                s = "已取消";
                break;
            case 6:
                s = "已完成";
                break;
        }
        // The icon is chosen by the label string, not by the code. A label changed in the switch
        // above must also be changed in the matching equals here, or that status loses its icon.
        if (s.equals("已完成")) {
            Drawable nav_up = getResources().getDrawable(R.drawable.icon_done);
            // setCompoundDrawables draws the drawable using its own bounds, so they must be set
            // first; here the icon is 120 by 120 pixels.
            nav_up.setBounds(0, 0, 120, 120);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(nav_up, null, null, null);

        } else if (s.equals("待付款")) {
            Drawable nav_up = getResources().getDrawable(R.drawable.icon_pay_order);
            nav_up.setBounds(0, 0, 120, 120);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(nav_up, null, null, null);
        } else if (s.equals("待收货")) {
            Drawable nav_up = getResources().getDrawable(R.drawable.icon_delivered);
            nav_up.setBounds(0, 0, 120, 120);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(nav_up, null, null, null);
        } else if (s.equals("待发货")) {
            Drawable nav_up = getResources().getDrawable(R.drawable.icon_delivery);
            nav_up.setBounds(0, 0, 120, 120);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(nav_up, null, null, null);
        } else if (s.equals("待评价")) {
            Drawable nav_up = getResources().getDrawable(R.drawable.icon_comment);
            nav_up.setBounds(0, 0, 120, 120);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(nav_up, null, null, null);
        } else if (s.equals("已取消")) {
            Drawable nav_up = getResources().getDrawable(R.drawable.icon_cancels);
            nav_up.setBounds(0, 0, 120, 120);
            statusTV.setCompoundDrawablePadding(10);
            statusTV.setGravity(Gravity.CENTER_VERTICAL);
            statusTV.setCompoundDrawables(nav_up, null, null, null);
        }
        statusTV.setText(s);
    }


    /**
     * Fills the consignee, phone and address lines. The goods list is attached only when the order
     * has at least one goods, and the adapter receives the whole order rather than a single goods.
     */
    private void initGoodsInfo(GoodsOrderDetail orderDetail) {
        String consignee = orderDetail.getConsignee();
        String mobile = orderDetail.getMobile();
        String address = orderDetail.getAddress();
        consigneeTV.setText(consignee);
        mobileTV.setText(mobile);
        addressTV.setText(address);

        List<GoodsOrderDetail.GoodsBean> goods = orderDetail.getGoods();
        if (goods != null && goods.size() > 0) {
            GoodsOrderDetail.GoodsBean goodsBean = goods.get(0);
            GoodsInfoAdapter goodsAdapter = new GoodsInfoAdapter(this, orderDetail);

            mRecyclerView.setAdapter(goodsAdapter);
            // Vertical and not reversed, so goods are listed top to bottom in the order the
            // adapter supplies them.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        }
    }

    /**
     * Each goods' amounts arrive as strings and go through Double.parseDouble, so a non-numeric
     * value throws NumberFormatException. Example: rmb "10.5" and "4" with Q贝 "2" and "0" show
     * totalprise "¥14.50+2.00Q贝". With no goods the loop never runs and these views keep their
     * layout text.
     */
    private void initOrderPrice(GoodsOrderDetail orderDetail) {
        // The goods and service amounts add up over every goods of the order.
        double rmb_amount = 0, qb_amount = 0, service_amount = 0;
        for (int i = 0; i < orderDetail.getGoods().size(); i++) {
            rmb_amount += Double.parseDouble(orderDetail.getGoods().get(i).getRmb_amount());
            qb_amount += Double.parseDouble(orderDetail.getGoods().get(i).getQb_amount());
            service_amount += Double.parseDouble(orderDetail.getGoods().get(i).getService_amount());

                // countMoneyTv shows the order-level amount strings as the server sent them, not
                // the sums. Because these views are set on each pass, the final pass leaves the
                // complete totals.
                countMoneyTv.setText("¥" + orderDetail.getRmb_amount() + "+" + orderDetail.getQb_amount() + "Q贝");
                totalprise.setText(String.format("¥%.2f+%.2fQ贝", rmb_amount, qb_amount));

            // The discount line always reads "到付". Only the summed service fee changes between
            // orders.
            discountTv.setText("到付");
            discountTvfuwu.setText(String.format("¥%.2f", service_amount));

        }

        if (orderDetail.getCompany().equals("")) {
            companyRl.setVisibility(View.GONE);
        }
        // Hides the invoice row when the invoice number is an empty string.
        if (orderDetail.getInvoice_num().equals("")) {
            shuohao.setVisibility(View.GONE);

        }
    }

    /**
     * orderNumTv receives the shop name from the order's company, while orderNum receives the
     * order sn.
     */
    private void initOrderInfo(GoodsOrderDetail orderDetail) {
        String sn = orderDetail.getSn();
        String created_at = orderDetail.getCreated_at();
        orderNumTv.setText(orderDetail.getCompany().getShops_name());
        orderNum.setText(orderDetail.getSn());
        orderTimeTv.setText(created_at);
        payTypeTv.setText(orderDetail.getPay_method());
        invoice_num.setText(orderDetail.getInvoice_num());
    }

    /**
     * Sets the bottom buttons for each status. Example: status 2 with notice_shipping 0 labels
     * cacelBtn "提醒发货"; any other value labels it "已提醒". A branch changes only the visibilities it
     * names; the others keep whatever the layout or an earlier refetch left.
     */
    private void initBottomLayout(GoodsOrderDetail orderDetail) {
        int status = orderDetail.getStatus();

        switch (status) {
            case 1:
                lookDeliveryTv.setVisibility(View.GONE);
                lastBtn.setText("立即付款");
                break;
            case 2:
                lookDeliveryTv.setVisibility(View.GONE);
                if (orderDetail.getNotice_shipping() == 0) {
                    cacelBtn.setText("提醒发货");
                } else {
                    cacelBtn.setText("已提醒");
                }
                lastBtn.setVisibility(View.VISIBLE);
                lastBtn.setText("申请退款");
                break;
            // At status 3, lookDeliveryTv is relabelled as the refund entry; onClick sends it to
            // ApplyForRefundActivity.
            case 3:
                cacelBtn.setText("查看物流");
                lookDeliveryTv.setVisibility(View.VISIBLE);
                lookDeliveryTv.setText("申请退款");
                lastBtn.setText("确认收货");
                break;
            case 4:
                cacelBtn.setText("再次购买");
                lookDeliveryTv.setVisibility(View.GONE);
                lastBtn.setText("评价");
                cacelBtn.setVisibility(View.VISIBLE);
                break;
            case 5:
                cacelBtn.setText("再次购买");
                lookDeliveryTv.setVisibility(View.GONE);
                lastBtn.setVisibility(View.GONE);
                cacelBtn.setVisibility(View.GONE);
                break;
            case 6:
                cacelBtn.setText("再次购买");
                lookDeliveryTv.setVisibility(View.GONE);
                lastBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * ButterKnife sends clicks on the listed views here. An id with no case in the switch does
     * nothing. The lookDeliveryTv and shopRl branches read orderDetail without checking it for
     * null.
     */
    @OnClick({R.id.lastBtn, R.id.cacelBtn, R.id.lookDeliveryTv, R.id.backIV, R.id.shopRl, 2131297054})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lastBtn:
                performLastBtnClick();
                break;
            case R.id.cacelBtn:
                performCacelBtnClick();
                break;
            case R.id.lookDeliveryTv:
                ApplyForRefundActivity.startApplyProviderActivity(mContext, null, orderDetail);
                break;
            case R.id.backIV:
                finish();
                break;
            case R.id.shopRl:
                ShopActivity.startShopActivity(mContext,orderDetail.getCompany().getCompany_id(),"");
                break;
        }
    }

    /**
     * Status 1 opens PayForActivity, 2 opens the refund screen, 3 confirms receipt and 4 opens
     * MyCommentActivity. Statuses 5 and 6 do nothing, and initBottomLayout hides lastBtn for them.
     */
    private void performLastBtnClick() {
        if (orderDetail == null) return;
        switch (orderDetail.getStatus()) {
            case 1://待付款
                Intent intent = new Intent(mContext, PayForActivity.class);
                // PayForActivity receives the id from the fetched order under the key "order_id",
                // not the "id" extra this screen reads.
                intent.putExtra("order_id", orderDetail.getId());
                startActivity(intent);
                break;
            case 2://待发货
                ApplyForRefundActivity.startApplyProviderActivity(mContext, null, orderDetail);
                break;
            case 3://待收货
                confirmDelivery();
                break;
            case 4:
                startActivity(new Intent(mContext, MyCommentActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Shows a blocking progress dialog. onCompleted or onError dismisses it. onNext shows the
     * server's message whatever its code, then refetches so the status and buttons move on.
     */
    private void confirmDelivery() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        ProgressUtils.show(this);
        ApiClient.getApi().shopOrderConfirm(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                ProgressUtils.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(OrderDetailsActivity.this, e.toString());
            }

            @Override
            public void onNext(BaseResponse<String> s) {
                ShowMessage.showToast(OrderDetailsActivity.this, s.getMsg());
                getGoodsOrderDetail();
            }
        });
    }


    /**
     * Same flow as confirmDelivery. After the refetch, cacelBtn reads "已提醒" once the server
     * returns a nonzero notice_shipping.
     */
    private void noticeShipping() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        ProgressUtils.show(this);
        ApiClient.getApi().shopNoticeShipping(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                ProgressUtils.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(OrderDetailsActivity.this, e.toString());
            }

            @Override
            public void onNext(BaseResponse<String> s) {
                ShowMessage.showToast(OrderDetailsActivity.this, s.getMsg());
                getGoodsOrderDetail();
            }
        });
    }

    /**
     * Same flow as confirmDelivery, except the toast is skipped when the activity is finishing.
     * The refetch runs either way.
     */
    private void cancelOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        ProgressUtils.show(this);
        ApiClient.getApi().shopOrderCancel(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                ProgressUtils.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ProgressUtils.dismiss();
                ShowMessage.showToast(OrderDetailsActivity.this, e.toString());
            }

            @Override
            public void onNext(BaseResponse<String> s) {
                if (!isFinishing()) {
                    ShowMessage.showToast(OrderDetailsActivity.this, s.getMsg());
                }
                getGoodsOrderDetail();
            }
        });
    }

    /**
     * Holds the cancel-confirmation dialog that performCacelBtnClick builds for status 1.
     */
    private InputDeleDialog mDeleDialog;

    /**
     * Creates the WeChat API object with a null app id, then registers the app id. msgApi must
     * exist before wxPay sends a request; initViews calls this only when type is non-null.
     */
    private void registWx() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    /**
     * Asks the server for prepay parameters (order_id with type 1), copies them from the returned
     * JSON string into a PayReq and hands it to WeChat. On success the loading indicator stays up;
     * PayFailedReceiver is the code here that dismisses it.
     */
    private void wxPay(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        map.put("type", 1);
        showLoading("提交订单中");
        ApiClient.getApi().wxPayOrder(map)
                .map(ApiClient::<String>map)
                .subscribe(s -> {
                    if (s != null) {
                        JSONObject json = JSONObject.parseObject(s);
                        PayReq req = new PayReq();
                        // The JSON keys are lowercase, while the PayReq fields are camel-case. A
                        // missing key leaves that field null.
                        req.appId = json.getString("appid");
                        req.partnerId = json.getString("partnerid");
                        req.prepayId = json.getString("prepayid");
                        req.packageValue = json.getString("package");
                        req.nonceStr = json.getString("noncestr");
                        req.timeStamp = json.getString("timestamp");
                        req.sign = json.getString("sign");
                        msgApi.sendReq(req);
                    } else {
                        ShowMessage.showToast(this, "下单失败");
                        dismissLoading();
                    }
                }, e -> {
                    dismissLoading();
                    ShowMessage.showToast(this, "下单失败");
                });
    }

    /**
     * Gets a signed order string from the server, then runs PayTask.payV2 on a new thread, because
     * that call blocks until the payment UI returns. The result map travels back through handler
     * tagged SDK_PAY_FLAG.
     */
    private void aliPay(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        map.put("type", 1);
        showLoading("提交订单中");
        ApiClient.getApi().aliPayOrder(map)
                .map(ApiClient::<String>map)
                .subscribe(payInfo -> {
                    if (payInfo != null) {
                        dismissLoading();
                        Thread payThread = new Thread() {
                            @Override
                            public void run() {
                                PayTask payTask = new PayTask(OrderDetailsActivity.this);
                                Map<String, String> result = payTask.payV2(payInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // handler was created with the activity on the main thread, so the
                                // result is handled there, where toasts and activity starts are
                                // allowed.
                                handler.sendMessage(msg);
                            }
                        };
                        payThread.start();

                    } else {
                        ShowMessage.showToast(this, "下单失败");
                        dismissLoading();
                    }
                }, e -> {
                    dismissLoading();
                    ShowMessage.showToast(this, "下单失败");
                });
    }

    /**
     * Kept in fields so onDestroy can unregister exactly what initViews registered.
     */
    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;
    /**
     * On success, restarts this screen as TYPE_GOODS with the same id and finishes the current
     * one, so the order is loaded fresh. It is ignored while finishing, so a late broadcast does
     * not open another copy.
     */
    public class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                Log.e("支付成功", "OrderDetailsActivity: 成功回调");
                startActivity(new Intent(context, OrderDetailsActivity.class)
                        .putExtra("id", id)
                        .putExtra("type", OrderType.TYPE_GOODS));
                finish();
            }
        }
    }

    /**
     * Clears the loading indicator left up by wxPay or aliPay when the pay-failed broadcast
     * arrives.
     */
    public class PayFailedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoading();
        }
    }

    /**
     * Status 1 asks for confirmation before cancelling, 2 sends a shipping reminder, 3 opens the
     * logistics page, 4 reopens the goods to buy again and 6 reopens the first goods. Status 5
     * does nothing, and initBottomLayout hides cacelBtn there.
     */
    private void performCacelBtnClick() {
        UserLogin userLogin = mSession.getUserLogin();
        if (orderDetail == null) return;
        switch (orderDetail.getStatus()) {

            case 1:
                mDeleDialog = new InputDeleDialog(mContext, "确定要取消订单吗？") {

                    @Override
                    protected void setNum1() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("order_id", orderDetail.getId());
                        ApiClient.getApi().shopOrderCancel(map).subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {

                                ProgressUtils.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {


                            }

                            @Override
                            public void onNext(BaseResponse<String> s) {
                                if (s.getCode() == 0) {
                                    ShowMessage.showToast(mContext, "取消成功");
                                    getGoodsOrderDetail();
                                } else {
                                    ShowMessage.showToast(mContext, s.getMsg());

                                }
                            }
                        });
                    }

                    @Override
                    protected void setNum() {

                    }

                };
                mDeleDialog.show();
                break;
            case 2:
                noticeShipping();
                break;
            case 3://查看物流
                // Opens the order's fast_url in the in-app web view.
                WebViewActivity.showH5(mContext, orderDetail.getFast_url());
                break;
            case 4:
                // A logged-in user gets one goods detail screen started per goods, stacked in list
                // order. Without a login, only the login screen opens.
                if (userLogin != null) {
                    for (int i = 0; i < orderDetail.getGoods().size(); i++) {
                        GoodsDetailActivity.startGoodsDetailActivity(mContext, orderDetail.getGoods().get(i).getGoods_id());

                    }
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case 6:
                // Reopens only the first goods, with no login check.
                GoodsDetailActivity.startGoodsDetailActivity(mContext, orderDetail.getGoods().get(0).getGoods_id());

                break;
        }
    }
    /**
     * The Message.what tag that marks an Alipay result for handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Treats a resultStatus of "9000" as success: it shows a toast, relaunches this screen with
     * the current id and type, and finishes. Any other status shows the SDK's memo text.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map map = (Map) msg.obj;
                    String resultStatus = (String) map.get("resultStatus");
                    if ("9000".equals(resultStatus)) {
                        ShowMessage.showToast(OrderDetailsActivity.this, "支付成功");
                        startActivity(new Intent(OrderDetailsActivity.this, OrderDetailsActivity.class)
                                .putExtra("id", id)
                                .putExtra("type", type));
                        finish();
                    } else {
                        ShowMessage.showToast(OrderDetailsActivity.this, (String) map.get("memo"));
                    }
                    break;
                }
            }
        }
    };

    /**
     * Set by registWx and used only by wxPay to send the PayReq.
     */
    private IWXAPI msgApi;


    /**
     * 订单类型
     */
    public enum OrderType implements Serializable {
        /**
         * onResume loads data only for TYPE_GOODS; the other two constants leave the screen empty
         * after initViews.
         */
        TYPE_GOODS,
        TYPE_SERVICE_REQUIR,
        TYPE_MY_RECEIVE,
    }

    /**
     * Each receiver is unregistered only when it exists, which covers initViews returning early
     * for a null type.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (paySuccessReceiver != null) {
            unregisterReceiver(paySuccessReceiver);
        }
        if (payFailedReceiver != null) {
            unregisterReceiver(payFailedReceiver);
        }
    }

    private int paytype;
    private String mS = "";
    private String mS1;
    private int serviceOrderType;
    private int pay_method;
    private int goodsStatus = -1;

    private void addShopCart(String num) {

    }

    private void startPay() {
    }

}
