/*
 * Lists the providers of one category. newInstance stores the category id in the arguments, and
 * initViews reads it and sets up the RecyclerView with its adapter. It then requests the list,
 * sending the id as cate_id with a start_level of 5. A response either fills the adapter or, when
 * null or empty, clears it and shows the empty view. Tapping a row opens ProviderDetailActivity
 * for that provider. The request's Subscription is held so onDestroyView can cancel it.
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
import com.quanero.duiduigo.model.Provider;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.ProviderDetailActivity;
import com.quanero.duiduigo.ui.adapter.ProviderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 *      五星渠道商
 */
public class FifthStarFragment extends BaseFragment {

    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Category id sent as cate_id; it is read from the arguments, so it is 0 when the key is
     * missing.
     */
    private int id;
    private ProviderListAdapter providerListAdapter;
    private List<Provider> providerList = new ArrayList<>();
    /**
     * Held so onDestroyView can cancel a request still in flight.
     */
    private Subscription providerSubscription;

    public static FifthStarFragment newInstance(int id){
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        FifthStarFragment fragment = new FifthStarFragment();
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
        // The adapter must exist before the request starts, because onNext calls setDatas on it.
        initProviderList();
        getDataFromServer();
    }

    private void handleIntent() {
        // getArguments() is non-null only when the fragment was given arguments, as newInstance
        // does; getInt returns 0 if "id" is absent.
        id = getArguments().getInt("id");
    }

    private void initProviderList() {
        providerListAdapter = new ProviderListAdapter(getContext(),R.layout.item_provider_list,providerList);
        providerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        providerRlv.setAdapter(providerListAdapter);
        // The click callback receives the row's item as Object, cast to Provider because this
        // adapter holds Provider rows.
        providerListAdapter.setOnItemClickListener((view1, view2, viewHolder, position, o) -> {
            ProviderDetailActivity.startProviderDetailActivity(getContext(), (Provider) o);
        });
    }

    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("cate_id",id);
        map.put("start_level",5);

        providerSubscription = ApiClient.getApi().servicePvd(map)
                .map(ApiClient::<List<Provider>>map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(getContext(),e.getMessage());
                    }

                    @Override
                    public void onNext(List<Provider> mechantsList) {
                        // Null and empty both count as no data: the adapter gets null and emptyRl
                        // is shown. Otherwise the list replaces the adapter's data, so each
                        // response replaces the whole list rather than paging.
                        if (mechantsList != null && mechantsList.size() > 0){
                            emptyRl.setVisibility(View.GONE);
                            providerListAdapter.setDatas(mechantsList);
                        }else {
                            providerListAdapter.setDatas(null);
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super.onDestroyView keeps a late response from touching emptyRl or
        // the adapter after the view is gone; the isUnsubscribed check skips a request that has
        // already finished.
        if (providerSubscription != null && !providerSubscription.isUnsubscribed()) {
            providerSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
