/*
 * Shows the service orders of one type from the server, loaded the first time LazyBaseFragment
 * calls lazyLoad. The list is fetched again after a cancel, after a completed service, and
 * whenever a broadcast with the refresh action arrives. The type comes from the arguments bundle
 * written by newInstance. initViews reads it, so initViews must run before any fetch. Each row can
 * open order details, cancel or complete the order, or offer to dial the order's mobile number.
 * The refresh layout gets setDisable at start, and onLoad is called after every list response,
 * whether it succeeds or fails.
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
import android.view.View;

import butterknife.BindView;

import cn.ralvonia.api.utils.ShowMessage;

import com.ralvonia.ui.widget.recyclerview.CustomerDecoration;
import com.ralvonia.ui.widget.recyclerview.listener.OnItemClickListener;
import com.ralvonia.ui.window.ConfirmDialog;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ServiceModel;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.OrderDetailsActivity;
import com.quanero.duiduigo.ui.adapter.MyReceiveServiceOrderAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务订单列表
 */
public class ServiceOrderFragment extends LazyBaseFragment {

    /**
     * Bundle key for the order type, written by newInstance and read back in initViews.
     */
    private static final String EXTRA_TYPE = "extra_type";

    @BindView(R.id.serviceOrderSRL)
    SmartRefreshLayout serviceOrderSRL;
    @BindView(R.id.serviceOrderRV)
    RecyclerView serviceOrderRV;

    /**
     * Sent as the "type" parameter of every list request; it is 0 until initViews reads it from
     * the arguments.
     */
    private int type;
    /**
     * Starting list given to the adapter; fetched results go to setDatas, not into this list.
     */
    private List<ServiceModel> orders;
    private MyReceiveServiceOrderAdapter myReceiveServiceOrderAdapter;
    private RefreshReceiver refreshReceiver;

    /**
     * Keeps the type in the arguments rather than a constructor parameter, so the platform can
     * re-create the fragment with the same type.
     */
    public static ServiceOrderFragment newInstance(int type) {
        ServiceOrderFragment fragment = new ServiceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    void lazyLoad() {
        getDataFromServer();
    }

    /**
     * Requests the orders for the current type and replaces the adapter's rows with the result. On
     * error the rows already shown stay, and only the loading indicators are cleared, with no
     * message to the user.
     */
    private void getDataFromServer() {
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        ApiClient.getApi()
                .myserviceorder(params)
                .map(ApiClient::map)
                .subscribe(list -> {
                    dismissLoading();
                    SmartRefreshLayoutUtils.onLoad(serviceOrderSRL);
                    myReceiveServiceOrderAdapter.setDatas(list);
                }, e -> {
                    dismissLoading();
                    SmartRefreshLayoutUtils.onLoad(serviceOrderSRL);
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_order;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        type = getArguments().getInt(EXTRA_TYPE);

        orders = new ArrayList<>();

        SmartRefreshLayoutUtils.setDisable(serviceOrderSRL);

        myReceiveServiceOrderAdapter = new MyReceiveServiceOrderAdapter(mActivity, orders);
        myReceiveServiceOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, View v, RecyclerView.ViewHolder holder, int position, Object object) {
                // object is the clicked row's ServiceModel; its id and the service order type are
                // passed to the details screen.
                startActivity(new Intent(mActivity, OrderDetailsActivity.class)
                        .putExtra("id", ((ServiceModel) object).getId())
                        .putExtra("type", OrderDetailsActivity.OrderType.TYPE_SERVICE_REQUIR));
            }
        });

        myReceiveServiceOrderAdapter.setOperationListener(new MyReceiveServiceOrderAdapter.OperationListener() {
            @Override
            public void doCancel(ServiceModel s) {
                Map<String, Object> params = new HashMap<>();
                params.put("id", s.getId());
                ApiClient.getApi()
                        .serviceordercancel(params)
                        .map(ApiClient::map)
                        .subscribe(str -> {
                            // After a cancel the list is fetched again so the changed order
                            // state is shown.
                            getDataFromServer();
                        }, e -> {
                            ShowMessage.showToast(mActivity, e.getMessage());
                        });
            }

            @Override
            public void doneService(ServiceModel s) {
                showLoading();
                Map<String, Object> params = new HashMap<>();
                params.put("id", s.getId());
                ApiClient.getApi()
                        .serviceordercomplete(params)
                        .map(ApiClient::map)
                        .subscribe(str -> {
                            dismissLoading();
                            ShowMessage.showToast(mActivity, "完成服务成功");
                            getDataFromServer();
                        }, e -> {
                            dismissLoading();
                            ShowMessage.showToast(mActivity, e.getMessage());
                        });
            }

            @Override
            public void contractHim(ServiceModel s) {
                new ConfirmDialog(mActivity, "是否拨打：" + s.getMobile() + "?") {
                    @Override
                    public void deleteItem(Dialog dialog) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + s.getMobile()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }.show();
            }
        });

        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to a
        // parent.
        serviceOrderRV.setNestedScrollingEnabled(false);
        serviceOrderRV.setLayoutManager(new LinearLayoutManager(mActivity));
        serviceOrderRV.addItemDecoration(CustomerDecoration.getDefaultDecoration(mActivity));
        serviceOrderRV.setAdapter(myReceiveServiceOrderAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fat.rabbit.order.refersh");
        refreshReceiver = new RefreshReceiver();
        context.registerReceiver(refreshReceiver, intentFilter);
    }

    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getDataFromServer();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (refreshReceiver != null) {
            getContext().unregisterReceiver(refreshReceiver);
        }
    }
}
