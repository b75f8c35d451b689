/*
 * Shows a paged list of orders in a RecyclerView inside a SmartRefreshLayout. Every load goes
 * through getDataFromServer, which reads the shared page counter, sends it with the type argument
 * as "status", and picks one of two list endpoints from type1. Callers set page to 1 before a full
 * reload. Load-more raises it by one instead. A page-1 result replaces the shared orders list, and
 * later pages append to it. Full reloads are started by onResume, pull-to-refresh, two broadcast
 * receivers, returning from the order detail screen, and the responses to the adapter's delete,
 * cancel, confirm and notice-shipping callbacks.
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
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsOrderDetail;
import com.quanero.duiduigo.model.OrderListItem;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.activity.MyCommentActivity;
import com.quanero.duiduigo.ui.activity.OrderDetailsActivity;
import com.quanero.duiduigo.ui.activity.PayForActivity;
import com.quanero.duiduigo.ui.adapter.GoodsOrderAdapter;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.InputDeleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class GoodsOrderFragment extends LazyBaseFragment {


    /**
     * Argument key for the value kept in type and sent to the server as "status". The second
     * argument uses the literal key "type" instead.
     */
    private static final String EXTRA_TYPE = "extra_type";
    @BindView(R.id.goodsOrderSRL)
    SmartRefreshLayout goodsOrderSRL;
    @BindView(R.id.goodsOrderRV)
    RecyclerView goodsOrderRV;
    private OrderStatusReceiv mOrderStatusReceiv;
    private GoodsOrderAdapter goodsOrderAdapter;
    /**
     * type comes from EXTRA_TYPE and is sent as the status filter. type1 comes from the "type"
     * argument and picks the endpoint: 2 selects shopOrderList, and any other value, including a
     * missing argument (0), selects orderLocalList.
     */
    private int type, type1;
    private InputDeleDialog mDeleDialog;
    /**
     * The same list instance is given to the adapter and passed back through setDatas. It must be
     * created before initOrderList and before any response arrives.
     */
    private List<OrderListItem> orders;
    private RefreshReceiver refreshReceiver;
    /**
     * Page to request next, starting at 1. Full reloads reset it to 1, load-more raises it first,
     * and a failed load lowers it again, but never below 1.
     */
    private int page = 1;
    private static final int REQUEST_CODE_DETAIL = 1;
    /**
     * Both ints go into the arguments bundle, which initViews reads back. Creating the fragment
     * any other way leaves getArguments() null there.
     */
    public static GoodsOrderFragment newInstance(int extraType,int type) {

        GoodsOrderFragment fragment = new GoodsOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, extraType);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);

        return fragment;
    }
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page, so the list is current again after returning from
        // the pay, comment or goods-detail screens.
        page = 1;
        getDataFromServer();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // getArguments() is null unless newInstance set it, so this line throws for a fragment
        // built with the bare constructor.
        type = getArguments().getInt(EXTRA_TYPE);
        type1 = getArguments().getInt("type");
        Log.e("zxczxczxczczc", "initViews: " + type1);
        // Created before initOrderList so that the adapter and getDataFromServer share this one
        // list.
        orders = new ArrayList<>();
        initRefreshLayout();
        initOrderList();
        initMessageReciver();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_order;
    }

    private void initOrderList() {

        goodsOrderAdapter = new GoodsOrderAdapter(mActivity, orders);
        // Turns off nested scrolling, so the RecyclerView does not dispatch nested-scroll events
        // to its parent.
        goodsOrderRV.setNestedScrollingEnabled(false);
        goodsOrderRV.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsOrderRV.setAdapter(goodsOrderAdapter);

        // Opens the order detail screen for a result, so onActivityResult can reload with
        // REQUEST_CODE_DETAIL. The item data is cast to OrderListItem to get its id.
        goodsOrderAdapter.setOnItemClickListener((view, view1, viewHolder, position, data) ->
                OrderDetailsActivity.startOrderDetailActivityforResult(GoodsOrderFragment.this,
                        ((OrderListItem) data).getId(), OrderDetailsActivity.OrderType.TYPE_GOODS, REQUEST_CODE_DETAIL));

        goodsOrderAdapter.setGoodsOrderOpeartionListener(new GoodsOrderAdapter.GoodsOrderOpeartionListener() {
            @Override
            public void delOrder(OrderListItem shopOrder) {
                Map<String, Object> map = new HashMap<>();
                map.put("order_id", shopOrder.getId());
                ApiClient.getApi().shopOrderDelete(map)
                        .subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {
                                ProgressUtils.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(BaseResponse<String> response) {

                                // A code of 0 counts as success. Any other code shows the server
                                // message and leaves the list as it is.
                                if (response.getCode() == 0) {
                                    ShowMessage.showToast(mActivity, "删除成功");
                                    // Reloads from the first page so the list is rebuilt rather
                                    // than extended.
                                    page = 1;
                                    getDataFromServer();
                                } else {
                                    ShowMessage.showToast(mActivity, response.getMsg());
                                }
                            }
                        });
            }

            @Override
            public void cancelOrder(OrderListItem shopOrder) {
                // Cancelling first asks for confirmation. The cancel request is sent only from the
                // dialog's setNum1 callback, and setNum is left empty.
                mDeleDialog = new InputDeleDialog(mActivity, "确定要取消订单吗？") {

                    @Override
                    protected void setNum1() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("order_id", shopOrder.getId());
                        ApiClient.getApi().shopOrderCancel(map)
                                .subscribe(new Subscriber<BaseResponse<String>>() {
                                    @Override
                                    public void onCompleted() {
                                        ProgressUtils.dismiss();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(BaseResponse<String> response) {

                                        // As with delete, only code 0 reloads the list from page
                                        // 1.
                                        if (response.getCode() == 0) {
                                            ShowMessage.showToast(mActivity, "取消成功");
                                            page = 1;
                                            getDataFromServer();
                                        } else {
                                            ShowMessage.showToast(mActivity, response.getMsg());
                                        }
                                    }
                                });
                    }


                    @Override
                    protected void setNum() {

                    }
                };
                mDeleDialog.show();
            }

            @Override
            public void payOrder(OrderListItem shopOrder) {
                Intent intent = new Intent(mActivity, PayForActivity.class);
                // The pay screen gets only the order id. The list refreshes through onResume when
                // this fragment comes back.
                intent.putExtra("order_id", shopOrder.getId());
                startActivity(intent);
            }

            @Override
            public void confirmOrder(OrderListItem shopOrder) {
                // Confirming sends the notice-shipping request handled in noticeShipping.
                noticeShipping(shopOrder);
            }

            @Override
            public void commentOrder(OrderListItem order) {
                new GoodsOrderDetail().setId(order.getId());
                Intent intent = new Intent(mActivity, MyCommentActivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void buyAgain(OrderListItem order) {
                // Does nothing for a null order or a null or empty goods list. Otherwise it opens
                // the detail of the first goods item only.
                if (order != null && order.getGoods() != null && order.getGoods().size() > 0) {
                    GoodsDetailActivity.startGoodsDetailActivity(getContext(), order.getGoods().get(0).getGoods_id());
                }
            }

            @Override
            public void shouhuo(OrderListItem shopOrder) {
                Map<String, Object> map = new HashMap<>();
                map.put("order_id", shopOrder.getId());
                // Unlike delete and cancel, this callback shows the server message and reloads
                // from page 1 for any response code.
                ApiClient.getApi().shopOrderConfirm(map).subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {
                        ProgressUtils.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("确定收获", "onError: "+e.toString() );
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        ShowMessage.showToast(getActivity(),response.getMsg());
                        page = 1;
                        getDataFromServer();
                    }
                });
            }
        });

    }

    private void initRefreshLayout() {
        // Pull-to-refresh always restarts from the first page, which clears the list when the
        // response arrives.
        goodsOrderSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
        // The page is incremented before the request, and decremented again if the request fails.
        goodsOrderSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    @Override
    void lazyLoad() {

    }

    /**
     * Reloads page 1 when the "com.fat.orderlist" broadcast arrives. It is registered with the
     * view in initMessageReciver.
     */
    public class OrderStatusReceiv extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            page = 1;
            getDataFromServer();

        }
    }

    /**
     * Registered on the hosting activity and unregistered in onDestroyView.
     */
    private void initMessageReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fat.orderlist");
        mOrderStatusReceiv = new OrderStatusReceiv();
        //注册广播
        getActivity().registerReceiver(mOrderStatusReceiv, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Clearing the field after unregistering stops a second onDestroyView from
        // trying again.
        if (mOrderStatusReceiv != null && getActivity() != null) {
            getActivity().unregisterReceiver(mOrderStatusReceiv);
            mOrderStatusReceiv = null;
        }
    }

    public void getDataFromServer() {
        // Both branches build the same status and page request and handle the response the same
        // way. They differ only in the endpoint called.
        if (type1 == 2){
        Map map = new HashMap<>();
        map.put("status", type);
        map.put("page", page);
        // The response passes through ApiClient.map before the subscriber receives it as a list of
        // OrderListItem.
        ApiClient.getApi().shopOrderList(map).map(ApiClient::map)
                .subscribe(new Subscriber<List<OrderListItem>>() {
                    @Override
                    public void onCompleted() {
                        // Ends the layout's refresh or load state. onError does the same, because
                        // onCompleted is not delivered after an error.
                        SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zxczxczxczxxczxc", "onError: "+e.toString() );
                        SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                        // Undoes the increment made by load-more. For example, a failed request
                        // for page 3 sets page back to 2, so the next load-more asks for page 3
                        // again. The guard keeps page at 1 or above.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(List<OrderListItem> shopOrders) {
                        Log.e("zxczxczxczxxczxc", "onNext: "+shopOrders );
                        // Example: page 1 returns 5 items and the list holds 5, then page 2
                        // returns 5 and it holds 10. If page 2 returns nothing, the list stays at
                        // 10 and the empty view is left as it was.
                        if (page == 1) {
                            orders.clear();
                        }
                        if (shopOrders != null && shopOrders.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            orders.addAll(shopOrders);
                        } else {
                            // The empty view is shown only when the first page is empty. An empty
                            // later page keeps the items already shown.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        goodsOrderAdapter.setDatas(orders);
                        // Load-more stays enabled only while the latest response had items. One
                        // empty page turns it off until a later non-empty response turns it back
                        // on.
                        goodsOrderSRL.setEnableLoadMore(shopOrders != null && shopOrders.size() > 0);
                    }
                });
        }else {
            // Any type1 other than 2 lists orders through orderLocalList, with the same paging
            // rules as the branch above.
            Map map = new HashMap<>();
            map.put("status", type);
            map.put("page", page);
            ApiClient.getApi().orderLocalList(map).map(ApiClient::map)
                    .subscribe(new Subscriber<List<OrderListItem>>() {
                        @Override
                        public void onCompleted() {
                            SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("zxczxczxczxxczxc", "onError: "+e.toString() );
                            SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                            if (page > 1) {
                                page--;
                            }
                        }

                        @Override
                        public void onNext(List<OrderListItem> shopOrders) {
                            Log.e("zxczxczxczxxczxc", "onNext: "+shopOrders );
                            if (page == 1) {
                                orders.clear();
                            }
                            if (shopOrders != null && shopOrders.size() > 0) {
                                emptyRl.setVisibility(View.GONE);
                                orders.addAll(shopOrders);
                            } else {
                                if (page == 1) {
                                    emptyRl.setVisibility(View.VISIBLE);
                                }
                            }
                            goodsOrderAdapter.setDatas(orders);
                            goodsOrderSRL.setEnableLoadMore(shopOrders != null && shopOrders.size() > 0);
                        }
                    });
        }
    }


    /**
     * Reloads page 1 on the "com.fat.rabbit.order.refersh" broadcast. It is registered in onAttach
     * and unregistered in onDetach, so it stays active while the fragment is attached, even when
     * it has no view.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            getDataFromServer();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fat.rabbit.order.refersh");
        refreshReceiver = new RefreshReceiver();
        // Registered on the context passed to onAttach, which is the one onDetach reaches through
        // getContext() to unregister it.
        context.registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (refreshReceiver != null) {
            getContext().unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the detail screen reloads page 1, whatever the resultCode, because the
        // order may have changed there.
        if (requestCode == REQUEST_CODE_DETAIL) {
            page = 1;
            getDataFromServer();
        }
    }

    /**
     * The progress dialog is dismissed in onCompleted and in onError.
     */
    private void noticeShipping(OrderListItem shopOrder) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("order_id", shopOrder.getId());
        // The progress dialog is shown before the request is sent.
        ProgressUtils.show(getActivity());
        ApiClient.getApi().shopNoticeShipping(parms)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {
                        ProgressUtils.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressUtils.dismiss();
                        ShowMessage.showToast(getActivity(), String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {

                        // Shows the server message and reloads page 1 for any response code.
                        ShowMessage.showToast(getActivity(), response.getMsg());
                        page = 1;
                        getDataFromServer();
                    }
                });

    }


}
