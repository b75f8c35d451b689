/*
 * Lists a provider's orders of one status, page by page, with pull-to-refresh, load-more and
 * actions on each order: cancel, pay, shipping notice, comment, buy again and confirm receipt.
 * newInstance stores the status and a second type. When that second type is 2 the list comes from
 * shopOrderList; otherwise it comes from orderLocalList, with the same status and page. Resuming,
 * pull-to-refresh, both broadcast receivers, a successful cancel and a shipping-notice response
 * all set page to 1 and call getDataFromServer. A first-page response replaces the orders, later
 * pages append, and a failed request steps the page back.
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
import com.quanero.duiduigo.ui.activity.OffLineServiceOrderDetailActivity;
import com.quanero.duiduigo.ui.activity.PayForActivity;
import com.quanero.duiduigo.ui.adapter.ServiceGoodsOrderAdapter;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.InputDeleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 描述：服务商商品订单列表
 */
public class ServiceGoodsOrderFragment extends LazyBaseFragment {
    @BindView(R.id.goodsOrderSRL)
    SmartRefreshLayout goodsOrderSRL;
    @BindView(R.id.goodsOrderRV)
    RecyclerView goodsOrderRV;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * Next page to request. A page 1 response replaces the list, and a higher page appends to it.
     */
    private int page = 1;
    private ServiceGoodsOrderAdapter goodsOrderAdapter;
    /**
     * Handed to the adapter in initOrderList and only cleared and refilled in place afterwards, so
     * the adapter and this fragment share one list.
     */
    private List<OrderListItem> orders;
    private static final String EXTRA_TYPE = "extra_type";
    private static final int REQUEST_CODE_DETAIL = 1;
    /**
     * Order status sent as "status" in each list request, read from the EXTRA_TYPE argument.
     */
    private int type;
    /**
     * Chooses the list endpoint: 2 uses shopOrderList, and any other value uses orderLocalList. It
     * is read from the "type" argument.
     */
    private int type1;
    private InputDeleDialog mDeleDialog;
    private RefreshReceiver refreshReceiver;
    Unbinder unbinder;
    private OrderStatusReceiv mOrderStatusReceiv;

    /**
     * type is stored under EXTRA_TYPE and type1 under the plain key "type", and initViews reads
     * both back under the same keys.
     */
    public static ServiceGoodsOrderFragment newInstance(int type, int type1) {
        ServiceGoodsOrderFragment goodsOrderFragment = new ServiceGoodsOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putInt("type", type1);
        goodsOrderFragment.setArguments(bundle);
        return goodsOrderFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, including the first time. The
        // initial load happens here, since lazyLoad does nothing.
        page = 1;
        getDataFromServer();
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // getArguments() must not be null here, so the fragment has to be created through
        // newInstance.
        type = getArguments().getInt(EXTRA_TYPE);
        type1 = getArguments().getInt("type");
        Log.e("zxczxczxczczc", "initViews: "+type1 );
        orders = new ArrayList<>();
        initRefreshLayout();
        initOrderList();
        initMessageReciver();
    }


