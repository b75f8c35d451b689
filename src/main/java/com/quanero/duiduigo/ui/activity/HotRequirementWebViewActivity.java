/*
 * Shows a web page whose URL comes from the "url" intent extra in a JavaScript-enabled WebView and
 * lets the page start a payment. Page script calls payment(id) on the object named "Top", which
 * opens a dialog to choose Alipay or WeChat Pay. Either choice first asks the server for an order.
 * Alipay then runs on a worker thread and returns its result through the handler; the WeChat
 * request is handed to msgApi. A paid Alipay result, or a broadcast with action
 * "com.fat.fatrabbit.doneService", reloads the user info into the session, shows a success dialog
 * and a toast. The receiver is registered in initViews and unregistered in onDestroy.
 */
package com.quanero.duiduigo.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ActivityManagerUtils;
import cn.ralvonia.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.UserInfo;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.utils.MyUiUtils;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.views.ChoosePayDialog;
import com.quanero.duiduigo.views.TwoBtnFatDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 热门需求webview
 */
public class HotRequirementWebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Read from the "url" extra in initViews; null when the activity is started without it.
     */
    private String loadUrl;
    /**
     * Created in registWx during initViews; wxPay calls sendReq on it, so payments must come after
     * initViews.
     */
    private IWXAPI msgApi;
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.backTV)
    TextView backTv;
    @BindView(R.id.SenextTV)
    TextView seNextTv;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.tv_vip)
    TextView tv_vip;

    /**
     * Puts url under the "url" extra, the same key initViews reads back.
     */
    public static void showH5(Context context, String url) {
        Intent intent = new Intent(context, HotRequirementWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    /**
     * Tag on the message built in aliPay's worker thread; it tells handleMessage that msg.obj is
     * the Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    // Any status other than "9000", including a missing one, goes to the else
                    // branch and shows the result's "memo" text as a toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 判断resultStatus 为9000则代表支付成功
                        Log.e("hbc", "handleMessage: " + resultStatus);
                        getDataFromServe();
                        showDialog();
                        ShowMessage.showToast(HotRequirementWebViewActivity.this, "支付成功");

                    } else {
                        Log.e("hbc", "handleM11111essage: " + resultStatus);
                        ShowMessage.showToast(HotRequirementWebViewActivity.this, result.get("memo"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    private PaySuccessReceiver paySuccessReceiver;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The loading indicator is dismissed in onPageFinished or when a non-tel link is loaded.
        showLoading();
        registWx();
        // Registered here and unregistered in onDestroy, which checks for null first.
        initPaySuccessReceiver();
        titleTv.setText("详情");
        StatusBarUtil.setTranslucentForImageView(this, 0, null);//设置顶部图片在导航条下面
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_h5_close);
        backTv.setText("");
        tv_vip.setVisibility(View.GONE);
        seNextTv.setVisibility(View.GONE);
        backTv.setVisibility(View.GONE);
        backTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//只放右边

        loadUrl = getIntent().getStringExtra("url");
        final WebSettings settings = webView.getSettings();
        // Network images stay blocked until onPageFinished turns them back on, so the page text
        // shows first.
        settings.setBlockNetworkImage(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);//支持js

        webView.setWebChromeClient(new Title());
        // Page scripts reach MJavascriptInterface as window.Top, for example Top.payment(id).
        webView.addJavascriptInterface(new MJavascriptInterface(this), "Top");

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Unblocks the images held back in initViews and switches on automatic image
                // loading if it is off.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }

                addImageClickListener(view);
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                if (url.startsWith("tel:")) {
                    String mobile = url.substring(Math.max(url.lastIndexOf("/"), url.indexOf(":")) + 1);
                    Log.e("mobile----------->", mobile);
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intent.setData(data);

                    // ACTION_CALL needs CALL_PHONE; without it the permission is requested with
                    // request code 1 and this tap does not dial.
                    if (ActivityCompat.checkSelfPermission(HotRequirementWebViewActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(HotRequirementWebViewActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                                1);
                    }

                } else {
                    // Returning true below, after loading the link here, keeps every non-tel link
                    // inside this WebView.
                    view.loadUrl(url);
                    dismissLoading();

                }
                return true;
            }

        });//实现h5页面的跳转展示在app内


        webView.loadUrl(loadUrl);

    }


    private void registWx() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    // 注入js函数监听
    private void addImageClickListener(WebView view) {
        String javascript = "javascript:" +
                "(function aclick(self){" +
                "alert(self.getAttribute('pay_type'));" +
                "    {  " +
                "        window.imagelistener.openImage(this.src);  " +
                "    }  " +
                "}})()";

        view.loadUrl(javascript);
    }


    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    public class MJavascriptInterface {
        private Context context;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * The order id from the page script is passed unchanged to whichever payment method the
         * user picks.
         */
        @JavascriptInterface
        public void payment(String arg) {
            Log.e("TAG", "id" + arg);
            final String id = arg;
            final ChoosePayDialog dialog = new ChoosePayDialog();
            dialog.setOnAliPayBtnClickListener(() -> aliPay(id));
            dialog.setOnWxPayBtnClickListener(() -> wxPay(id));
            dialog.show(getSupportFragmentManager());
        }


    }


    /**
     * backIV steps back through the WebView history before finishing; backTV is hidden in
     * initViews and finishes at once; tv_vip opens the payment dialog with an empty order id.
     */
    @OnClick({R.id.backIV, R.id.backTV, R.id.tv_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                //如果web可以返回，则点击返回时会返回上一个网页，否则结束该界面
                if (webView.canGoBack()) {//是否能回退
                    webView.goBack();//返回一级

                } else {
                    finish();
                }


                break;
            case R.id.backTV:
                finish();
                break;
            case R.id.tv_vip:

                final ChoosePayDialog dialog = new ChoosePayDialog();
                dialog.setOnAliPayBtnClickListener(() -> aliPay(""));
                dialog.setOnWxPayBtnClickListener(() -> wxPay(""));
                dialog.show(getSupportFragmentManager());
                break;

        }
    }

    /**
     * Runs the same success steps as the Alipay "9000" branch whenever the
     * "com.fat.fatrabbit.doneService" broadcast arrives while the activity is registered.
     */
    private class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("hbc", "onReceive: h");
            getDataFromServe();
            showDialog();
            ShowMessage.showToast(HotRequirementWebViewActivity.this, "支付成功");


        }
    }

    private void initPaySuccessReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fat.fatrabbit.doneService");
        paySuccessReceiver = new PaySuccessReceiver();
        Log.e("hbc", "onReceive:12 h");
        registerReceiver(paySuccessReceiver, filter);
    }

    /**
     * Sends order_id with type and types both set to 2; the mapped response is a JSON string whose
     * appid, partnerid, prepayid, package, noncestr, timestamp and sign fill the PayReq. No
     * success step follows sendReq in this method.
     */
    private void wxPay(String orderId) {

        HashMap<String, Object> params = new HashMap<>();
        Log.e("HBC", "wxPay: " + orderId);
        params.put("order_id", orderId);
        params.put("type", 2);
        params.put("types", 2);
        ApiClient.getApi()
                .wxPayOrder(params)
                .map(ApiClient::map)
                .subscribe(orders -> {
                    // A null order string is treated as a failed order: a toast is shown and the
                    // progress indicator is closed.
                    if (orders != null) {
                        // 拉起微信支付
                        JSONObject wxJson = JSONObject.parseObject(orders);
                        PayReq req = new PayReq();
                        req.appId = wxJson.getString("appid");
                        req.partnerId = wxJson.getString("partnerid");
                        req.prepayId = wxJson.getString("prepayid");
                        req.packageValue = wxJson.getString("package");
                        req.nonceStr = wxJson.getString("noncestr");
                        req.timeStamp = wxJson.getString("timestamp");
                        req.sign = wxJson.getString("sign");
                        msgApi.sendReq(req);
                    } else {
                        ShowMessage.showToast(this, "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, error -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(this, "下单失败");
                });

    }

    private void aliPay(String orderId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("type", 2);
        params.put("types", 2);
        ApiClient.getApi()
                .aliPayOrder(params)
                .map(ApiClient::map)
                .subscribe(orders -> {
                    if (orders != null) {
                        // The progress indicator is closed before Alipay takes over the screen.
                        ProgressUtils.dismiss();
                        // 拉起支付宝
                        final String orderInfo = orders;   // 订单信息

                        // payV2 blocks until the user finishes in Alipay, so it runs on its own
                        // thread and sends the result to handler with SDK_PAY_FLAG.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(HotRequirementWebViewActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ShowMessage.showToast(this, "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, error -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(this, "下单失败");
                });

    }

    /**
     * The right button opens a call dialog with the contact from the session's base config, or
     * just closes if that config is not loaded yet; the close callback does nothing.
     */
    private void showDialog() {

        new TwoBtnFatDialog(this, "您已支付成功，平台会主动联系您进行后续跟进，请您耐心等待～或拨打：400-000000联系我们！", "确定", "联系我们") {
            @Override
            protected void onGo() {
                if (mSession.getBaseConfig() != null)
                    MyUiUtils.showCallDialog(mSession.getBaseConfig().getContact(), mContext);
                dismiss();
            }

            @Override
            protected void onLeft() {
                dismiss();
            }

            @Override
            protected void onClose() {

            }
        }.show();
    }

    /**
     * Stores the fetched user info in mSession; onError is empty, so on failure the session keeps
     * its earlier user info.
     */
    public void getDataFromServe() {
        ApiClient.getApi()
                .userInfo()
                .map(ApiClient::map)
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        mSession.setUserInfo(userInfo);
                        Log.e("hbc", "onNext: " + userInfo.getIs_demand());

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Balances the registerReceiver call in initPaySuccessReceiver.
        super.onDestroy();
        if (paySuccessReceiver != null)
            unregisterReceiver(paySuccessReceiver);
    }

    /**
     * Replaces the "详情" title set in initViews with each loaded page's own title.
     */
    public class Title extends WebChromeClient {
        //获取设置动态标题
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            titleTv.setText(title);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_detail;
    }
}
