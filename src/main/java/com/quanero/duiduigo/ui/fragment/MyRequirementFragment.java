/*
 * Lists the user's requirements in a RecyclerView with pull-to-refresh and load-more, and lets
 * each row be cancelled or opened for editing. getDataFromServer requests the current page,
 * replaces the orders list on page 1 or appends to it otherwise, and advances page only when a
 * full page came back. Refresh, a successful cancel and a refresh broadcast all reset page to 1
 * before calling it. lazyLoad only starts that fetch, which relies on orders and the adapter that
 * initViews creates. A receiver registered in onAttach and removed in onDetach lets other screens
 * trigger a reload.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ralvonia.api.utils.ShowMessage;

import com.ralvonia.ui.widget.recyclerview.CustomerDecoration;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Demand;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.ReleaseRequirementsActivity;
import com.quanero.duiduigo.ui.adapter.MyRequirementAdapter;
import com.quanero.duiduigo.utils.PageUtils;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRequirementFragment extends LazyBaseFragment {
    @BindView(R.id.myRequirementSRL)
    SmartRefreshLayout myRequirementSRL;
    @BindView(R.id.myRequirementRV)
    RecyclerView myRequirementRV;
    /**
     * Step added to page after each full response, so the requested pages go 1, 2, 3.
     */
    private final static int OFFSET=1;
    private static final String EXTRA_STATUS = "extra_status";
    /**
     * Read in initViews from the arguments that newInstance stores.
     */
    private int status;
    /**
     * Next page to request. A value of 1 means the next response replaces the list instead of
     * extending it.
     */
    private int page = 1;
    private List<Demand> orders;
    private MyRequirementAdapter myRequirementAdapter;

    public static MyRequirementFragment newInstance(int status) {
        MyRequirementFragment fragment = new MyRequirementFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void lazyLoad() {
        getDataFromServer();
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        status = getArguments().getInt(EXTRA_STATUS);
        orders = new ArrayList<>();
        // Pull-to-refresh restarts at page 1. Load more reuses the page already advanced by the
        // last full response.
        myRequirementSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
        myRequirementSRL.setOnLoadMoreListener(refreshLayout -> getDataFromServer());
        myRequirementAdapter = new MyRequirementAdapter(mActivity, orders);
        myRequirementAdapter.setOnItemClickListener((parent, view, holder, position, item) -> {

        });
        myRequirementAdapter.setOperationListener(new MyRequirementAdapter.OperationListener() {
            @Override
            public void cancel(Demand bean) {
                showLoading();
                Map<String,Object>map =new HashMap<>();
                map.put("id",bean.getId());
                // On success the list reloads from page 1 so the cancelled item's new state shows.
                // On failure only a toast appears, and the list stays as it is.
                ApiClient.getApi().demandcancel(map)
                        .map(ApiClient::map)
                        .subscribe(s -> {
                            ShowMessage.showToast(mActivity,"取消成功");
                            dismissLoading();
                            page=1;
                            getDataFromServer();
                },e -> {
                    dismissLoading();
                            ShowMessage.showToast(mActivity,"取消失败");
                });
            }

            @Override
            public void modify(Demand bean) {
                // Opens the release screen in edit mode for this requirement, passing its id. The
                // boolean extras select requirement editing.
                startActivity(new Intent(getContext(),ReleaseRequirementsActivity.class)
                        .putExtra( "extra_is_release_service",false)
                        .putExtra("extra_is_edit_require",true)
                        .putExtra("id",bean.getId()));
            }
        });
        myRequirementRV.setNestedScrollingEnabled(false);
        myRequirementRV.setLayoutManager(new LinearLayoutManager(mActivity));
        myRequirementRV.addItemDecoration(CustomerDecoration.getDefaultDecoration(mActivity));
        myRequirementRV.setAdapter(myRequirementAdapter);
    }

    private void getDataFromServer() {
        showLoading();
        Map<String,Object>map =new HashMap<>();
        map.put("status",1);
        map.put("page",page);
        ApiClient.getApi().mydemand(map)
                .map(ApiClient::map)
                .subscribe(data -> {
                    dismissLoading();
                    // Called in both the success and the error path, before the list is touched.
                    SmartRefreshLayoutUtils.onLoad(myRequirementSRL);
                    // page is still 1 here only for a first-page response, so the old rows are
                    // dropped before the new ones are added.
                    if (page==1){
                        orders.clear();
                    }
                    if (data!=null&&data.size()>0){
                        orders.addAll(data);
                    }
                    // The adapter receives the same orders list on every response.
                    myRequirementAdapter.setDatas(orders);
                    if (orders==null||orders.size()<1) {

                    }
                    // A short page means nothing more is left to load. If PageUtils.LIMIT is 10, a
                    // response of 7 rows disables load more and keeps page as it is. A response of
                    // 10 rows moves page from 1 to 2 and keeps load more on.
                    if (data.size() < PageUtils.LIMIT) {
                        myRequirementSRL.setEnableLoadMore(false);
                    } else {
                        page=page+OFFSET;
                        myRequirementSRL.setEnableLoadMore(true);
                        }
                    },e -> {

                    SmartRefreshLayoutUtils.onLoad(myRequirementSRL);
                    dismissLoading();
                    // A failed first page empties the shown list; a failed load more keeps the
                    // rows. page is left unchanged, so a later load more asks for the same page
                    // again.
                    if (page==1){
                        orders.clear();
                        myRequirementAdapter.setDatas(null);
                    }
                    showToast(e.getMessage());

                });
    }


    /**
     * Created and registered in onAttach, so it is null only before the first attach.
     */
    private RefreshReceiver refreshReceiver;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //注册broadcast接收者
        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action reloads the list from page 1.
        filter.addAction("com.fat.rabbit.order.refersh");
        refreshReceiver = new RefreshReceiver();
        // Registered on the attaching context. onDetach unregisters it so the receiver does not
        // outlive the attachment.
        context.registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (refreshReceiver != null) {
            getContext().unregisterReceiver(refreshReceiver);
        }

    }

    /**
     * Inner, non-static class. Each broadcast reloads the list from page 1.
     */
    public class RefreshReceiver extends BroadcastReceiver {

        /**
         * A receiver registered this way is called on the main thread, so it can reset page and
         * start the request directly.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            page=1;
            getDataFromServer();

        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain myRequirementSRL and myRequirementRV for the bindings to
        // succeed.
        return R.layout.fragment_my_requirement;
    }
}
