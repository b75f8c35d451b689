/*
 * Lists tasks fetched with type 2 and status 1 in a vertical list, one page per request. onResume
 * and pull-to-refresh reset page to 1, and load-more raises it; each then calls getData. A first
 * page replaces the rows held in mDataBeanList, later pages are appended, and a failed load-more
 * rolls page back. Views are bound in onCreateView and unbound in onDestroyView. Tapping a row
 * opens task details with that row's id.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.TaskListBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.TaskDetailActivity;
import com.quanero.duiduigo.ui.adapter.TaskFinishAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class UnFinishDOFragment extends BaseFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;

    /**
     * Handed to the adapter constructor in initViews; no shown code assigns it.
     */
    List<TaskListBean.DataBean> mData;
    private TaskFinishAdapter mTaskFinishAdapter;
    private Unbinder mUnbinder;

    /**
     * Starts at 1, so the request from onResume replaces the rows.
     */
    private int page = 1;
    /**
     * Accumulates rows across pages and is the list passed to the adapter after every change; it
     * is cleared when page 1 arrives.
     */
    private List<TaskListBean.DataBean> mDataBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // onNext uses mTaskFinishAdapter, so the adapter must exist before any response arrives.
        initData(mData);
        initRefreshLayout();
    }

    /**
     * Reloads page 1 every time the fragment becomes visible, so returning from task details shows
     * the current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getData();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh starts over from the first page.
        hotSRl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request and lowered again in onError, so a failed page can
            // be retried. Example: page 2, load-more sets 3, the call fails, and page returns to
            // 2.
            page++;
            getData();
        });
    }

//获取数据
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Query map: type 2, status 1, plus the current page.
        map.put("type", 2);
        map.put("status", 1);
        map.put("page", page);
        ApiClient.getApi().task(map)
                .subscribe(new Subscriber<BaseResponse<List<TaskListBean.DataBean>>>() {

                    @Override
                    public void onCompleted() {
                        // Stops the refresh or load-more indicator once the response stream
                        // completes.
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Page 1 is never rolled back, so page stays at 1 or more.
                        if (page > 1) page--;
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onNext(BaseResponse<List<TaskListBean.DataBean>> response) {
                        List<TaskListBean.DataBean> data = response.getData();
                        // A response with no data list leaves the rows and the load-more setting
                        // unchanged.
                        if (data == null) return;
                        if (page == 1) {
                            // For page 1 the list is emptied and pushed to the adapter first, so
                            // an empty first page leaves no stale rows on screen.
                            mDataBeanList.clear();
                            mTaskFinishAdapter.setDatas(mDataBeanList);
                        }
                        // An empty later page changes nothing, so load-more stays enabled; the
                        // argument to setEnableLoadMore is always true here.
                        if (data != null && data.size() > 0) {
                            // Later pages append: 10 rows on page 1 plus 4 on page 2 show 14 rows.
                            mDataBeanList.addAll(data);
                            mTaskFinishAdapter.setDatas(mDataBeanList);
                            hotSRl.setEnableLoadMore(data.size() > 0);
                        }
                    }
                });

    }

    private void initData(List<TaskListBean.DataBean> mData) {
        mTaskFinishAdapter = new TaskFinishAdapter(getActivity(), R.layout.item_task, mData);

        recycle.setAdapter(mTaskFinishAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // After a task is marked finished or unfinished the first page is fetched again rather
        // than edited in place.
        mTaskFinishAdapter.setOnChangeFinishClickListener(new TaskFinishAdapter.OnChangeFinishClickListener() {
            @Override
            public void onChangeFinishClick(List<TaskListBean.DataBean> mDataBean) {
                page = 1;
                getData();
            }

            @Override
            public void onChangeUnFinishClick(List<TaskListBean.DataBean> mDataBean) {
                page = 1;
                getData();
            }
        });
        mTaskFinishAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> {
            TaskListBean.DataBean dataBean = (TaskListBean.DataBean) item;
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            Log.e("id", dataBean.getId() + "");
            // The task id travels to TaskDetailActivity under the extra key "id".
            intent.putExtra("id", dataBean.getId());
            startActivity(intent);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills recycle and hotSRl; the returned Unbinder is kept so onDestroyView can
        // clear them.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind twice on the same handle throws
        // IllegalStateException.
        mUnbinder.unbind();
    }
}
