/*
 * Shows a paged list of MyComment entries of one IndicatorType, with pull-to-refresh and
 * load-more. The type comes from the arguments set in newInstance. onResume and pull-to-refresh
 * restart at page 1, and load-more asks for the next page. The subscriber either rebuilds or
 * extends unCommentList based on page, and steps page back when a request fails. The latest
 * request is kept so onDestroyView can cancel it.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.IndicatorType;
import com.quanero.duiduigo.model.MyComment;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.CommentListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class ProviderServiceFragment extends BaseFragment {
    @BindView(R.id.serviceRlv)
    RecyclerView serviceRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Read from the "type" argument in handleIntent. getDataFromServer dereferences it, so
     * initViews must run before any fetch.
     */
    private IndicatorType types;
    private Bundle mArguments;
    private CommentListAdapter mCommentListAdapter;
    /**
     * Page sent with the next request. 1 means rebuild the list, and higher values append to it.
     */
    private int page = 1;
    private List<MyComment> unCommentList = new ArrayList<>();//未评价列表
    /**
     * Each fetch overwrites this field, so only the most recent request can be cancelled in
     * onDestroyView.
     */
    private Subscription mCommentSubscription;


    public static ProviderServiceFragment newInstance(IndicatorType type) {
        ProviderServiceFragment fragment = new ProviderServiceFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        handleIntent();
        initContentList();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment reloads from the first page, dropping pages appended before.
        page = 1;
        getDataFromServer();
    }

    private void handleIntent() {
        mArguments = getArguments();
        types = (IndicatorType) mArguments.getSerializable("type");
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            page = 1;
            getDataFromServer();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            page += 1;
            getDataFromServer();
        });
    }

    private void initContentList() {
        // The adapter starts empty and gets its rows only through setDatas in onNext.
        mCommentListAdapter = new CommentListAdapter(getContext(), R.layout.item_comment_list, null);
        serviceRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        serviceRlv.setAdapter(mCommentListAdapter);
        serviceRlv.addItemDecoration(new SpacesItemDecoration(0, 30));
    }

    private void addShopCart(String goodsId) {
    }


    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", types.getType());
        map.put("page", page);
        mCommentSubscription = ApiClient.getApi().mycomments(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MyComment>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the load-more increment when a request fails, so the next
                        // load-more asks for the same page again. If page 3 fails, page goes back
                        // to 2 and the next load-more requests 3. Page 1 is never lowered.
                        if (page > 1) {
                            page -= 1;
                        }
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onNext(List<MyComment> myComments) {
                        // A first-page response replaces everything shown so far.
                        if (page == 1) {
                            unCommentList.clear();
                        }
                        if (myComments != null && myComments.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            unCommentList.addAll(myComments);
                            mCommentListAdapter.setDatas(unCommentList);
                        } else {
                            // An empty later page keeps the current rows; the empty view is shown
                            // only when the first page is empty.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more stays on only while the last page returned items; a null or
                        // empty page disables it until a later non-empty one.
                        refreshLayout.setEnableLoadMore(!((myComments == null) || myComments.size() <= 0));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps a late response from reaching the subscriber, which uses
        // refreshLayout, emptyRl and the adapter.
        if (mCommentSubscription != null && !mCommentSubscription.isUnsubscribed()) {
            mCommentSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_provider_service;
    }

}
