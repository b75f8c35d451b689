/*
 * Shows the requirements of one category. They are loaded from the demands endpoint into a
 * RecyclerView inside a SmartRefreshLayout. newInstance stores the category id in the arguments,
 * and initViews reads it back before building the adapter and sending the request, because the
 * request parameters use that id. Results go into requirementList, which the adapter shares and is
 * refreshed from with setDatas. Tapping a row opens the detail screen for that requirement.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Requirement;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.DemandDetailActivity;
import com.quanero.duiduigo.ui.adapter.HotRequListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class HotRequirementFragment extends BaseFragment {


    @BindView(R.id.hotReqRlv)
    RecyclerView hotReqRlv;

    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    /**
     * Category id read from the "id" argument and sent to the server as "cate_id".
     */
    private int id;

    /**
     * Same list instance the adapter is created with and later refreshed from; onNext clears it
     * only when the page is 1.
     */
    private List<Requirement> requirementList = new ArrayList<>();

    private HotRequListAdapter hotRequListAdapter;

    /**
     * Page number sent as "page"; while it is 1, each response replaces the list instead of
     * appending to it.
     */
    private int pageCount = 1;

    public static HotRequirementFragment newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("id", id);
        HotRequirementFragment fragment = new HotRequirementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Must run before getDataFromServe, since the request map is built from id.
        handIntent();

        initHotReqList();

        getDataFromServe();
    }

    private void handIntent() {
        id = getArguments().getInt("id");
    }


    private void initHotReqList() {
        hotRequListAdapter = new HotRequListAdapter(getContext(), R.layout.item_hot_requirement, requirementList, null);
        hotReqRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        hotReqRlv.setAdapter(hotRequListAdapter);
        // The listener hands over the item as an Object, so it is cast back to Requirement before
        // the detail activity is started with it.
        hotRequListAdapter.setOnItemClickListener((view, view1, holder, position, requirement1) -> {
            Requirement requirement = (Requirement) requirement1;
            DemandDetailActivity.startDemandDetailActivity(getContext(), requirement);
        });
    }

    private void getDataFromServe() {
        Map<String, Object> map = new HashMap<>();
        map.put("cate_id", id);
        map.put("page", pageCount);

        // ApiClient::map turns the response into the requirement list before onNext sees it;
        // completion and error both end the refresh or load-more indicator through
        // SmartRefreshLayoutUtils.onLoad.
        ApiClient.getApi().demands(map).map(ApiClient::map).subscribe(new Subscriber<List<Requirement>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onError(Throwable e) {
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onNext(List<Requirement> requirements) {
                if (pageCount == 1) {
                    requirementList.clear();
                }

                if (requirements != null) {
                    requirementList.addAll(requirements);
                    hotRequListAdapter.setDatas(requirementList);
                    // An empty page turns load-more off; for example, 0 items disables it and 5
                    // items keeps it on.
                    hotSRl.setEnableLoadMore(requirements.size() > 0);
                } else {
                    hotSRl.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_requirement;
    }
}
