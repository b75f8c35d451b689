/*
 * Shows a paged list of financing items for one type. newInstance stores the type id; initViews
 * reads it, issues the first request, builds the list and wires pull-to-refresh and load-more.
 * Each request sends the current page and type_id. A page-1 response replaces financingList, later
 * pages append to it, and the whole list is handed to the adapter. page is the only paging state,
 * shared by the refresh and load-more listeners and the response callbacks. Tapping a row opens
 * FinacingDetailActivity with that item's id.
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

public class FinancingFragment extends BaseFragment {
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    private String mId;
    private List<FunTitle> mData;
    private FunDetail mFunDetail;
    /**
     * Current page, counted from 1: refresh resets it to 1, load-more raises it before asking, and
     * a failed request lowers it back.
     */
    private int  page = 1;
    /**
     * Accumulates all loaded pages; the same list instance is passed to the adapter after each
     * response.
     */
    List<Financing> financingList = new ArrayList<>();
    private FinancingAdapter financingAdapter;


    public static FinancingFragment newInstance(String id){
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        FinancingFragment fragment = new FinancingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void handleIntent(){
        // Reads the "id" argument set by newInstance; getArguments() is non-null only when the
        // fragment was created with arguments.
        mId = getArguments().getString("id");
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
        // Refresh restarts from page 1, so the next successful response clears the accumulated
        // rows.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getContentList();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request. A failed load-more lowers it again.
            page += 1;
            getContentList();
        });
    }

    private void getContentList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("type_id",mId);
        ApiClient.getApi().fundList(map).map(ApiClient::<FunDetail>map)
                .subscribe(new Subscriber<FunDetail>() {
                    @Override
                    public void onCompleted() {
                        // onLoad runs on both the completion and the error path, so it is reached
                        // however the request ends.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        // Example: load-more from page 2 asks for page 3. If that fails, page
                        // drops back to 2, and the next load-more asks for 3 again. Page 1 never
                        // goes below 1.
                        if (page > 1) {
                            page -= 1;
                        }
                    }

                    @Override
                    public void onNext(FunDetail funDetail) {
                        // A missing list ends here without changing the rows, emptyRl or the
                        // load-more flag.
                        if (funDetail.getList() == null){
                            return;
                        }
                        if (page == 1){
                            financingList.clear();
                        }
                        List<Financing> funList =  funDetail.getList();
                        if (funList != null && funList.size() > 0){
                            emptyRl.setVisibility(View.GONE);
                            financingList.addAll(funList);
                        }else {
                            // An empty later page keeps the rows already shown; the empty view
                            // appears only when page 1 itself has nothing.
                            if (page == 1){
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }

                        financingAdapter.setDatas(financingList);
                        // An empty page turns load-more off, and it stays off until a later
                        // response returns rows.
                        refreshLayout.setEnableLoadMore(funList != null && funList.size() > 0);

                    }
                });
    }

    private void initContentList() {
        // The adapter starts with no data; rows appear once a getContentList response calls
        // setDatas.
        financingAdapter = new FinancingAdapter(getContext(),R.layout.item_financing,null);
        financingRlv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        financingRlv.setAdapter(financingAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        financingRlv.addItemDecoration(dividerItemDecoration);
        financingAdapter.setOnItemClickListener((view, view1, viewHolder, position, o) -> {
            Financing financing = (Financing) o;
            FinacingDetailActivity.startFinacingDetailActivity(getContext(),financing.getId());
        });
    }
}
