/*
 * Shows the results of a service keyword search as a paged list with load-more, and opens a
 * service's detail page when a row is tapped. initViews sets up the list and its adapter. After
 * that, a caller passes a keyword to refreshData, which starts again at page 1 with an empty
 * result list and requests the first page. Each response adds its rows to serviceList, and the
 * whole list is handed to the adapter. On page 1, an "action_get_data" broadcast reports whether
 * anything was found. Load-more raises the page number and requests again, and a failed request
 * steps the page back.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.SearchService;
import com.quanero.duiduigo.model.ServiceSearch;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.ServiceDetailActivity;
import com.quanero.duiduigo.ui.adapter.SearchServiceListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SearchServiceFragment extends BaseFragment {
    @BindView(R.id.serviceRlv)
    RecyclerView serviceRlv;
    @BindView(R.id.serviceSRL)
    SmartRefreshLayout serviceSRL;
    /**
     * Page to request next. It starts at 1, and refreshData sets it back to 1. Example: after two
     * load-mores it is 3, and if the third request fails, onError lowers it back to 2.
     */
    private int page = 1;//页码
    /**
     * Results from every page loaded since the last refreshData. The whole list is passed to the
     * adapter, not just the newest page.
     */
    private List<SearchService> serviceList = new ArrayList<>();
    private SearchServiceListAdapter searchServiceListAdapter;
    private String key;

    public static SearchServiceFragment newInstance() {
        return new SearchServiceFragment();
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        initContent();
    }

    /**
     * 请求更新
     */
    public void refreshData(String key) {
        // refreshData depends on initViews having run, because the response handler uses
        // serviceSRL and the adapter.
        page = 1;
        this.key = key;
        serviceList.clear();
        // The load-more listener is installed here, not in initViews, so load-more works only once
        // a keyword has been searched.
        initRefreshLayout();
        getDataFromServe();
    }

    /**
     * 网络请求数据
     */
    private void getDataFromServe() {
        Map<String, Object> map = new HashMap<>();
        map.put("key_word", key);
        map.put("page", page);
        ApiClient.getApi().serviceSearch(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<ServiceSearch>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(serviceSRL);
                        // Undoes the increment made by load-more, so the next attempt asks for the
                        // same page. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(ServiceSearch searchService) {
                        // A response that arrives after the user left the screen is ignored.
                        if (getContext() == null) {
                            return;
                        }
                        // Loading stops in onNext, or in onError on failure.
                        SmartRefreshLayoutUtils.onLoad(serviceSRL);
                        List<SearchService> s_list = searchService.getS_list();
                        // A non-empty page is appended to the list. An empty or null page adds
                        // nothing. On page 1 it still pushes the cleared list, so earlier results
                        // disappear, and it broadcasts hasData false.
                        if (s_list != null && s_list.size() > 0) {
                            if (page == 1){
                                getContext().sendBroadcast(new Intent("action_get_data").putExtra("hasData", true));

                            }
                            serviceList.addAll(s_list);
                            searchServiceListAdapter.setDatas(serviceList);
                        } else {
                            if (page == 1){
                                searchServiceListAdapter.setDatas(serviceList);
                                getContext().sendBroadcast(new Intent("action_get_data").putExtra("hasData", false));

                            }
                        }

                        // Load-more stays on only while the last page returned rows. An empty page
                        // turns it off until a later response brings rows again.
                        serviceSRL.setEnableLoadMore(s_list != null && s_list.size() > 0);
                    }
                });
    }


    private void initContent() {
        // The adapter starts with no data. Rows come only from setDatas in the response handler.
        searchServiceListAdapter = new SearchServiceListAdapter(getContext(), R.layout.item_search_service, null);
        serviceRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        serviceRlv.setAdapter(searchServiceListAdapter);
        searchServiceListAdapter.setOnItemClickListener((itemView, v, dataViewHolder, position, o) -> {
            // The tapped row is cast to SearchService, and its id opens the detail screen.
            SearchService searchService = (SearchService) o;
            ServiceDetailActivity.startServiceDetailActivity(getContext(), searchService.getId());
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        serviceSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServe();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_service;
    }
}
