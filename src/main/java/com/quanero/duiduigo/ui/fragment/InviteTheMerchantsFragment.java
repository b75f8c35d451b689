/*
 * Lists agent applications filtered by a status given at creation, with pull-to-refresh, load-more
 * and an empty-state panel. newInstance stores the status under "page", and initViews reads it
 * into type1 after wiring the refresh listeners and the adapter. Every onResume and every refresh
 * resets page to 1 and reloads; load-more increments page first. The subscriber clears orders on
 * page 1, appends non-empty results, and shows emptyRl when page 1 has nothing. It steps page back
 * on error, so a failed load-more asks for the same page next time.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AgentBean;
import com.quanero.duiduigo.model.OrderListItem;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.InviteTheMerchantsListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class InviteTheMerchantsFragment extends LazyBaseFragment {

    @BindView(R.id.goodsOrderSRL)
    SmartRefreshLayout goodsOrderSRL;
    @BindView(R.id.goodsOrderRV)
    RecyclerView goodsOrderRV;

    private InviteTheMerchantsListAdapter goodsOrderAdapter;
    /**
     * Backing list handed to the adapter through setDatas; cleared only when page 1 is loaded.
     */
    private List<AgentBean.DataBean> orders = new ArrayList<>();
    /**
     * Set to 1 by onResume and by refresh, and increased by load-more; it is sent with the request
     * and decides whether onNext clears the list.
     */
    private int page;

    private final static String EXTRA_TYPE = "extra_type";

    @BindView(R.id.tv_title)
    TextView tv_title;
    Unbinder unbinder;
    /**
     * Status filter read from the "page" argument in initViews and sent as "status".
     */
    private int type1;

    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * The int is stored under the key "page" but becomes the status filter type1, not the page
     * counter.
     */
    public static InviteTheMerchantsFragment newInstance(int page) {
        InviteTheMerchantsFragment invitethemerchantsFragment = new InviteTheMerchantsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        invitethemerchantsFragment.setArguments(bundle);
        return invitethemerchantsFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes every return to this screen reload from the start, replacing
        // the list rather than appending to it.
        page = 1;
        getDataFromServer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invitethelist;
    }


    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        initOrderList();
        // Read here, before the first onResume request, which sends it as the status.
        type1 = getArguments().getInt("page");
        tv_title.setText("您暂时还没有内容哦~");

    }

    private void initOrderList() {
        goodsOrderAdapter = new InviteTheMerchantsListAdapter(mActivity, R.layout.item_invitethemerchants, null);
        goodsOrderRV.addItemDecoration(new SpacesItemDecoration(0, 30));
        goodsOrderRV.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsOrderRV.setAdapter(goodsOrderAdapter);

    }


    private void initRefreshLayout() {
        goodsOrderSRL.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getDataFromServer();
        });

        goodsOrderSRL.setOnLoadMoreListener(refreshlayout -> {
            // Incremented before the request; onError undoes it, so the next load-more retries the
            // same page.
            page++;
            getDataFromServer();
        });

    }

    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        Log.e("waeae", "getDataFromServer: " + type1);
        map.put("status", type1);
        map.put("page", page);
        ApiClient.getApi()
                .agentApplyList(map)

                .subscribe(new Subscriber<AgentBean>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zxczxczxczxxczxc", "onError: " + e.toString());
                        // Only load-more pages are rolled back; for example, a failed page 3
                        // leaves page at 2, while page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                    }

                    @Override
                    public void onNext(AgentBean orderListItemListResponse) {
                        // On page 1 the old rows are dropped even when the new response turns out
                        // empty.
                        if (page == 1) {
                            orders.clear();
                        }
                        // An empty later page leaves the existing rows and the empty panel as they
                        // are; only an empty first page shows emptyRl.
                        if (orderListItemListResponse != null && orderListItemListResponse.getData().size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            orders.addAll(orderListItemListResponse.getData());
                            goodsOrderAdapter.setDatas(orders);
                        } else if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        // Load-more stays enabled only while the last response brought at least
                        // one item, so an empty page ends paging until the next refresh or resume.
                        goodsOrderSRL.setEnableLoadMore((orderListItemListResponse != null && orderListItemListResponse.getData().size() > 0));
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed; a second unbind on the same
        // binding would throw.
        unbinder.unbind();
    }

    private void noticeShipping(OrderListItem orderListItem) {
    }

    @Override
    void lazyLoad() {

    }
}
