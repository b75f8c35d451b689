/*
 * Shows paged provider search results for a keyword passed to refreshData, which resets to page 1,
 * clears the list and loads. initViews only sets up the list and its item click, which opens the
 * provider detail screen, so nothing loads until refreshData is called. Each non-empty page is
 * appended to providerList and pushed to the adapter. A page-1 response also broadcasts
 * "action_get_data" with a boolean "hasData" telling listeners whether anything was found.
 * Load-more stays enabled only while pages return providers, and a failed page steps page back.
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
import com.quanero.duiduigo.model.Provider;
import com.quanero.duiduigo.model.ServiceSearch;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.ProviderDetailActivity;
import com.quanero.duiduigo.ui.adapter.ProviderListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 供应商搜索结果
 */
public class SearchProviderFragment extends BaseFragment {
    @BindView(R.id.providerRlv) RecyclerView       providerRlv;
    @BindView(R.id.providerSRL) SmartRefreshLayout providerSRL;
    private ProviderListAdapter providerListAdapter;
    /**
     * 1-based page number; load-more increments it before the request is sent.
     */
    private int page = 1;
    /**
     * Null until refreshData sets it; sent to the server as "key_word".
     */
    private String key;
    private List<Provider> providerList = new ArrayList<>();

    /**
     * No arguments are stored; the keyword arrives later through refreshData.
     */
    public static SearchProviderFragment newInstance() {
        SearchProviderFragment searchProviderFragment = new SearchProviderFragment();
        return searchProviderFragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_search_provider;
    }

    @Override public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        initContent();
    }

    private void initContent() {
        providerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        providerListAdapter = new ProviderListAdapter(getContext(), R.layout.item_provider_list, null);
        providerRlv.setAdapter(providerListAdapter);
        providerListAdapter.setOnItemClickListener((viewGroup, view, o, i, o1) -> {
            // The tapped item is cast to Provider, relying on the adapter to pass the row's data
            // as the last argument.
            Provider provider = (Provider) o1;
            ProviderDetailActivity.startProviderDetailActivity(getContext(), provider);
        });
    }

    private void initRefreshLayout() {
        providerSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServe();
        });
    }

    /**
     * Meant to be called from outside the fragment after the views are bound, because it and the
     * callbacks use providerSRL and the adapter.
     */
    public void refreshData(String key) {
        page = 1;
        this.key = key;
        // The list is cleared here rather than in onNext, so a page-1 response simply appends to
        // an empty list.
        providerList.clear();

        // Registers the load-more listener on each call, replacing the previous one.
        initRefreshLayout();

        getDataFromServe();
    }

    public void getDataFromServe() {
        Map<String, Object> params = new HashMap<>();
        params.put("key_word", key);
        params.put("page", page);
        ApiClient.getApi().serviceSearch(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<ServiceSearch>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable throwable) {
                        SmartRefreshLayoutUtils.onLoad(providerSRL);
                        // page never drops below 1, so the next load-more requests the same failed
                        // page again.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override public void onNext(ServiceSearch serviceSearch) {
                        // A response that arrives after the user left the screen is ignored.
                        if (getContext() == null) {
                            return;
                        }
                        // Stops the load animation as soon as data arrives; onError stops it
                        // on failure.
                        SmartRefreshLayoutUtils.onLoad(providerSRL);

                        List<Provider> providers = serviceSearch.getSp_list();
                        if (providers != null && providers.size() > 0) {
                            // The broadcast goes out only for the first page, so loading page 2 or
                            // 3 does not send it again.
                            if (page == 1) {
                                getContext().sendBroadcast(new Intent("action_get_data").putExtra("hasData", true));
                            }

                            providerList.addAll(providers);
                            providerListAdapter.setDatas(providerList);
                        } else {
                            // An empty page 1 shows the just-cleared list and broadcasts hasData
                            // false; an empty later page leaves the shown list unchanged.
                            if (page == 1) {
                                providerListAdapter.setDatas(providerList);
                                getContext().sendBroadcast(new Intent("action_get_data").putExtra("hasData", false));
                            }

                        }
                        // Example: if page 3 returns no providers, load-more is turned off and no
                        // page-4 request follows.
                        providerSRL.setEnableLoadMore(providers != null && providers.size() > 0);
                    }
                });
    }
}
