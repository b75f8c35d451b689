/*
 * Shows the case list of one provider, identified by the int id passed to newInstance. initViews
 * starts one request with that id. Only a non-empty response builds the RecyclerView's layout
 * manager and adapter. Tapping a case opens its URL through WebViewActivity, and nothing is shown
 * when the response is empty or the request fails.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ProviderCase;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.WebViewActivity;
import com.quanero.duiduigo.ui.adapter.ProviderCaseListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProviderCaseFragment extends BaseFragment {
    @BindView(R.id.caseRlv)
    RecyclerView caseRlv;
    Unbinder unbinder;

    /**
     * Stores the provider id under "id", which getDataFromServer reads back.
     */
    public static ProviderCaseFragment newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("id", id);
        ProviderCaseFragment providerCaseFragment = new ProviderCaseFragment();
        providerCaseFragment.setArguments(args);
        return providerCaseFragment;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        getDataFromServer();
    }

    private void getDataFromServer() {
        // Reads the id stored by newInstance; a fragment created without it has no arguments and
        // fails here.
        int id = getArguments().getInt("id");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getApi().servicePvdCase(map)
                .map(ApiClient::<List<ProviderCase>>map)
                .subscribe(new Subscriber<List<ProviderCase>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ProviderCase> providerCases) {
                        // A null or empty list leaves the RecyclerView without an adapter.
                        if (providerCases != null && providerCases.size() > 0) {
                            initCaseList(providerCases);
                        }
                    }
                });
    }

    private void initCaseList(List<ProviderCase> providerCases) {
        // The layout manager and adapter are created here, on a non-empty response, not in
        // initViews.
        caseRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        ProviderCaseListAdapter adapter = new ProviderCaseListAdapter(getContext(), R.layout.item_provider_case, providerCases);
        caseRlv.setAdapter(adapter);
        adapter.setOnItemClickListener((baseCommonAdapter, view, viewHolder, i, o) -> {
            // Each row's item arrives as Object and is cast back to ProviderCase to get the page
            // URL.
            ProviderCase providerCase = (ProviderCase) o;

            WebViewActivity.showH5(getContext(), providerCase.getUrl());
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_provider_case;
    }

}
