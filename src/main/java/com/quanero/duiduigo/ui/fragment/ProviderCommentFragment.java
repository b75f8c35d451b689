/*
 * Shows a provider's comments page by page, loading more as the user reaches the end of the list.
 * initViews sets the load-more listener, builds an adapter with no data yet and requests page 1.
 * Each response lands in mData and is appended to goodsList, which is the list the adapter shows.
 * page is the shared counter: only load-more raises it, and no refresh path resets it to 1.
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
import com.quanero.duiduigo.model.ProviderCommentBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ProviderCommentAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProviderCommentFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private ProviderCommentAdapter mProviderCommentAdapter;
    /**
     * Latest page as returned by the server, replaced on every response.
     */
    private List<ProviderCommentBean> mData;
    private int page = 1;
    /**
     * Comments accumulated across pages; a page-1 response clears it first.
     */
    private List<ProviderCommentBean> goodsList = new ArrayList<>();

    /**
     * Stores the provider id under "id" for getDataFromServer.
     */
    public static ProviderCommentFragment newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("id", id);
        ProviderCommentFragment providerCommentFragment = new ProviderCommentFragment();
        providerCommentFragment.setArguments(args);
        return providerCommentFragment;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        initCommentList();
        getDataFromServer();
    }

    private void initRefreshLayout() {

        // Only load-more is wired here; each call requests the following page.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void initCommentList() {
        // mData is still null here, so the list starts empty until the first response calls
        // setDatas.
        mProviderCommentAdapter = new ProviderCommentAdapter(getActivity(), R.layout.item_provider_comment, mData);
        mRecyclerView.setAdapter(mProviderCommentAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void getDataFromServer() {
        int id = getArguments().getInt("id");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // id and page are the request parameters; ApiClient.map unwraps the comment list.
        map.put("page", page);
        ApiClient.getApi().serviceComment(map).map(ApiClient::<List<ProviderCommentBean>>map)
                .subscribe(new Subscriber<List<ProviderCommentBean>>() {
                    @Override
                    public void onCompleted() {
                        // Completion and error both stop the load-more animation.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(List<ProviderCommentBean> providerCommentBeanList) {
                        mData = providerCommentBeanList;
                        if (page == 1) {
                            goodsList.clear();
                        }
                        // Non-empty pages are appended and pushed to the adapter. An empty page
                        // changes no rows and shows the empty view only when it is page 1.
                        if (mData != null && mData.size() > 0) {
                            goodsList.addAll(mData);
                            mProviderCommentAdapter.setDatas(goodsList);
                            emptyRl.setVisibility(View.GONE);
                        }else {
                            if(page == 1){
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more turns off after an empty page. For example, if page 4 comes
                        // back empty, the footer stops and page stays 4.
                        mallSRL.setEnableLoadMore(!(mData == null || mData.size() <= 0));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_provider_comment;
    }


}
