/*
 * Shows one kind of paged list, picked by i, in a pull-to-refresh RecyclerView. Each load sends
 * page and i as "type" to applyList. onNext clears financingList on page 1, appends the page's
 * rows and hands the whole list to ApplicationAdapter, and an empty first page shows emptyRl.
 * Pull-down resets page to 1 and pull-up advances it, both through getDataFromServer. The running
 * request is cancelled in onDestroyView before the bound views are released.
 */
package com.quanero.duiduigo.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ShopBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ApplicationAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

@SuppressLint("ValidFragment")
public class ApplicationFragment extends BaseFragment {
    @BindView(R.id.goodsOrderRV)
    RecyclerView goodsOrderRV;
    @BindView(R.id.goodsOrderSRL)
    SmartRefreshLayout goodsOrderSRL;
    @BindView(R.id.imgview)
    ImageView imgview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    private ApplicationAdapter applicationAdapter;
    /**
     * This is the 1-based page last requested. For example, if a pull-up from page 1 asks for page
     * 2 and the request fails, onError drops page back to 1, so the next pull-up asks for 2 again.
     */
    private int page = 1;
    /**
     * Holds all rows loaded so far across pages. It is cleared only when a page-1 response
     * arrives, so a refresh keeps the old rows on screen until new data replaces them.
     */
    private List<ShopBean> financingList = new ArrayList<>();
    private int i = 0;
    Unbinder unbinder;
    private Subscription listSubscription;
    public ApplicationFragment() {
    }

    @SuppressLint("ValidFragment")
    public ApplicationFragment(int i) {
        super();
        // Sent as "type" with every applyList request, so one class can serve several list kinds.
        // It is kept in the arguments too, so a fragment the system recreates lists the same kind.
        this.i = i;
        Bundle args = new Bundle();
        args.putInt("type", i);
        setArguments(args);
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        i = getArguments().getInt("type");
        // Runs only once the views are bound, since initData reads tv_title, goodsOrderSRL and
        // goodsOrderRV.
        initData();
    }

    private void initData() {
        tv_title.setText("咦？这里好像什么也没有喔~");
        initRefershLayout();
        getDataFromServer();
        // Starts with no rows; setDatas in onNext supplies financingList once a response arrives.
        applicationAdapter = new ApplicationAdapter(mActivity, R.layout.item_xiaodian, null);
        goodsOrderRV.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsOrderRV.setAdapter(applicationAdapter);
    }

    private void initRefershLayout() {
        //下拉刷新
        goodsOrderSRL.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getDataFromServer();
        });
        //上拉加载
        goodsOrderSRL.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("type", i);
        // Only the latest request's subscription is kept, and that is the one onDestroyView
        // cancels.
        listSubscription = ApiClient.getApi().applyList(params).subscribe(new Subscriber<BaseResponse<List<ShopBean>>>() {
            @Override
            public void onCompleted() {
                // onLoad is called from both terminal callbacks, so the refresh layout is handed
                // back whether the request succeeds or fails.
                SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more asks for the same page again next time.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(goodsOrderSRL);
                ShowMessage.showToast(mActivity, e.toString());
            }

            @Override
            public void onNext(BaseResponse<List<ShopBean>> response) {
                if (response == null) {
                    // A null response leaves page, list and empty view untouched.
                    return;
                }
                if (page == 1) {
                    financingList.clear();
                }
                // An empty or null data list shows the empty view on page 1; a later empty page
                // keeps the rows already shown.
                if (response!=null&&response.getData()!=null&&response.getData().size() > 0) {
                    emptyRl.setVisibility(View.GONE);
                    financingList.addAll(response.getData());
                } else if (page == 1) {
                    emptyRl.setVisibility(View.VISIBLE);
                }
                applicationAdapter.setDatas(financingList);
                // Load-more stays on only while the last page brought rows; an empty or null page
                // turns it off until a refresh returns data.
                goodsOrderSRL.setEnableLoadMore(response.getData() != null && response.getData().size() > 0 ? true : false);
            }
        });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view from the base class; every other method here
        // reads these fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // A list request still running is dropped with the views it would fill.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the request is cancelled first: a late
        // onNext would otherwise reach emptyRl and goodsOrderSRL after they are cleared.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        // Every id bound above must be in this layout, because the required lookups fail
        // otherwise.
        return R.layout.fragment_application;
    }
}
