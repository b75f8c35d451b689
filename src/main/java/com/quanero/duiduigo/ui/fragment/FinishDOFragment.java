/*
 * Shows the user's completed tasks as a paged list. Each request asks the task API for type 2 and
 * status 2 at the current page. A page-1 response replaces the rows in mDataBeanList, later pages
 * append to it, and the adapter is given the list after each change. page is shared by onResume,
 * the refresh and load-more listeners, the adapter's finish-state callbacks and the response
 * handlers. Every path except load-more resets it to 1 before calling getData. Tapping a row opens
 * TaskDetailActivity with the task id. Views are bound in onCreateView and unbound in
 * onDestroyView.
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

/**
 * 已完成的任务
 */

public class FinishDOFragment extends BaseFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Unbinder returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder mUnbinder;
    List<TaskListBean.DataBean> mData;

    /**
     * Accumulates rows across pages; the same instance is passed to the adapter after each update.
     */
    private List<TaskListBean.DataBean> mDataBeanList = new ArrayList<>();
    private TaskFinishAdapter mTaskFinishAdapter;

    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;


    /**
     * page starts at 1, so the first onResume replaces the rows.
     */
    private int  page = 1;

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The adapter is created here with mData as its initial rows; getData later replaces them
        // through setDatas.
        initData(mData);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
            hotSRl.setOnRefreshListener(refreshLayout -> {
                page = 1;
                getData();
            });

            hotSRl.setOnLoadMoreListener(refreshLayout -> {
                // Example: at page 2, load-more asks for page 3; if that fails, onError lowers
                // page back to 2.
                page += 1;
                getData();
            });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, for example after returning from TaskDetailActivity.
        page = 1;
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",2);
        map.put("status",2);
        map.put("page",page);

        ApiClient.getApi().task(map).subscribe(new Subscriber<BaseResponse<List<TaskListBean.DataBean>>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onError(Throwable e) {
                // Lowering page after a failed load-more keeps the next attempt on the same page;
                // page 1 stays at 1.
                if (page > 1) page--;
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onNext(BaseResponse<List<TaskListBean.DataBean>> data) {
                List<TaskListBean.DataBean> dataBeans = data.getData();
                // A response without data ends here, leaving the rows and the load-more flag as
                // they were; onCompleted still runs onLoad.
                if (dataBeans == null) {
                    return;
                }
                // Only page 1 clears the list; later pages append.
                if (page == 1) {
                    mDataBeanList.clear();
                    // Pushing the cleared list right away means a page-1 response with no rows
                    // shows an empty list rather than the old rows.
                    mTaskFinishAdapter.setDatas(mDataBeanList);
                }

                // An empty later page changes nothing, neither the list nor the load-more flag.
                if (data != null && data.getData().size() > 0) {
                    mDataBeanList.addAll(data.getData());
                    mTaskFinishAdapter.setDatas(mDataBeanList);
                    hotSRl.setEnableLoadMore(data.getData().size() > 0);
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
            public void onChangeFinishClick(List<TaskListBean.DataBean> mDataBean) {
                // Both finish-state callbacks ignore the list they receive and reload from page 1.
                page = 1;
                getData();
            }

            @Override
            public void onChangeUnFinishClick(List<TaskListBean.DataBean> mDataBean) {
                page = 1;
                getData();
            }
        });
        mTaskFinishAdapter.setOnItemClickListener((view, view1, viewHolder, position, o) -> {
            TaskListBean.DataBean dataBean = (TaskListBean.DataBean) o;
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            // TaskDetailActivity receives the task id under the "id" extra.
            intent.putExtra("id", dataBean.getId());
            startActivity(intent);
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields set in onCreateView.
        mUnbinder.unbind();
    }
}
