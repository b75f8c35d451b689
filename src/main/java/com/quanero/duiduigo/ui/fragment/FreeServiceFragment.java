/*
 * Shows a vertical list of service providers for the category id passed in the arguments.
 * initViews reads the id, builds the adapter, then sends one request with cate_id and start_level
 * 0. The emitted list replaces the adapter data, or emptyRl is shown when it is null or empty.
 * Tapping a row opens the provider detail screen for that item. The request's Subscription is kept
 * so onDestroyView can cancel it.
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

public class FreeServiceFragment extends BaseFragment {

    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Initially empty list given to the adapter; responses go to setDatas rather than being added
     * here.
     */
    private List<Provider> providerList=new ArrayList<>();

    private ProviderListAdapter providerListAdapter;
    /**
     * Sent as cate_id. Precondition: the fragment was built by newInstance, so the arguments
     * exist.
     */
    private int id;
    private Subscription subscription;

    public static FreeServiceFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id",id);
        FreeServiceFragment fragment = new FreeServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_hot_enterprise;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The order matters: the id must be read before the request, and the adapter must exist
        // before onNext calls setDatas.
        handleIntent();
        initProviderList();
        getDataFromServer();
    }

    private void handleIntent() {
        id = getArguments().getInt("id");
    }

    private void initProviderList() {
        providerListAdapter=new ProviderListAdapter(getContext(),R.layout.item_provider_list,providerList);
        providerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        providerRlv.setAdapter(providerListAdapter);
        // The item arrives untyped and is cast back to Provider.
        providerListAdapter.setOnItemClickListener((parent, view, holder, position, item) -> {
            ProviderDetailActivity.startProviderDetailActivity(getContext(), (Provider) item);
        });
    }

    private void getDataFromServer(){
        Map<String,Object> map=new HashMap<>();
        map.put("cate_id",id);
        map.put("start_level",0);
        subscription = ApiClient.getApi().servicePvd(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows its message as a toast; the list and empty view
                        // keep their current state.
                        ShowMessage.showToast(getContext(),e.getMessage());
                    }

                    @Override
                    public void onNext(List<Provider> response) {
                        // Example: a list of 3 providers hides emptyRl and shows those 3, while
                        // null or an empty list clears the adapter and shows emptyRl.
                        if(response!=null&&response.size()>0){
                            emptyRl.setVisibility(View.GONE);
                            providerListAdapter.setDatas(response);
                        }else{
                            providerListAdapter.setDatas(null);
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super.onDestroyView keeps a late response from reaching onNext, which
        // writes to emptyRl and the adapter.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
