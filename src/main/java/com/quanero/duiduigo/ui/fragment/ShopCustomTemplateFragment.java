/*
 * Shows a paged two-column grid of template goods and lets the user pay for an item with Alipay or
 * WeChat Pay. initViews reads the base config, creates the WeChat API, registers two broadcast
 * receivers, sets up the grid and load-more, and fetches page 1. Each load-more advances page and
 * appends rows. The Alipay result comes from a worker thread through handler. Broadcasts with the
 * success action reload from page 1, and the failure action only dismisses the progress indicator.
 * After Alipay success, a dialog can offer to dial the contact number from the base config.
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

/**
 * 商城 自定义模板
 */
public class ShopCustomTemplateFragment extends BaseFragment {

    @BindView(R.id.shopsListRlv)
    RecyclerView shopsListRlv;

    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;

    /**
     * Page sent with the next request. It starts at 1, goes up by one before each load-more, and
     * is reset to 1 after a payment success so the first page replaces the list.
     */
    private int page = 1;

    /**
     * Rows of every loaded page so far; cleared when a response arrives while page is 1.
     */
    private List<ShopTemplate.DataBean> goodsList = new ArrayList<>();

    private ShopTemplateAdapter shopTemplateAdapter;//商品列表Adapter

    /**
     * Read once in initViews; its contact number is offered in the call dialog after a payment
     * success.
     */
    private BaseConfig mBaseConfig;

    private IWXAPI msgApi;//微信

