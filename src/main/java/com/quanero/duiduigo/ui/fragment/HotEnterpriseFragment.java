/*
 * Lists service providers for the category id passed in the arguments. initViews reads the id,
 * attaches an adapter built on providerList, and sends one request. A non-empty response replaces
 * the adapter data and hides the empty view. An empty or null response clears the adapter and
 * shows the empty view. The request's Subscription is kept so onDestroyView can unsubscribe it
 * before the views go away.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.PPP;
import com.quanero.duiduigo.model.Provider;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.ProviderDetailActivity;
import com.quanero.duiduigo.ui.adapter.ProviderAdapter;
import com.quanero.duiduigo.ui.adapter.ProviderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class HotEnterpriseFragment extends BaseFragment {

    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private ProviderListAdapter providerListAdapter;
    private List<Provider> providerList = new ArrayList<>();
    private Subscription providerSubscription;
    /**
     * Category id from the arguments, sent to the server as "cate_id".
     */
    private int id;

    public static HotEnterpriseFragment newInstance(int id) {

        Bundle bundle = new Bundle();
        bundle.putInt("id", id);

        HotEnterpriseFragment fragment = new HotEnterpriseFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_hot_enterprise;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {

        handleIntent();

        initProviderList();

        // Data is requested once per view creation. This class sets no refresh or load-more
        // listener on mallSRL.
        getDataFromServer();
    }

    private void handleIntent() {
        id = getArguments().getInt("id");
    }

    private void initProviderList() {

        providerListAdapter = new ProviderListAdapter(getContext(), R.layout.item_provider_list, providerList);

        providerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        providerRlv.setAdapter(providerListAdapter);
        providerListAdapter.setOnItemClickListener((view, view1, viewHolder, position, data) -> {
            // Passes the clicked Provider object itself to the detail screen.
            ProviderDetailActivity.startProviderDetailActivity(getContext(), (Provider) data);
        });
    }

    ProviderAdapter providerListAdapter1;

    private List<PPP> provider = new ArrayList<>();

    private void getDataFromServer() {
        // Besides the category, every request sends a fixed start_level of 99.
        Map<String, Object> map = new HashMap<>();
        map.put("cate_id", id);
        map.put("start_level", 99);
        providerSubscription = ApiClient.getApi().servicePvd(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failure only shows the error message. The list and the empty view keep
                        // their previous state.
                        ShowMessage.showToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onNext(List<Provider> providers) {

                        if (providers != null && providers.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            providerListAdapter.setDatas(providers);
                        } else {
                            // The adapter receives null instead of an empty list.
                            providerListAdapter.setDatas(null);
                            emptyRl.setVisibility(View.VISIBLE);
                        }

                    }


                });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a response that arrives after the view is destroyed from reaching
        // emptyRl or the adapter.
        if (providerSubscription != null && !providerSubscription.isUnsubscribed()) {
            providerSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
