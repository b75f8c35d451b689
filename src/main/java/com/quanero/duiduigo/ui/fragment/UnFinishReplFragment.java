/*
 * Lists tasks fetched with type 3 and status 1 in a vertical list, one page per request. onResume
 * and pull-to-refresh reset page to 1, and load-more raises it; each then calls getData. A page 1
 * response replaces the rows kept in mDataBeanList, later pages are appended, and a failed
 * load-more moves page back. Views are bound in onCreateView and released in onDestroyView.
 * Tapping a row opens task details for that row's id.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class UnFinishReplFragment extends BaseFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;

    /**
     * Passed to the adapter constructor in initViews; no shown code assigns it.
     */
    List<TaskListBean.DataBean> mData;
    private TaskFinishAdapter mTaskFinishAdapter;
    private Unbinder mUnbinder;

    /**
     * Begins at 1, so requests from resume replace the rows.
     */
    private int page = 1;
    /**
     * Holds every loaded row across pages; it is cleared on a page 1 response and handed to the
     * adapter after each change.
     */
    private List<TaskListBean.DataBean> mDataBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The adapter must be set up before any getData response arrives, because onNext writes to
        // it.
        initData(mData);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        hotSRl.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh goes back to the first page so its response replaces the rows.
            page = 1;
            getData();
        });
        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request; if the request fails, onError lowers it so the
            // same page is asked for next time.
            page++;
            getData();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page, so coming back from task details shows the current
        // rows.
        page = 1;
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Query map: type 3, status 1, plus the current page.
        map.put("type", 3);
        map.put("status", 1);
        map.put("page", page);
        ApiClient.getApi().task(map)
                .subscribe(new Subscriber<BaseResponse<List<TaskListBean.DataBean>>>() {

                    @Override
                    public void onCompleted() {
                        // Ends the refresh or load-more indicator once the response stream
                        // finishes.
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rollback applies only above page 1. Example: page 2 fails and becomes 1,
                        // while a failed page 1 stays at 1.
                        if (page > 1) page--;
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onNext(BaseResponse<List<TaskListBean.DataBean>> response) {
                        List<TaskListBean.DataBean> data = response.getData();
                        // No data list means no change to the rows or to load-more.
                        if (data == null) return;
                        if (page == 1) {
                            // For page 1 the rows are emptied and pushed to the adapter first, so
                            // an empty first page clears the screen.
                            mDataBeanList.clear();
                            mTaskFinishAdapter.setDatas(mDataBeanList);
                        }
                        if (data != null && data.size() > 0) {
                            // Later pages append. Example: 10 rows plus 3 more give 13.
                            mDataBeanList.addAll(data);
                            mTaskFinishAdapter.setDatas(mDataBeanList);
                            // The repeated checks already hold inside this branch, so load-more is
                            // always set to true here.
                            hotSRl.setEnableLoadMore(data != null && data.size() > 0);
                        }
                    }
                });

    }

    private void initData(List<TaskListBean.DataBean> mData) {
        mTaskFinishAdapter = new TaskFinishAdapter(getActivity(), R.layout.item_task, mData);

        recycle.setAdapter(mTaskFinishAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Both the finish and the unfinish callbacks refetch the first page.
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
            // The task id reaches TaskDetailActivity under the extra key "id".
            intent.putExtra("id", dataBean.getId());
            startActivity(intent);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds recycle and hotSRl and keeps the Unbinder for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; using the same handle for a second unbind throws
        // IllegalStateException.
        mUnbinder.unbind();
    }
}
