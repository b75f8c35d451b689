/*
 * Lists the providers of one category, fetched once when the views are set up, and shows an
 * empty-state view when none come back. The category id arrives through newInstance's arguments
 * and is read by handleIntent, then sent as cate_id together with start_level 4. onNext fills the
 * adapter and toggles emptyRl. Tapping a row opens the provider's detail screen, and onDestroyView
 * cancels the request if it is still subscribed.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class ForthStarFragment extends BaseFragment {

    /**
     * Category id taken from the arguments. It is 0 until handleIntent runs.
     */
    private int id;
    private List<Provider> providerList=new ArrayList<>();
    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    private ProviderListAdapter providerListAdapter;
    private Subscription providerSubscription;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    public static ForthStarFragment newInstance(int i) {
        Bundle args = new Bundle();
        args.putInt("id", i);
        ForthStarFragment fragment = new ForthStarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View mContentView, @Nullable Bundle savedInstanceState) {
        // Order matters: the id must be read and the adapter built before getDataFromServer sends
        // the request and onNext uses the adapter.
        handleIntent();
        initProviderList();
        getDataFromServer();
    }

    private void handleIntent() {
        // Requires arguments, which newInstance supplies. A fragment created without them would
        // throw here.
        id=getArguments().getInt("id");
        Log.e("id", "" + id);

    }


    private void initProviderList() {
        providerListAdapter=new ProviderListAdapter(getContext(),R.layout.item_provider_list,providerList);
        providerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        providerRlv.setAdapter(providerListAdapter);
        providerListAdapter.setOnItemClickListener((parent, view, holder, position, data) -> {
            ProviderDetailActivity.startProviderDetailActivity(getContext(), (Provider) data);
        });
    }

    private void getDataFromServer() {
        Map<String,Object> params=new HashMap<>();
        params.put("cate_id",id);
        params.put("start_level",4);
        // The subscription is kept so onDestroyView can cancel it, and ApiClient::map turns the
        // response into the provider list.
        providerSubscription = ApiClient.getApi().servicePvd(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the error message as a toast. The list and the
                        // empty view keep their state.
                        ShowMessage.showToast(getContext(),e.getMessage());
                    }

                    @Override
                    public void onNext(List<Provider> providers) {
                        // A non-empty result replaces the rows and hides emptyRl. A null or empty
                        // result clears the adapter and shows emptyRl.
                        if (providers!=null && providers.size()>0){
                            emptyRl.setVisibility(View.GONE);
                            providerListAdapter.setDatas(providers);
                        }else{
                            providerListAdapter.setDatas(null);
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        // Unsubscribing before super.onDestroyView stops a late response from touching the adapter
        // or emptyRl after the view is torn down.
        if (providerSubscription != null && !providerSubscription.isUnsubscribed()) {
            providerSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_hot_enterprise;
    }
}
