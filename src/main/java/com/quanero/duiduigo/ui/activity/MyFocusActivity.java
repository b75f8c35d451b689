/*
 * Lists the providers the user follows, one page at a time, in a RecyclerView inside a
 * SmartRefreshLayout. The page field and providerList are shared by the refresh and load-more
 * listeners and by getDataFromServe. Pull-to-refresh resets page to 1 and load-more increments it;
 * each response then replaces or extends providerList before the whole list is handed to the
 * adapter. Tapping a row opens ProviderDetailActivity for that provider, and emptyRl is shown when
 * the first page comes back empty.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Provider;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ProviderListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MyFocusActivity extends BaseActivity {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    private ProviderListAdapter providerListAdapter;
    @BindView(R.id.providerSRL)
    SmartRefreshLayout providerSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    /**
     * 1-based page number sent to collectPvd. It is changed before the request is made, so a
     * failed load-more has to step it back.
     */
    private int page = 1;
    /**
     * Accumulates every loaded page, and is cleared only when a page 1 response arrives.
     */
    private List<Provider> providerList = new ArrayList<>();

    public static void startMyFocusActivity(Context context) {
        Intent intent = new Intent(context, MyFocusActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfocus;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Listeners are installed before the first fetch, which runs with page 1.
        titleTV.setText("我的关注");

        initRefreshLayout();
        initContentList();
        getDataFromServe();
    }


    private void initContentList() {
        providerRlv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the adapter receives providerList through setDatas once a response
        // arrives.
        providerListAdapter = new ProviderListAdapter(this, R.layout.item_provider_list, null);
        providerRlv.setAdapter(providerListAdapter);
        // item is cast to Provider, which holds because providerList is the only data this code
        // gives the adapter.
        providerListAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> {
            Provider provider = (Provider) item;
            ProviderDetailActivity.startProviderDetailActivity(this, provider);
        });
    }

    private void initRefreshLayout() {
        // Refresh restarts from page 1, so onNext clears providerList before adding the new batch.
        providerSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServe();
        });
        providerSRL.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the next page. For example, after pages 1 and 2 have loaded, page becomes
            // 3; if that request fails, onError sets it back to 2.
            page++;
            getDataFromServe();
        });
    }


    public void getDataFromServe() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);

        ApiClient.getApi()
                .collectPvd(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {
                        // Ends both the refresh and load-more animations when the stream completes;
                        // onError ends them too.
                        SmartRefreshLayoutUtils.onLoad(providerSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more goes back to the last page that loaded.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(providerSRL);
                        ShowMessage.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(List<Provider> providers) {
                        // A page 1 result replaces the list, and later pages append to it.
                        if (page == 1) {
                            providerList.clear();
                        }

                        // A null or empty batch adds nothing. On page 1 the empty view appears; on
                        // later pages the existing rows and the empty view's state stay as they
                        // were.
                        if (providers != null && providers.size() > 0) {
                            providerList.addAll(providers);
                            emptyRl.setVisibility(View.GONE);
                        } else if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }

                        providerListAdapter.setDatas(providerList);
                        // Load-more is turned off once a batch comes back null or empty, and
                        // turned back on by any batch with rows, such as the one from a later
                        // refresh.
                        providerSRL.setEnableLoadMore(providers != null && providers.size() > 0);
                    }

                });
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        // Only backIV is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }

}
