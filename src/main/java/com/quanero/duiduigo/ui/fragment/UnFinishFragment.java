/*
 * Lists tasks fetched with type 1 and status 1 in a vertical list, one page per request. onResume
 * and pull-to-refresh reset page to 1, and load-more raises it before calling getData. A response
 * for page 1 replaces the rows in mDataBeanList, later pages are appended, and a failed load-more
 * steps page back. The adapter's finish and unfinish callbacks refetch page 1 and redraw the list.
 * Tapping a row opens task details with its id.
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

public class UnFinishFragment extends BaseFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;

    private List<TaskListBean.DataBean> mData;
    private TaskFinishAdapter mTaskFinishAdapter;
    private Unbinder mUnbinder;

    /**
     * Starts at 1, so the first request replaces the rows.
     */
    private int page = 1;
    /**
     * Holds all loaded rows across pages and is the list given to the adapter; it is cleared only
     * when a page 1 response arrives.
     */
    private List<TaskListBean.DataBean> mDataBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The adapter has to exist before getData's onNext runs, since onNext writes to it.
        initData(mData);
        initRefreshLayout();

    }

    private void initRefreshLayout() {
        hotSRl.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts from the first page so the response replaces the rows.
            page = 1;
            getData();
        });
        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request, so this asks for the next page; onError undoes
            // the step if the request fails.
            page++;
            getData();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so returning to the fragment shows the server's current
        // rows.
        page = 1;
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Query map: type 1, status 1, plus the current page.
        map.put("type", 1);
        map.put("status", 1);
        map.put("page", page);
        ApiClient.getApi().task(map)
                .subscribe(new Subscriber<BaseResponse<List<TaskListBean.DataBean>>>() {

                    @Override
                    public void onCompleted() {
                        // Ends the refresh or load-more animation when the request completes;
                        // onError does this on failure.
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only pages above 1 are rolled back. Example: page 3 fails and becomes 2,
                        // while a failed page 1 stays 1.
                        if (page > 1) page--;
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onNext(BaseResponse<List<TaskListBean.DataBean>> response) {
                        List<TaskListBean.DataBean> data = response.getData();
                        // A null data list is ignored, leaving the rows as they were.
                        if (data == null) return;
                        if (page == 1) {
                            // For page 1 the list is emptied and pushed to the adapter before
                            // anything is added, so an empty first page shows no rows.
                            mDataBeanList.clear();
                            mTaskFinishAdapter.setDatas(mDataBeanList);
                        }
                        if (data != null && data.size() > 0) {
                            // Later pages append. Example: 10 rows already shown plus 6 new ones
                            // give 16.
                            mDataBeanList.addAll(data);
                            mTaskFinishAdapter.setDatas(mDataBeanList);
                            // The size check above already holds, so this always passes true;
                            // load-more is never switched off here.
                            hotSRl.setEnableLoadMore(data.size() > 0);
                        }
                    }
                });

    }

    private void initData(List<TaskListBean.DataBean> mData) {
        mTaskFinishAdapter = new TaskFinishAdapter(getActivity(), R.layout.item_task, mData);

        recycle.setAdapter(mTaskFinishAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mTaskFinishAdapter.setOnChangeFinishClickListener(new TaskFinishAdapter.OnChangeFinishClickListener() {
            @Override
            public void onChangeFinishClick(List<TaskListBean.DataBean> mDataBean) {//点击完成
                // After a task is marked finished, the first page is requested again and the
                // adapter is told to redraw.
                page = 1;
                getData();
                mTaskFinishAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChangeUnFinishClick(List<TaskListBean.DataBean> mDataBean) {
                // Marking a task unfinished takes the same path: page 1 is refetched and the list
                // redrawn.
                page = 1;
                getData();
                mTaskFinishAdapter.notifyDataSetChanged();
            }
        });
        mTaskFinishAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> {
            TaskListBean.DataBean dataBean = (TaskListBean.DataBean) item;
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            // TaskDetailActivity receives the task id under the extra key "id".
            intent.putExtra("id", dataBean.getId());
            startActivity(intent);
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds recycle and hotSRl; mUnbinder keeps the handle that onDestroyView uses to clear
        // them.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views once the view is destroyed; a second unbind on the same handle
        // throws.
        mUnbinder.unbind();
    }
}
