/*
 * Shows a paged financing list for one type id, fetched from the fund list API. Pull-to-refresh
 * restarts from page 1, and load-more fetches the next page. newInstance stores the id in the
 * arguments; initViews reads it, starts the first request, then builds the list and the refresh
 * listeners. Results accumulate in financingList, and the adapter receives that whole list after
 * each response. An empty-state view appears when the first page has no rows, and tapping a row
 * opens the detail screen with that row's id.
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

public class PassingFragment extends BaseFragment {

    private String mId;

    public static PassingFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        PassingFragment fragment = new PassingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private List<FunTitle> mData;
    private FunDetail mFunDetail;
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    private void handleIntent() {
        // The id becomes the type_id request parameter; it is null if no id was passed.
        mId = getArguments().getString("id");
    }

    @Override
    public void initViews(View fragmentRoot, @Nullable Bundle savedInstanceState) {
        handleIntent();
        getContentList();
        initContentList();
        initRefershLayout();
    }

    private void initRefershLayout() {
        refreshLayout.setOnRefreshListener((layout) -> {
            // Refresh goes back to the first page, so onNext clears the old rows before adding the
            // new ones.
            page = 1;
            getContentList();
        });
        refreshLayout.setOnLoadMoreListener((layout) -> {
            page++;
            getContentList();
        });
    }

    /**
     * One-based page sent with each request; with page at 4, a failed load-more rolls it back to
     * 3.
     */
    private int page = 1;


    /**
     * 分页获取融资列表
     */
    private void getContentList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("type_id", mId);
        ApiClient.getApi().fundList(params).map(ApiClient::map).subscribe(new Subscriber<FunDetail>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more increment so a retry asks for the same page; a failed
                // refresh keeps page at 1.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
            }

            @Override
            public void onNext(FunDetail interfaceContent) {
                // A null body is ignored, leaving the list and the empty view unchanged;
                // onCompleted still ends the loading state.
                if (interfaceContent == null) {
                    return;
                }

                if (page == 1) {
                    financingList.clear();
                }

                List<Financing> list = interfaceContent.getList();
                if (list != null && list.size() > 0) {
                    // Any received rows hide the empty-state view, on the first page or a later
                    // one.
                    emptyRl.setVisibility(View.GONE);
                    financingList.addAll(list);
                } else {
                    // The empty view appears only for an empty first page; an empty later page
                    // keeps the rows already shown.
                    if (page == 1) {
                        emptyRl.setVisibility(View.VISIBLE);
                    }
                }

                // Called even when no rows arrived, so a refresh that returns nothing clears the
                // displayed list.
                financingAdapter.setDatas(financingList);

                // An empty or missing page turns load-more off until a later refresh brings rows
                // again.
                refreshLayout.setEnableLoadMore(list != null && list.size() > 0);
            }
        });

    }

    private FinancingAdapter financingAdapter;

    /**
     * Rows from every page loaded so far, shared by the subscriber and the adapter.
     */
    List<Financing> financingList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_financing;
    }

    /**
     * 初始化融资列表
     */
    private void initContentList() {
        financingAdapter = new FinancingAdapter(getContext(), R.layout.item_financing, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        financingRlv.setLayoutManager(linearLayoutManager);
        financingRlv.setAdapter(financingAdapter);
        financingRlv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        financingAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> {
            Financing fun = (Financing) item;
            // Only the row's id is passed on; the detail screen gets nothing else from the row.
            FinacingDetailActivity.startFinacingDetailActivity(getContext(), fun.getId());


        });


    }

}