    /**
     * The what value that tags the Alipay result message posted from the pay thread to handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private PaySuccessReceiver paySuccessReceiver;

    private PayFailedReceiver payFailedReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_free_template;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Views, adapter and listeners are set up before getDataFromServer, so they exist when the
        // first response arrives.
        mBaseConfig = mSesson.getBaseConfig();
        registWx();
        initPaySuccessReceiver();
        initPayFailedReceiver();
        initGoodsList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initGoodsList() {
        shopsListRlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Starts with null data; rows arrive through setDatas after the first non-empty page.
        shopTemplateAdapter = new ShopTemplateAdapter(getContext(), null);
        shopsListRlv.setAdapter(shopTemplateAdapter);
        shopTemplateAdapter.setAddCartListener(new ShopTemplateAdapter.AddCartListener() {
            @Override
            public void addTocart(ShopTemplate.DataBean data) {
                // An item whose payStatus is 1 opens no payment dialog.
                if (data != null && data.getPayStatus() == 1) return;
                ChoosePayDialog choosePayDialog = new ChoosePayDialog();
                // Each button starts its payment flow with the item's id as the order id.
                choosePayDialog.setOnAliPayBtnClickListener(() -> {
                    aliPay(data.getId());
                });
                choosePayDialog.setOnWxPayBtnClickListener(() -> {
                    wxPay(data.getId());
                });
                choosePayDialog.show(getFragmentManager());
            }
        });
    }

    //注册微信
    private void registWx() {
        // Created once here and reused by wxPay to send payment requests.
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    private void initRefreshLayout() {
        // Each load-more request moves page up by one before fetching, for example from 2 to 3.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    /**
     * Requests the current page with type 2. onNext clears the rows when page is 1, appends
     * non-empty results, and turns load-more off once a page returns null or empty. onCompleted
     * and onError both end the refresh layout's loading state.
     */
    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("page", page);
        ApiClient.getApi().activity(params).subscribe(new Subscriber<ShopTemplate>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }
            @Override
            public void onError(Throwable e) {
                // Errors are only logged; concatenating with "" turns a null message into the text
                // "null".
                Log.i("ShopFreeTemplate", "" + e.getMessage());
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onNext(ShopTemplate shopTemplate) {
                // Example: page 1 returns 10 rows, so the list holds 10; page 2 returns none, so
                // the list stays at 10 and load-more is switched off.
                if (page == 1) {
                    goodsList.clear();
                }
                if (shopTemplate.getData() != null && shopTemplate.getData().size() > 0) {
                    goodsList.addAll(shopTemplate.getData());
                    shopTemplateAdapter.setDatas(goodsList);
                }
                mallSRL.setEnableLoadMore(!(shopTemplate.getData() == null || shopTemplate.getData().size() <= 0));
            }
        });
    }

    /**
     * Requests WeChat payment parameters for the order with type 3, parses the returned JSON and
     * sends them as a PayReq through msgApi. No payment outcome is handled in this method.
     */
    private void wxPay(int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("type", 3);
        ApiClient.getApi()
                .wxPayOrder(params)
                .map(ApiClient::map)
                .subscribe(payInfo -> {
                    if (payInfo != null) {
                        // Each JSON key fills one PayReq field; fastjson's getString returns null
                        // for a missing key.
                        JSONObject jsonObject = JSONObject.parseObject(payInfo);
                        PayReq payReq = new PayReq();
                        payReq.appId = jsonObject.getString("appid");
                        payReq.partnerId = jsonObject.getString("partnerid");
                        payReq.prepayId = jsonObject.getString("prepayid");
                        payReq.packageValue = jsonObject.getString("package");
                        payReq.nonceStr = jsonObject.getString("noncestr");
                        payReq.timeStamp = jsonObject.getString("timestamp");
                        payReq.sign = jsonObject.getString("sign");
                        msgApi.sendReq(payReq);
                    } else {
                        ShowMessage.showToast(getContext(), "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, e -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(getContext(), "下单失败");
                });
    }

    /**
     * Requests an Alipay order string for the order with type 3 and runs PayTask.payV2 on a new
     * thread. The result map is posted to handler, so the UI work after payment happens on the
     * handler's thread, not on the worker.
     */
    private void aliPay(int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("type", 3);
        ApiClient.getApi()
                .aliPayOrder(params)
                .map(ApiClient::map)
                .subscribe(payInfo -> {
                    if (payInfo != null) {
                        ProgressUtils.dismiss();
                        // 必须异步调用
                        Thread payThread = new Thread() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(getActivity());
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
                }, e -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(getContext(), "下单失败");
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    String resultStatus = map.get("resultStatus");
                    String memo = map.get("memo");
                    // Only resultStatus "9000" takes the success path: success dialog, then reload
                    // from page 1. Any other status shows the memo text as a toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showDialog();
                        // Reloads from the first page so the list is replaced rather than appended.
                        page = 1;
                        getDataFromServer();
                        // Runs right after the request is sent, before its response; the new rows
                        // come later through onNext.
                        shopTemplateAdapter.notifyDataSetChanged();
                    } else {
                        ShowMessage.showToast(getContext(), memo);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Registered on the host activity and removed in onDestroyView. Its broadcast reloads the list
     * from page 1.
     */
    private void initPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fat.fatrabbit.doneService");
        paySuccessReceiver = new PaySuccessReceiver();
        getActivity().registerReceiver(paySuccessReceiver, intentFilter);
    }

    private class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same reload as the Alipay success path, but without the success dialog.
            page = 1;
            getDataFromServer();
            shopTemplateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registered on the host activity and removed in onDestroyView. Its broadcast only dismisses
     * the progress indicator.
     */
    private void initPayFailedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fat.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        getActivity().registerReceiver(payFailedReceiver, intentFilter);
    }

    private class PayFailedReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            ProgressUtils.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (paySuccessReceiver != null) {
            getActivity().unregisterReceiver(paySuccessReceiver);
        }
        if (payFailedReceiver != null) {
            getActivity().unregisterReceiver(payFailedReceiver);
        }
    }

    /**
     * 提示成功
     */
    private void showDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View dialogView = View.inflate(getContext(), R.layout.dialog_paysuccess, null);
        dialog.setView(dialogView);
        dialog.show();
        dialogView.findViewById(R.id.image_del_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        dialogView.findViewById(R.id.btn_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no base config, this button does nothing.
                if (mBaseConfig != null) {
                    showCallDialog(mBaseConfig.getContact());
                }
            }
        });
    }
    /**
     * Asks whether to dial the contact. The positive button opens the dialer with the number
     * filled in; the negative button only closes the dialog.
     */
    private void showCallDialog(String contact) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + contact + "？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The colors are set after show() because AlertDialog's getButton returns the buttons only
        // once the dialog has been created.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }
}
