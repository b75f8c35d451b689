/*
 * Shows a two-column staggered grid of movies for the category passed in the arguments, loading
 * pages from the server's movie-list call by category id and page number. initViews reads the
 * category, builds the grid and its click handler, sets up load-more, then requests page 1. Each
 * response either replaces the stored list (page 1) or extends it, and the whole list is then
 * pushed to the adapter. Tapping an item stores the adapter's current list, the tapped position
 * and the current page in the shared Session before opening the detail screen.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.ralvonia.api.utils.DensityUtil;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.MovieCate;
import com.quanero.duiduigo.model.MovieListBean;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.VideoDetailActivity;
import com.quanero.duiduigo.ui.adapter.RecommandCateAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 推荐分类
 */
public class RecommandCateFragment extends BaseFragment {

    @BindView(R.id.cateRlv) RecyclerView       cateListView;
    @BindView(R.id.videoSRL) SmartRefreshLayout videoSRL;
    /**
     * Holds every page loaded so far; it is cleared only when a page-1 response arrives.
     */
    private List<MovieListBean> movieListBeanList = new ArrayList<>();
    private RecommandCateAdapter recommandCateAdapter;
    private MovieCate movieCate;
    /**
     * 1-based number of the last requested page, used by loading and also handed to Session when
     * an item is tapped.
     */
    private int page = 1;

    /**
     * The category is stored under "cate" as a Serializable, and handleIntent reads it back with
     * the same key.
     */
    public static RecommandCateFragment newInstance(MovieCate movieCate) {
        RecommandCateFragment fragment = new RecommandCateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cate", movieCate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // Order matters: handleIntent must set movieCate before getDataFromServer reads its id,
        // and the adapter and refresh layout must exist before the response callbacks use them.
        handleIntent();
        initContentList();
        intiRefreshLayout();
        getDataFromServer();
    }

    private void intiRefreshLayout() {
        videoSRL.setEnableOverScrollDrag(false);
        videoSRL.setEnableScrollContentWhenLoaded(false);
        videoSRL.setEnableScrollContentWhenRefreshed(false);
        // Load-more bumps the page first, so the request asks for the next page; a failed request
        // steps page back.
        videoSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void initContentList() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        cateListView.setLayoutManager(staggeredGridLayoutManager);
        // The adapter starts with no data; onNext fills it through setDatas.
        recommandCateAdapter = new RecommandCateAdapter(getContext(), R.layout.item_main_cate, null);
        cateListView.setAdapter(recommandCateAdapter);
        cateListView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getContext(), 0),
                DensityUtil.dip2px(getContext(), 5)));
        recommandCateAdapter.setOnItemClickListener((viewGroup, view, o, i, o1) -> {
            // Session is fetched lazily when the base fragment's field is still null.
            if (mSesson == null) {
                mSesson = Session.getSession();
            }
            mSesson.setClickMovieListData(recommandCateAdapter.getDatas());
            mSesson.setClickLitPos(i);
            // The current page is stored alongside the list and position, so the receiver knows
            // how many pages that list already covers.
            mSesson.setLoadMorePage(page);
            VideoDetailActivity.startVideoDetailActivity(getContext());
        });
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_main_cate;
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
        // Without arguments movieCate stays null, but getDataFromServer needs it, so the fragment
        // has to be created through newInstance.
        if (bundle != null) {
            movieCate = (MovieCate) bundle.getSerializable("cate");
        }
    }

    private void getDataFromServer() {
        int type = movieCate.getId();
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        // ApiClient::map turns the raw response into the movie list before it reaches the
        // subscriber.
        ApiClient.getApi().movList(params).map(ApiClient::map).subscribe(new Subscriber<List<MovieListBean>>() {
            @Override public void onCompleted() {
                // Ends the refresh or load-more animation on completion; onError also stops it.
                SmartRefreshLayoutUtils.onLoad(videoSRL);
            }

            @Override public void onError(Throwable throwable) {
                // Only pages past 1 step back, so page never drops below 1 and the next load-more
                // asks for the same failed page again.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(videoSRL);
            }

            @Override public void onNext(List<MovieListBean> beans) {
                // Example: a page-1 response replaces whatever was shown, while a page-3 response
                // is appended after pages 1 and 2.
                if (page == 1) {
                    movieListBeanList.clear();
                }
                if (beans != null && beans.size() > 0) {
                    movieListBeanList.addAll(beans);
                }
                recommandCateAdapter.setDatas(movieListBeanList);
                // A null or empty page turns load-more off. For example, if page 4 comes back
                // empty, no page-5 request is ever made.
                videoSRL.setEnableLoadMore(beans != null && beans.size() > 0);
            }
        })
        ;
    }
}