    /**
     * 初始化 订单列表
     */
    private void initOrderList() {
        goodsOrderAdapter = new ServiceGoodsOrderAdapter(mActivity, orders);
        goodsOrderRV.setNestedScrollingEnabled(false);
        goodsOrderRV.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsOrderRV.setAdapter(goodsOrderAdapter);
        goodsOrderAdapter.setOnItemClickListener((itemView, v, dataViewHolder, position, o) -> {
            OrderListItem goodsOrder = (OrderListItem) o;
            // Opens the detail screen with REQUEST_CODE_DETAIL, so coming back from it triggers a
            // reload in onActivityResult.
            OffLineServiceOrderDetailActivity.startOrderDetailActivityforResult(this, goodsOrder.getId(), OffLineServiceOrderDetailActivity.OrderType.TYPE_SERVOCEGOODS, REQUEST_CODE_DETAIL);

        });

        goodsOrderAdapter.setGoodsOrderOpeartionListener(new ServiceGoodsOrderAdapter.GoodsOrderOpeartionListener() {
            @Override
            public void cancelOrder(OrderListItem shopOrder) {

                // The cancel request is sent from the dialog's setNum1 override; setNum does
                // nothing.
                mDeleDialog = new InputDeleDialog(mActivity, "确定要取消订单吗？") {

                    @Override
                    protected void setNum1() {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("order_id", shopOrder.getId());
                        ApiClient.getApi().shopOrderCancel(maps).subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {
                                ProgressUtils.dismiss();
                            }
                            @Override
                            public void onError(Throwable e) {

                            }
                            @Override
                            public void onNext(BaseResponse<String> pay) {
                                // Code 0 means the cancel succeeded, and the list is then reloaded
                                // from page 1. Any other code shows the server's message and
                                // leaves the list as it is.
                                if (pay.getCode() == 0) {
                                    ShowMessage.showToast(mActivity, "取消成功");
                                    page = 1;
                                    // Qualified with the outer class because this runs inside the
                                    // dialog's anonymous subclass.
                                    ServiceGoodsOrderFragment.this.getDataFromServer();
                                }else {
                                    ShowMessage.showToast(mActivity,pay.getMsg());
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
                intent.putExtra("order_id", shopOrder.getId());
                startActivity(intent);
            }

            @Override
            public void confirmOrder(OrderListItem shopOrder) {
                // Handled by noticeShipping, which shows progress, sends the order id and reloads
                // page 1 when a response arrives.
                noticeShipping(shopOrder);
            }

            @Override
            public void commentOrder(OrderListItem shopOrder) {
                GoodsOrderDetail order = new GoodsOrderDetail();
                Intent intent = new Intent(mActivity, MyCommentActivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void delOrder(OrderListItem shopOrder) {
            }

            @Override
            public void buyAgain(OrderListItem shopOrder) {
                // Only the first goods line of the order is opened. A null order, or one with no
                // goods, does nothing.
                if (shopOrder == null || shopOrder.getGoods() == null || shopOrder.getGoods().size() <= 0) {
                    return;
                }
                GoodsDetailActivity.startGoodsDetailActivity(getContext(), shopOrder.getGoods().get(0).getGoods_id());
            }

            @Override
            public void shouhuo(OrderListItem shopOrder) {
                // Sends the order id to confirm receipt and shows the server's message. Unlike
                // cancel, this path does not reload the list.
                Map<String, Object> map = new HashMap<>();
                map.put("order_id", shopOrder.getId());
                ApiClient.getApi().shopOrderConfirm(map).subscribe(new Subscriber<BaseResponse<String>>(){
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
                    }
                });
            }
        });
    }

    /**
     * 初始化刷新空间
     */
    private void initRefreshLayout() {
        // Pull-to-refresh starts again at page 1. Load-more asks for the next page and relies on
        // onError to undo the increment if the request fails.
        goodsOrderSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });

        goodsOrderSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    /**
     * 监听消息，更新UI
     */
    private void initMessageReciver() {
        IntentFilter fil = new IntentFilter();
        fil.addAction("com.fat.orderlist");//匹配action，则进入广播
        mOrderStatusReceiv = new OrderStatusReceiv();
        // The order-status receiver is registered on the activity every time views are set up, and
        // unregistered in onDestroyView.
        getActivity().registerReceiver(mOrderStatusReceiv,fil);
    }
    /**
     * 从服务器获取列表
     */
    public void getDataFromServer() {
        // Both branches send the same status and page map and handle the response the same way;
        // only the endpoint differs.
        if (type1 == 2) {
            Map<String, Object> map = new HashMap<>();
            map.put("status", type);
            map.put("page", page);
            ApiClient.getApi().shopOrderList(map)
                    .map(ApiClient::map)
                    .subscribe(new Subscriber<List<OrderListItem>>() {
                        @Override
                        public void onCompleted() {
                            // Loading is stopped on completion and, for a failed request, in
                            // onError.
                            SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("zxczxczxczxxczxc", "onError: " + e.toString());
                            if (page > 1) {
                                page--;
                            }
                            SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                        }

                        @Override
                        public void onNext(List<OrderListItem> orderLists) {
                            // This logs orderLists before the null check below; a null list
                            // logs as null.
                            Log.e("zxczxczxczxxczxc", "onNext: " + orderLists);
                            // Clearing before the size check means an empty first page also
                            // empties the list and then shows emptyRl.
                            if (page == 1) {
                                orders.clear();
                            }
                            if (orderLists != null && orderLists.size() > 0) {
                                emptyRl.setVisibility(View.GONE);
                                orders.addAll(orderLists);
                            } else {
                                // An empty later page only stops paging: the orders already loaded
                                // stay, and the empty view stays hidden.
                                if (page == 1) {
                                    emptyRl.setVisibility(View.VISIBLE);
                                }
                            }
                            goodsOrderAdapter.setDatas(orders);
                            // Load-more is on only after a page that returned orders. Example: if
                            // page 3 returns nothing, load-more turns off and page stays 3. A
                            // later refresh that returns orders turns it back on.
                            goodsOrderSRL.setEnableLoadMore(orderLists != null && orderLists.size() > 0);
                        }
                    });
        } else {
            // Same paging and empty-view handling as the branch above, but against orderLocalList.
            Map<String, Object> map = new HashMap<>();
            map.put("status", type);
            map.put("page", page);
            ApiClient.getApi().orderLocalList(map)
                    .map(ApiClient::map)
                    .subscribe(new Subscriber<List<OrderListItem>>() {
                        @Override
                        public void onCompleted() {
                            SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("zxczxczxczxxczxc", "onError: " + e.toString());
                            if (page > 1) {
                                page--;
                            }
                            SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                        }

                        @Override
                        public void onNext(List<OrderListItem> orderLists) {
                            Log.e("zxczxczxczxxczxc", "onNext: " + orderLists);
                            if (page == 1) {
                                orders.clear();
                            }
                            if (orderLists != null && orderLists.size() > 0) {
                                emptyRl.setVisibility(View.GONE);
                                orders.addAll(orderLists);
                            } else {
                                if (page == 1) {
                                    emptyRl.setVisibility(View.VISIBLE);
                                }
                            }
                            goodsOrderAdapter.setDatas(orders);
                            goodsOrderSRL.setEnableLoadMore(orderLists != null && orderLists.size() > 0);
                        }
                    });
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fat.rabbit.order.refersh");
        refreshReceiver = new RefreshReceiver();
        // Registered on the context being attached. onDetach unregisters it through getContext().
        context.registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * Reloads the list from page 1 for the refresh action registered in onAttach.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            ServiceGoodsOrderFragment.this.getDataFromServer();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // refreshReceiver is kept after unregistering; a later onAttach replaces it with a new
        // instance.
        if (refreshReceiver != null) {
            getContext().unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after unregistering, so another onDestroyView does not unregister the same
        // receiver twice. initViews registers a fresh one.
        if (mOrderStatusReceiv != null) {
            getActivity().unregisterReceiver(mOrderStatusReceiv);
            mOrderStatusReceiv = null;
        }
    }

    @Override
    void lazyLoad() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code was. page is not reset, so this asks for the current
        // page rather than page 1.
        if (requestCode == REQUEST_CODE_DETAIL) {//订单详情返回
            getDataFromServer();
        }
    }

    /**
     * 提醒发货
     * @param order
     */
    private void noticeShipping(OrderListItem order){
        Map<String,Object> map=new HashMap<>();
        map.put("order_id",order.getId());
        // The progress shown here is dismissed in onCompleted, or in onError when the request fails.
        ProgressUtils.show(getActivity());
        ApiClient.getApi().shopNoticeShipping(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                ProgressUtils.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ProgressUtils.dismiss();
                Log.e("提醒发货", "onError: " + e.toString());
            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                // Any response, whatever its code, shows the server's message and reloads the list
                // from page 1.
                ShowMessage.showToast(getActivity(),stringBaseResponse.getMsg());
                page = 1;
                getDataFromServer();
            }
        });
    }
    /**
     * Reloads the list from page 1 when the order list broadcast arrives.
     */
    public class OrderStatusReceiv extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the receiver callback and starts the same page 1 reload as pull-to-refresh.
            page = 1;
            getDataFromServer();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_order;
    }

}
