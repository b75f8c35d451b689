/*
 * Pays one order. initViews reads the order id and type from the intent, registers the WeChat API
 * and marks WeChat as the default method, and initData loads the order's amounts and the user's
 * balances into the views. Clicks either pick a method or call pay, which posts the order to the
 * endpoint for the chosen method. A balance payment ends in paid or unpaid directly. Alipay runs
 * its SDK on a worker thread and hands the result back through the handler, while for WeChat only
 * the client is launched here. Both paid and unpaid dismiss the loading dialog that pay shows.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsOrderDetail;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.ConstantValues;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付订单: pays the order of the "order_id" extra ("type" is the kind of payment, 1 for an order)
 * with the balance, WeChat or Alipay. Only the payment's own answer counts as paid; an order it
 * leaves unpaid stays unpaid, and the screen says so.
 */
public class PayForActivity extends BaseActivity {
    /**
     * The PAY_ values are the choices stored in payType. SDK_PAY_FLAG is compared only with
     * msg.what in the handler, so its equality with PAY_MONEY never matters.
     */
    private static final int PAY_MONEY = 1;
    private static final int PAY_WX = 2;
    private static final int PAY_ALI = 3;
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextIv1)
    ImageView nextIv1;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.tv_count_sku_num)
    TextView tvCountSkuNum;
    @BindView(R.id.tv_rmb_amount)
    TextView tvRmbAmount;
    @BindView(R.id.tv_service_amount)
    TextView tvServiceAmount;
    @BindView(R.id.qweqw)
    TextView qweqw;
    @BindView(R.id.imgview)
    ImageView imgview;
    @BindView(R.id.qweqw1)
    TextView qweqw1;
    @BindView(R.id.tv_usable_qb)
    TextView tvUsableQb;
    @BindView(R.id.tv_money)
    ImageView tvMoney;
    @BindView(R.id.tv_usable_rmb)
    TextView tvUsableRmb;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.zhifubao)
    ImageView zhifubao;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_qb)
    TextView tv_qb;
    @BindView(R.id.tv_rmb)
    TextView tv_rmb;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.im_alipay)
    ImageView imAlipay;

    private int orderId;
    private int type;
    /**
     * Starts at PAY_WX, and initViews passes it to select so that the icons match before any
     * click.
     */
    private int payType = PAY_WX;
    private IWXAPI msgApi;

    /**
     * Built during activity construction on the main thread, so handleMessage runs there; the
     * Alipay worker thread reaches the views through it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the map returned by payV2. Only a resultStatus of "9000" counts as
                // paid; any other value, or none, goes to unpaid.
                Map<?, ?> result = (Map<?, ?>) msg.obj;
                if ("9000".equals(result.get("resultStatus"))) {
                    paid();
                } else {
                    unpaid("支付未完成，订单未支付");
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_for;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("支付订单");
        // A missing "order_id" gives 0 and a missing "type" gives 1, and both are sent to the
        // server as they are.
        orderId = getIntent().getIntExtra("order_id", 0);
        type = getIntent().getIntExtra("type", 1);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // Registration happens here, before any pay, because pay's sendReq uses this same msgApi.
        msgApi.registerApp(ConstantValues.APP_ID);
        select(payType);
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // The order and fund requests run independently; an error in either only shows a toast and
        // leaves its views as the layout set them.
        ApiClient.getApi().shopOrderInfo(map).map(ApiClient::<GoodsOrderDetail>map).subscribe(order -> {
            int count = 0;
            double service = 0;
            // Item quantities and per-item service amounts are summed; for example, nums 2 and 1
            // with service_amount "3.5" and "1" give count 3 and the text ¥4.50.
            for (GoodsOrderDetail.GoodsBean goods : order.getGoods()) {
                count += goods.getNum();
                service += Double.parseDouble(goods.getService_amount());
            }
            tvRmbAmount.setText("¥" + order.getRmb_amount() + "+" + order.getQb_amount() + "Q贝");
            tvCountSkuNum.setText("订单号：" + order.getSn() + "  共" + count + "件");
            tvServiceAmount.setText(String.format("¥%.2f", service));
            tv_qb.setText(order.getQb_amount() + "Q贝");
            tv_rmb.setText("¥" + order.getRmb_amount());
        }, e -> ShowMessage.showToast(this, e.getMessage()));
        ApiClient.getApi().fundCommand().map(ApiClient::map).subscribe(fund -> {
            tvUsableRmb.setText("可用余额：¥" + fund.getAmount());
            tvUsableQb.setText("可用Q贝：" + fund.getQb_amount());
        }, e -> ShowMessage.showToast(this, e.getMessage()));
    }

    @OnClick({R.id.backIV, R.id.tv_apply, R.id.rl_money, R.id.rl_wx, R.id.rl_alipay, R.id.ll_prompt_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.rl_money:
                select(PAY_MONEY);
                break;
            case R.id.rl_wx:
                select(PAY_WX);
                break;
            case R.id.rl_alipay:
                select(PAY_ALI);
                break;
            // Hides the tapped prompt view; payment state does not change.
            case R.id.ll_prompt_btn:
                view.setVisibility(View.GONE);
                break;
            case R.id.tv_apply:
                pay();
                break;
        }
    }

    /**
     * Stores the choice and updates the three icons only; nothing is sent until tv_apply calls
     * pay.
     */
    private void select(int payType) {
        this.payType = payType;
        // Each row shows icon_cart_c when it is the chosen one and icon_card_d otherwise, so one
        // row at a time is marked.
        ivMoney.setImageResource(payType == PAY_MONEY ? R.mipmap.icon_cart_c : R.mipmap.icon_card_d);
        ivWx.setImageResource(payType == PAY_WX ? R.mipmap.icon_cart_c : R.mipmap.icon_card_d);
        imAlipay.setImageResource(payType == PAY_ALI ? R.mipmap.icon_cart_c : R.mipmap.icon_card_d);
    }

    private void pay() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("type", type);
        showLoading("提交订单中");
        // Alipay is the else branch, so any payType other than PAY_MONEY or PAY_WX takes the
        // Alipay path.
        if (payType == PAY_MONEY) {
            ApiClient.getApi().yuEPayOrder(map).map(ApiClient::map).subscribe(s -> paid(), e -> unpaid(e.getMessage()));
        } else if (payType == PAY_WX) {
            // The server answers with the WeChat pay parameters as a JSON string, and each PayReq
            // field is copied from its key.
            ApiClient.getApi().wxPayOrder(map).map(ApiClient::<String>map).subscribe(payStr -> {
                JSONObject json = JSONObject.parseObject(payStr);
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.packageValue = json.getString("package");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.sign = json.getString("sign");
                // WeChat reports the payment itself; a request it does not take leaves the order unpaid
                if (!msgApi.sendReq(req)) {
                    unpaid("未能打开微信支付，订单未支付");
                }
            }, e -> unpaid(e.getMessage()));
        } else {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result
            // returns to the main thread through handler under SDK_PAY_FLAG.
            ApiClient.getApi().aliPayOrder(map).map(ApiClient::<String>map).subscribe(payInfo -> new Thread(() -> {
                Map<String, String> result = new PayTask(PayForActivity.this).payV2(payInfo, true);
                handler.sendMessage(handler.obtainMessage(SDK_PAY_FLAG, result));
            }).start(), e -> unpaid(e.getMessage()));
        }
    }

    /**
     * Closes the screen after the toast; reached from a balance payment or an Alipay status of
     * 9000.
     */
    private void paid() {
        dismissLoading();
        ShowMessage.showToast(this, "支付成功");
        finish();
    }

    /**
     * Keeps the screen open so the user can try another method; the reason is the error message or
     * a fixed text.
     */
    private void unpaid(String reason) {
        dismissLoading();
        ShowMessage.showToast(this, reason);
    }
}
