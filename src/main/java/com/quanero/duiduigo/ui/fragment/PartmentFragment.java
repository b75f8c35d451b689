/*
 * Shows a paged list of items for one type and city, fetched from the house API and appended as
 * the user pulls up to load more. newInstance stores the type in the arguments; initViews reads it
 * back, sets up the load-more listener and the list, then requests the first page. The page
 * counter, the accumulated list and the adapter are the state shared by the load-more callback and
 * the network subscriber. Tapping a row opens the detail screen for that item.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Partment;
import com.quanero.duiduigo.model.PartmentType;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.PartmentDetailActivity;
import com.quanero.duiduigo.ui.adapter.PartmentListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PartmentFragment extends BaseFragment {

    @BindView(R.id.partmentRlv)
    RecyclerView partmentRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;

    /**
     * One-based page number sent to the server. Load-more increments it before each request and a
     * failure rolls it back, so a failed load of page 3 returns it to 2.
     */
    private int page = 1;
    private PartmentType partmentType;
    private PartmentListAdapter partmentListAdapter;
    /**
     * Accumulates every page received so far; the adapter is handed this whole list after each
     * non-empty page.
     */
    private List<Partment> partmentList = new ArrayList<>();

    public static PartmentFragment newInstance(PartmentType type) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        PartmentFragment fragment = new PartmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View fragmentRoot, @Nullable Bundle savedInstanceState) {
        // The type must be read first, because getDataFromServer does nothing while it is null.
        handleIntent();
        initRefreshLayout();
        initPartmentList();
        getDataFromServer();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_partment;
    }


    private void initRefreshLayout() {
        // Only load-more is wired here; there is no pull-to-refresh that resets page to 1.
        mallSRL.setOnLoadMoreListener((layout) -> {
            page++;
            getDataFromServer();
        });
    }

    private void initPartmentList() {
        partmentRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with null data; rows appear only once onNext calls setDatas.
        partmentListAdapter = new PartmentListAdapter(getContext(), R.layout.item_partment_list, null);
        // Converts 10dp to pixels for the row spacing, drawn in the app background colour.
        partmentRlv.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dip2px(getContext(), 10), getResources().getColor(R.color.app_color_bg)));
        partmentRlv.setAdapter(partmentListAdapter);
        partmentListAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> {
            PartmentDetailActivity.startPartmentDetailActivity(getContext(), (Partment) item);
        });
    }


    private void handleIntent() {
        partmentType = (PartmentType) getArguments().getSerializable("type");
    }


    /**
     * 请求数据
     */
    private void getDataFromServer() {
        // A missing type argument means no request is sent and the list stays empty.
        if (partmentType == null) {
            return;
        }
        getPartment();
    }

    /**
     *获取公寓数据
     */
    private void getPartment() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", partmentType.getType());
        params.put("page", page);
        params.put("city_id", partmentType.getCityId());
        // ApiClient::map turns the raw response into the item list before the subscriber receives
        // it.
        ApiClient.getApi().house(params).map(ApiClient::map).subscribe(new Subscriber<List<Partment>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more increment so the next attempt asks for the same page again;
                // page never drops below 1.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onNext(List<Partment> partmentList) {
                // The first page replaces the accumulated list instead of appending to it.
                if (page == 1) {
                    PartmentFragment.this.partmentList.clear();
                }
                if (partmentList != null && partmentList.size() > 0) {
                    PartmentFragment.this.partmentList.addAll(partmentList);
                    partmentListAdapter.setDatas(PartmentFragment.this.partmentList);
                } else if (page == 1) {
                    ShowMessage.showToast(getContext(), "暂无公寓信息");
                }

                // Load-more stays enabled only while the latest page returned items, so an empty
                // page stops further paging.
                mallSRL.setEnableLoadMore(partmentList != null && partmentList.size() > 0);
            }
        });

    }


}
