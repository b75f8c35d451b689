/*
 * Lists service orders of one integer type, lets the user mark an order's service as done or call
 * its contact, and reloads after changes. Loading starts from lazyLoad, and each response replaces
 * the whole list because there is no paging. A BroadcastReceiver is registered in onAttach and
 * removed in onDetach, and it reloads the list whenever the filtered action is broadcast. Tapping
 * an order opens OrderDetailsActivity with its id and the TYPE_MY_RECEIVE order type.
 */
package com.quanero.duiduigo.ui.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.ralvonia.api.utils.ShowMessage;

import com.ralvonia.ui.widget.recyclerview.CustomerDecoration;
import com.ralvonia.ui.window.ConfirmDialog;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ServiceModel;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.OrderDetailsActivity;
import com.quanero.duiduigo.ui.adapter.MyReceiveOrderAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveOrderFragment extends LazyBaseFragment {
    /**
     * Argument key for the order type, written in newInstance and read in initViews.
     */
    private static final String EXTRA_TYPE = "extra_type";
    @BindView(R.id.serviceOrderSRL)
    SmartRefreshLayout serviceOrderSRL;
    @BindView(R.id.serviceOrderRV)
    RecyclerView serviceOrderRV;

    private List<ServiceModel> orders;
    private MyReceiveOrderAdapter myReceiveServiceOrderAdapter;
    private RefreshReceiver refreshReceiver;
    /**
     * Copied from the arguments in initViews and sent as "type" with every fetch.
     */
    private int type;

    public static ReceiveOrderFragment newInstance(int type) {
        ReceiveOrderFragment f = new ReceiveOrderFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        f.setArguments(args);
        return f;
    }

    @Override
    void lazyLoad() {
        getDataFromServer();
    }

    /**
     * Public so the receiver and the done-service callback can reload the list. Both result
     * branches dismiss the loading indicator and call onLoad. A success hands the whole response
     * to the adapter, replacing the previous rows.
     */
    public void getDataFromServer() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        ApiClient.getApi().serviceorder(map)
                .map(ApiClient::map)
                .subscribe(myServiceOrders -> {
                    dismissLoading();
                    SmartRefreshLayoutUtils.onLoad(serviceOrderSRL);
                    myReceiveServiceOrderAdapter.setDatas(myServiceOrders);
                }, throwable -> {
                    dismissLoading();
                    SmartRefreshLayoutUtils.onLoad(serviceOrderSRL);
                });
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        type = getArguments().getInt(EXTRA_TYPE);
        orders = new ArrayList<>();
        SmartRefreshLayoutUtils.setDisable(serviceOrderSRL);
        // The adapter starts on the empty orders list; later data arrives through setDatas.
        myReceiveServiceOrderAdapter = new MyReceiveOrderAdapter(mActivity, orders);
        myReceiveServiceOrderAdapter.setOnItemClickListener((parent, view, holder, position, data) -> {
            ServiceModel serviceModel = (ServiceModel) data;
            startActivity(new Intent(mActivity, OrderDetailsActivity.class)
                    .putExtra("id", serviceModel.getId())
                    .putExtra("type", OrderDetailsActivity.OrderType.TYPE_MY_RECEIVE));
        });
        myReceiveServiceOrderAdapter.setOperationListener(new MyReceiveOrderAdapter.OperationListener() {
            @Override
            public void doneService(ServiceModel s) {
                showLoading();
                Map<String,Object> map = new HashMap<>();
                map.put("id", s.getId());
                ApiClient.getApi().serviceordercomplete(map)
                        .map(ApiClient::map)
                        .subscribe(i->{
                            dismissLoading();
                            ShowMessage.showToast(mActivity,"完成服务成功");
                            getDataFromServer();
                        }, e->{
                            dismissLoading();
                            ShowMessage.showToast(mActivity,e.getMessage());
                        });
            }

            @Override
            public void contractHim(ServiceModel s) {
                // A null or empty mobile number shows a toast and opens no dialog.
                if (TextUtils.isEmpty(s.getMobile())) {
                    ShowMessage.showToast(mActivity, "暂无联系方式");
                    return;
                }
                new ConfirmDialog(mActivity, "是否拨打：" + s.getMobile() + "?") {
                    @Override
                    public void deleteItem(Dialog dialog) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call. Dialling happens only inside deleteItem, not when the
                        // dialog is shown.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + s.getMobile()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }.show();
            }
        });

        // The list does not dispatch nested scroll events to its parent.
        serviceOrderRV.setNestedScrollingEnabled(false);
        serviceOrderRV.setLayoutManager(new LinearLayoutManager(mActivity));
        serviceOrderRV.addItemDecoration(CustomerDecoration.getDefaultDecoration(mActivity));
        serviceOrderRV.setAdapter(myReceiveServiceOrderAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on the attaching context, so the receiver is live for as long as the fragment
        // stays attached.
        IntentFilter deleteFilter = new IntentFilter();
        deleteFilter.addAction("com.fat.rabbit.order.refersh");
        refreshReceiver = new RefreshReceiver();
        context.registerReceiver(refreshReceiver, deleteFilter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters only if onAttach created the receiver.
        if (refreshReceiver != null) {
            getContext().unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_order;
    }

    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Every broadcast with the filtered action refetches the full list for the current
            // type.
            getDataFromServer();
        }
    }
}
