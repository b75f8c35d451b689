/*
 * Lists the user's points history for one IndicatorType in pages, appending each new page as the
 * user scrolls to the end. newInstance stores the type as a serializable argument. initViews reads
 * it, sets the empty-state text, prepares the list and the load-more listener, then requests page
 * 1. getDataFromServer sends the type's numeric code and the current page. A page-1 response
 * replaces pointsHistoryList, a later one appends to it, and the adapter always receives the whole
 * list.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.IndicatorType;
import com.quanero.duiduigo.model.PointsHistory;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.PointsHistoryAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PointsHistoryFragment extends BaseFragment {

    @BindView(R.id.potinsSRL)
    SmartRefreshLayout potinsSRL;
    @BindView(R.id.pointsRlv)
    RecyclerView pointsRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private List<PointsHistory> pointsHistoryList = new ArrayList<>();
    private PointsHistoryAdapter pointsHistoryAdapter;
    private IndicatorType type;
    private int page = 1;
    public static PointsHistoryFragment newInstance(IndicatorType type) {
        PointsHistoryFragment fragment = new PointsHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_points_history;
    }

    @Override
    public void initViews(View root, @Nullable Bundle savedInstanceState) {
        // handleIntent runs before the first request because getDataFromServer reads the type
        // field. The adapter is created before the request, so it exists by the time onNext runs.
        handleIntent();
        tv_title.setText("您暂时还没有交易记录哦～");
        initContentList();
        intiRefreshLayout();
        getDataFromServer();
    }

    private void intiRefreshLayout() {
        potinsSRL.setNestedScrollingEnabled(true);
        // Over-scroll dragging is off, so the list cannot be pulled past its ends.
        potinsSRL.setEnableOverScrollDrag(false);
        potinsSRL.setOnLoadMoreListener(layout -> {
            // The page is raised before the request, and onError lowers it again, so scrolling
            // down after a failure asks for the same page.
            page++;
            getDataFromServer();
        });
    }

    private void initContentList() {
        pointsRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        pointsHistoryAdapter = new PointsHistoryAdapter(getContext(), R.layout.item_points_history,null);
        pointsRlv.setAdapter(pointsHistoryAdapter);
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            type = (IndicatorType)bundle.getSerializable("type");
        }
    }

    private void getDataFromServer() {
        // The local int shadows the field and holds the type's numeric code, which is sent as
        // type.
        int type = this.type.getType();
        Map map = new HashMap();
        map.put("type",type);
        map.put("page",page);
        // onCompleted stops the spinner on success, onError after an error.
        ApiClient.getApi().uerPoints(map).map(ApiClient::map).subscribe(new Subscriber<List<PointsHistory>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(potinsSRL);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("zxczczc", "onError: "+e.toString() );
                SmartRefreshLayoutUtils.onLoad(potinsSRL);
                // The counter never drops below 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNext(List<PointsHistory> pointsHistories) {
                if (pointsHistories!=null){
                    Log.e("zxczczxczxcz", "onNext: "+pointsHistories );
                    if (page == 1) {
                        pointsHistoryList.clear();
                    }
                    if (pointsHistories != null && pointsHistories.size() > 0) {
                        emptyRl.setVisibility(View.GONE);
                        pointsHistoryList.addAll(pointsHistories);
                    } else {
                        // An empty later page keeps the earlier rows and leaves the empty view as
                        // it was. Only an empty page 1 makes it visible.
                        if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                    }
                    pointsHistoryAdapter.setDatas(pointsHistoryList);
                    // An empty page turns load-more off. For example, if page 4 returns nothing,
                    // no page 5 is requested.
                    potinsSRL.setEnableLoadMore(pointsHistories != null && pointsHistories.size() > 0);
                }
            }
        });
    }
}
