/*
 * Shows a paged list of financing entries for one type id, with pull-to-refresh, load-more and an
 * empty-state view. newInstance stores the id in the arguments, and initViews reads it and fires
 * the first request. Every later request comes from the refresh listeners, and all of them go
 * through getContentList using the shared page counter. A page-1 response replaces the accumulated
 * financingList, a later page appends to it, and the whole list is handed to the adapter again.
 * Tapping a row opens the detail screen for that entry's id.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Financing;
import com.quanero.duiduigo.model.FunDetail;
import com.quanero.duiduigo.model.FunTitle;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.FinacingDetailActivity;
import com.quanero.duiduigo.ui.adapter.FinancingAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PledgeFragment extends BaseFragment {

    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private List<FunTitle> mData;
    private FunDetail mFunDetail;
    private FinancingAdapter financingAdapter;
    private int page = 1;
    private String mId;

    /**
     * Accumulates all pages loaded since the last page-1 response, and the adapter is always given
     * this list in full.
     */
    List<Financing> financingList = new ArrayList<>();
    public static PledgeFragment newInstance(String s) {
        Bundle args = new Bundle();
        args.putString("id",s);
        PledgeFragment fragment = new PledgeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_financing;
    }

    @Override
    public void initViews(View root, @Nullable Bundle savedInstanceState) {
        handleIntent();
        getContentList();
        initContentList();
        initRefershLayout();
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
        // Relies on the bundle set by newInstance, and the id is sent to the server as type_id.
        mId = bundle.getString("id");
    }

    private void initRefershLayout() {
        refreshLayout.setOnRefreshListener(layout -> {
            // Pull-to-refresh starts over at page 1, which makes onNext clear the list before
            // adding the first page.
            page = 1;
            getContentList();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page is raised before the request and rolled back on error, so a failed load
            // asks for that page again next time.
            page++;
            getContentList();
        });
    }
    private void getContentList() {
        Map map = new HashMap();
        map.put("page",page);
        map.put("type_id",mId);
        // onCompleted does not run after an error, so onError stops the refresh or load-more
        // spinner itself.
        ApiClient.getApi().fundList(map).map(ApiClient::map).subscribe(new Subscriber<FunDetail>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                // Page 1 is never lowered, so a failed first load or refresh asks for page 1
                // again.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
            }

            @Override
            public void onNext(FunDetail financingWeb) {
                // A null list leaves the screen unchanged, and onCompleted still stops the
                // spinner.
                if (financingWeb.getList() == null) {
                    return;
                }
                if (page == 1) {
                    financingList.clear();
                }
                List<Financing> financingList1 = financingWeb.getList();
                if (financingList1 != null && financingList1.size() > 0) {
                    emptyRl.setVisibility(View.GONE);
                    financingList.addAll(financingList1);
                } else {
                    // An empty page shows the empty view only when nothing was loaded before. For
                    // example, if page 3 comes back empty, the rows from pages 1 and 2 stay
                    // visible.
                    emptyRl.setVisibility(financingList.isEmpty() ? View.VISIBLE : View.GONE);
                }
                financingAdapter.setDatas(financingList);
                // Load-more stays on only while the latest page had items. After an empty page it
                // comes back only when a refresh returns a non-empty page 1.
                refreshLayout.setEnableLoadMore(financingList1 != null && financingList1.size() > 0);
            }
        });
    }

    private void initContentList() {
        financingAdapter = new FinancingAdapter(getContext(),R.layout.item_financing,null);
        financingRlv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        financingRlv.setAdapter(financingAdapter);
        financingRlv.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        financingAdapter.setOnItemClickListener((parent, view, holder, position, o) ->
                {
                    // The adapter hands over the clicked item as an Object, which is cast back to
                    // the Financing type it was given.
                    Financing financing = (Financing) o;
                    FinacingDetailActivity.startFinacingDetailActivity(getContext(), financing.getId());
                }
        );
    }
}
