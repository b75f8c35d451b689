/*
 * Shows a paginated two-column grid of shop templates requested with type 1, and lets the user pay
 * for an item through Alipay or WeChat. initViews sets everything up in order: it reads the
 * config, registers the WeChat API and the two broadcast receivers, builds the grid and its pay
 * listener, adds the load-more listener and then requests the first page. The page field is shared
 * state. Load-more increments it, a failed request rolls it back, and a successful payment or a
 * success broadcast resets it to 1 so the next response replaces the list instead of appending to
 * it. Alipay results come back from a worker thread as SDK_PAY_FLAG messages to the handler. After
 * sendReq, the fragment only reacts to WeChat payments through the two broadcasts.
 */
package com.quanero.duiduigo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.ralvonia.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.ShopTemplate;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ShopTemplateAdapter;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.ChoosePayDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ShopFreeTemplateFragment extends BaseFragment {

    /**
     * The what value that marks Alipay result messages; handleMessage acts on no other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.shopsListRlv)
    RecyclerView shopsListRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    private ShopTemplateAdapter shopTemplateAdapter;
    /**
     * 1-based page number sent with each request; when it is 1, onNext clears goodsList before
     * adding the response.
     */
    private int page = 1;
    /**
     * Items from every loaded page in order; the adapter is handed this same list each time a
     * non-empty page arrives.
     */
    private List<ShopTemplate.DataBean> goodsList = new ArrayList<>();
    private IWXAPI msgApi;
    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;
    private BaseConfig mBaseConfig;

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Read once here; it is used only for the contact number in the payment-success dialog,
        // which does nothing when it is null.
        mBaseConfig = mSesson.getBaseConfig();
        registWx();
        initPaySuccessReceiver();
        initPayFailedReceiver();
        // Must run before getDataFromServer, because onNext calls setDatas on the adapter created
        // here.
        initGoodsList();
        initRefreshLayout();
        getDataFromServer();
    }


    private void registWx() {
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 初始化商品列表
     */
    private void initGoodsList() {

        shopsListRlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter starts with no data until the first response arrives.
        shopTemplateAdapter = new ShopTemplateAdapter(getContext(), null);
        shopsListRlv.setAdapter(shopTemplateAdapter);
        shopTemplateAdapter.setAddCartListener(new ShopTemplateAdapter.AddCartListener() {
            @Override
            public void addTocart(ShopTemplate.DataBean goodsSearch) {
                // An item whose payStatus is 1 opens no dialog; any other status offers the two
                // payment methods.
                if (goodsSearch != null) {
                    int payStatus = goodsSearch.getPayStatus();
                    if (payStatus == 1) {
                        return;
                    }
                }
                ChoosePayDialog choosePayDialog = new ChoosePayDialog();
                // Either button sends the item's id to the server as order_id.
                choosePayDialog.setOnAliPayBtnClickListener(() -> aliPay(goodsSearch.getId()));
                choosePayDialog.setOnWxPayBtnClickListener(() -> wxPay(goodsSearch.getId()));
                choosePayDialog.show(getFragmentManager());
            }
        });
    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        // Only load-more is wired. The page is incremented before the request so that it asks for
        // the next page; onError undoes this on failure.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    /**
     * 获取首次数据
     */
    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        // Type 1 is fixed for this list; only the page number changes between requests.
        params.put("type", 1);
        params.put("page", page);
        ApiClient.getApi().activity(params).subscribe(new Subscriber<ShopTemplate>() {
            @Override
            public void onCompleted() {
                // The loading indicator is stopped here and in onError, so it ends whichever way
                // the request finishes.
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onError(Throwable e) {
                Log.i("ShopFreeTemplate", "" + e.getMessage());
                // Rolls the increment back so that the next load-more retries the same page. For
                // example, if page 3 fails, page returns to 2 and the next swipe asks for 3 again;
                // the check keeps it from dropping below 1.
                if (page > 1) page--;
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onNext(ShopTemplate goodsSearch) {
                if (page == 1) {
                    goodsList.clear();
                }
                if (goodsSearch.getData() != null && goodsSearch.getData().size() > 0) {
                    goodsList.addAll(goodsSearch.getData());
                    shopTemplateAdapter.setDatas(goodsList);
                }
                // A null or empty page turns load-more off, so the list ends at the first empty
                // response. For example, if page 4 returns no items, load-more is disabled and
                // page stays 4.
                mallSRL.setEnableLoadMore(goodsSearch.getData() != null && goodsSearch.getData().size() > 0);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A payment result that arrives after the user left the screen is ignored.
            if (getContext() == null) {
                return;
            }
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // After a successful payment, shows the success dialog and reloads from
                        // page 1 so the list reflects the item's new pay status.
                        showDialog();
                        page = 1;
                        getDataFromServer();
                        shopTemplateAdapter.notifyDataSetChanged();
                    } else {
                        // Both non-success branches show the memo text from the Alipay result.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ShowMessage.showToast(getContext(), result.get("memo"));
                        } else {
                            ShowMessage.showToast(getContext(), result.get("memo"));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_free_template;
    }


    /**
     * 微信支付订单
     */
    private void wxPay(int goodId) {
        HashMap<String, Object> params = new HashMap<>();
        // The item id is sent as order_id; type 3 marks a WeChat order here, while aliPay sends
        // type 2.
        params.put("order_id", goodId);
        params.put("type", 3);
        ApiClient.getApi().wxPayOrder(params)
                .map(ApiClient::map)
                .subscribe(wxPayOrderResponse -> {
                    if (wxPayOrderResponse != null) {
                        JSONObject jsonObject = JSONObject.parseObject(wxPayOrderResponse);
                        PayReq request = new PayReq();
                        // Each PayReq field is copied from the server JSON key of matching
                        // meaning; sendReq then hands the request to the WeChat app.
                        request.appId = jsonObject.getString("appid");
                        request.partnerId = jsonObject.getString("partnerid");
                        request.prepayId = jsonObject.getString("prepayid");
                        request.packageValue = jsonObject.getString("package");
                        request.nonceStr = jsonObject.getString("noncestr");
                        request.timeStamp = jsonObject.getString("timestamp");
                        request.sign = jsonObject.getString("sign");
                        msgApi.sendReq(request);
                    } else {
                        ShowMessage.showToast(getContext(), "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, throwable -> {
                    // The toast is skipped when the fragment is no longer attached and has no
                    // context.
                    ProgressUtils.dismiss();
                    if (getContext() != null) {
                        ShowMessage.showToast(getContext(), "下单失败");
                    }
                });

    }

    /**
     * 支付宝支付订单
     */
    private void aliPay(int goodId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", goodId);
        params.put("type", 2);
        ApiClient.getApi().aliPayOrder(params)
                .map(ApiClient::map)
                .subscribe(payInfo -> {
                    if (payInfo != null) {
                        ProgressUtils.dismiss();
                        // payV2 returns only after the payment ends, so it runs on its own thread;
                        // its result goes back through handler so the UI work happens on the main
                        // thread.
                        Thread payThread = new Thread() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(getActivity());
                                //传入要支付的订单信息生成的订单字符串和一个boolean值，表示是否显示加载页面，返回这个订单的支付结果
                                Map<String, String> result = alipay.payV2(payInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };
                        payThread.start();
                    } else {
                        ShowMessage.showToast(getContext(), "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, throwable -> {
                    ProgressUtils.dismiss();
                    if (getContext() != null) {
                        ShowMessage.showToast(getContext(), "下单失败");
                    }
                });
    }

    /**
     * 收到支付成功广播后刷新列表
     */
    private class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same reset-and-reload as the handler's success path, for payments reported by
            // broadcast.
            page = 1;
            getDataFromServer();
            shopTemplateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 收到支付失败广播后关闭进度框
     */
    private class PayFailedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ProgressUtils.dismiss();
        }
    }

    /**
     * Registered on the host activity rather than the fragment, so onDestroyView has to unregister
     * it from that activity.
     */
    private void initPaySuccessReceiver() {
        IntentFilter filter = new IntentFilter();
        //设置接收广播的类型
        filter.addAction("com.fat.fatrabbit.doneService");
        // Kept in a field so that onDestroyView can unregister this exact instance.
        paySuccessReceiver = new PaySuccessReceiver();
        //注册广播
        getActivity().registerReceiver(paySuccessReceiver, filter);
    }

    private void initPayFailedReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fat.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        getActivity().registerReceiver(payFailedReceiver, filter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks skip unregistering a receiver that was never created.
        if (paySuccessReceiver != null) {
            getActivity().unregisterReceiver(paySuccessReceiver);
        }
        if (payFailedReceiver != null) {
            getActivity().unregisterReceiver(payFailedReceiver);
        }
    }

    /**
     * Builds the payment-success dialog. Two of its buttons only close it; the third offers to
     * call customer service.
     */
    private void showDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = View.inflate(getContext(), R.layout.dialog_paysuccess, null);
        dialog.setView(view);
        dialog.show();
        view.findViewById(R.id.image_del_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Opens the call prompt only once the config has loaded; with no config the button does
        // nothing.
        view.findViewById(R.id.btn_look).setOnClickListener(new View.OnClickListener() {// 联系客服
            @Override
            public void onClick(View v) {
                if (mBaseConfig != null) {
                    showCallDialog(mBaseConfig.getContact());
                }
            }
        });

    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    private void showCallDialog(final String phoneNum) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + phoneNum + "？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            // ACTION_DIAL only fills in the dialer, so the app needs no call permission.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
            // NEW_TASK lets the dialer start as its own task from this context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The buttons exist only after show(), so their colours are set after it.
        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnPositive.setTextColor(Color.BLUE);
        btnNegative.setTextColor(Color.BLACK);
    }
}
