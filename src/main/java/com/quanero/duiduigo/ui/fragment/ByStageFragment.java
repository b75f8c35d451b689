/*
 * Shows a paged list of financing entries for the type id passed in through newInstance, with
 * pull-to-refresh and load-more. initViews reads the id, starts the first request, then sets up
 * the adapter and the refresh listeners. Every request goes through getContentList, which sends
 * the shared page counter and merges the response into financingList. Page 1 replaces the rows and
 * later pages append to them, while a failed load-more rolls the counter back. Tapping an entry
 * opens its detail screen by id.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Financing;
import com.quanero.duiduigo.model.FunDetail;
import com.quanero.duiduigo.model.FunTitle;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.FinacingDetailActivity;
import com.quanero.duiduigo.ui.adapter.FinancingAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ByStageFragment extends BaseFragment {

    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;


    private FinancingAdapter financingAdapter;
    private List<FunTitle> mData;
    private FunDetail mFunDetail;
    private String mId;
    /**
     * One-based page counter shared by refresh, load-more and the response handler.
     */
    private int page = 1;
    /**
     * Rows collected across all loaded pages; the whole list is handed to the adapter after each
     * response.
     */
    List<Financing> financingList = new ArrayList<>();


    /**
     * Stores the id under the key "id", which handleIntent reads back.
     */
    public static ByStageFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        ByStageFragment fragment = new ByStageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //===================初始化intent
    private void handleIntent() {
        Bundle arguments = getArguments();
        // Expects the arguments set by newInstance; mId becomes the type_id request parameter.
        mId = arguments.getString("id");
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_financing;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        handleIntent();
        getContentList();
        initContentList();
        initRefershLayout();
    }


    private void initRefershLayout() {
        refreshLayout.setOnRefreshListener((layout) -> {
            // Resetting to page 1 makes onNext clear the old rows before adding the new ones.
            page = 1;
            getContentList();
        });
        refreshLayout.setOnLoadMoreListener((layout) -> {
            // The page is raised before the request and lowered again if the request fails.
            page++;
            getContentList();
        });
    }

    /**
     * ====================================================================================================   获取列表
     */
    private void getContentList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("type_id", mId);
        ApiClient.getApi()
                .fundList(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<FunDetail>() {
                    @Override
                    public void onCompleted() {
                        // Stops the refresh or load-more indicator once the request completes.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        // Example: load-more raises page from 2 to 3; if that fails page returns
                        // to 2, so the next load-more asks for 3 again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(FunDetail funDetail) {
                        // A null body leaves the rows and the load-more setting unchanged;
                        // onCompleted still stops the indicator.
                        if (funDetail == null) {
                            return;
                        }
                        // Page 1 is either the first load or a refresh, so earlier rows are
                        // dropped.
                        if (page == 1) {
                            financingList.clear();
                        }
                        List<Financing> fList = funDetail.getList();
                        if (fList != null && fList.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            financingList.addAll(fList);
                        } else if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        financingAdapter.setDatas(financingList);
                        // Load-more switches off after an empty or null page and only comes back
                        // after a later non-empty response, such as one from a refresh.
                        refreshLayout.setEnableLoadMore(fList != null && fList.size() > 0);
                    }
                });
    }

    /**
     * ==============================================================================================   内容
     */
    private void initContentList() {
        // Starts with no data; getContentList fills it through setDatas.
        financingAdapter = new FinancingAdapter(getContext(), R.layout.item_financing, null);
        financingRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        financingRlv.setAdapter(financingAdapter);
        financingRlv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        financingAdapter.setOnItemClickListener((view, itemView, holder, position, data) -> {
            // The cast holds because the adapter is only given Financing rows.
            Financing financing = (Financing) data;
            FinacingDetailActivity.startFinacingDetailActivity(getContext(), financing.getId());
        });
    }
}
