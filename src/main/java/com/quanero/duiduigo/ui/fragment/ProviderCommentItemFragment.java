/*
 * Shows a paged list of EvaluatedBean comments of one IndicatorType, fetched from the server, with
 * pull-to-refresh and load-more. newInstance stores the type in the arguments, and initViews reads
 * it back, builds the list and attaches the refresh listeners. onResume and pull-to-refresh reset
 * page to 1, while load-more moves page forward by one. getDataFromServer sends the type and page,
 * and its subscriber either rebuilds or extends unCommentList depending on page. Tapping a row
 * opens the goods detail screen for that row's goods id.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.EvaluatedBean;
import com.quanero.duiduigo.model.IndicatorType;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.adapter.CommentListitem1Adapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProviderCommentItemFragment extends BaseFragment{

    @BindView(R.id.serviceRlv)
    RecyclerView serviceRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Set from the "type" argument in handleIntent. Every fetch dereferences it, so handleIntent
     * must run before any request.
     */
    private IndicatorType types;
    private Bundle mArguments;
    private CommentListitem1Adapter mCommentListAdapter;
    /**
     * Page sent with the next request. A value of 1 makes onNext clear the list first, and higher
     * values append; two load-more calls from a fresh list leave it at 3.
     */
    private int page= 1;
    /**
     * Rows collected across all pages loaded so far. This same list is handed to the adapter after
     * each non-empty page.
     */
    private List<EvaluatedBean> unCommentList = new ArrayList<>();//未评价列表


    public static ProviderCommentItemFragment newInstance(IndicatorType type) {
        ProviderCommentItemFragment fragment = new ProviderCommentItemFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // handleIntent runs first because the refresh listeners and onResume both end in
        // getDataFromServer, which reads types.
        handleIntent();
        initContentList();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means each return to the fragment reloads page 1 and drops any pages
        // appended earlier.
        page = 1;
        getDataFromServer();
    }

    private void handleIntent(){
        mArguments = getArguments();
        types = (IndicatorType) mArguments.getSerializable("type");
    }

    private void initRefreshLayout(){
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            page = 1;
            getDataFromServer();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            page+=1;
            getDataFromServer();
        });
    }

    private void initContentList(){
        // The adapter starts with no data; rows reach it only through setDatas in onNext.
        mCommentListAdapter = new CommentListitem1Adapter(getContext(), R.layout.item_comment_list1, null);
        serviceRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        serviceRlv.setAdapter(mCommentListAdapter);
        serviceRlv.addItemDecoration(new SpacesItemDecoration(0, 30));
        mCommentListAdapter.setOnItemClickListener((parent, view, holder, position, data) -> {
            EvaluatedBean evaluatedBean= (EvaluatedBean) data;
            GoodsDetailActivity.startGoodsDetailActivity(mActivity, evaluatedBean.getGoods_id());
        });
    }

    private void addShopCart(String goodsId){
    }


    private void getDataFromServer(){
        Map<String, Object> map = new HashMap<>();
        map.put("type", types.getType());
        map.put("page", page);
        ApiClient.getApi().myComments(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<EvaluatedBean>>() {
                    @Override
                    public void onCompleted() {
                        // onLoad runs on both completion and error, so the refresh layout is
                        // handled the same way however the request ends.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onNext(List<EvaluatedBean> myev) {
                        // Page 1 is a fresh load, so rows from earlier pages are dropped before
                        // the new ones are added.
                        if (page == 1){
                            unCommentList.clear();
                        }
                        if(myev != null && myev.size() > 0){
                            emptyRl.setVisibility(View.GONE);
                            unCommentList.addAll(myev);
                            mCommentListAdapter.setDatas(unCommentList);
                        } else {
                            // An empty later page leaves the existing rows in place; the empty
                            // view only appears when the first page has nothing.
                            if (page == 1){
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more stays enabled only while the latest response had at least one
                        // item. A null or empty page turns it off until a later non-empty response
                        // turns it on again.
                        refreshLayout.setEnableLoadMore(!((myev==null)||myev.size()<=0));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_provider_service;
    }

}
