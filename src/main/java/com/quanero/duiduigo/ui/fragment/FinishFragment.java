/*
 * Shows a paged list of tasks requested with type 1 and status 2, with pull-to-refresh and
 * load-more from a SmartRefreshLayout. ButterKnife binds the views in onCreateView, and initViews
 * builds the adapter with its click and status listeners. Resume, refresh and status changes reset
 * page to 1 before getData runs, while load-more advances it. The subscriber clears or extends
 * mDataBeanList and ends the indicator. The status callbacks also redraw the adapter right after
 * starting the request.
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

public class FinishFragment extends BaseFragment {

    private Unbinder mUnbinder;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    /**
     * Starts at 1, so the first request from onResume replaces the rows.
     */
    private int page = 1;
    private List<TaskListBean.DataBean> mData;
    /**
     * Rows accumulated over pages. A page-1 response clears the list, and each non-empty page
     * appends to it.
     */
    private List<TaskListBean.DataBean> mDataBeanList = new ArrayList<>();
    private TaskFinishAdapter mTaskFinishAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }


    @Override
    public void initViews(View mContentView, @Nullable Bundle savedInstanceState) {
        // initData runs first because the listeners and getData's onNext both depend on
        // mTaskFinishAdapter.
        initData(mData);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        hotSRl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            // A failed load-more undoes the increment; an empty one does not.
            getData();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches page 1 on every resume, so status changes made on the detail screen show on
        // return.
        page = 1;
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",1);
        map.put("status",2);
        // Requests whatever page holds at call time, for example page 2 after one load-more from a
        // fresh list.
        map.put("page",page);
        ApiClient.getApi().task(map).subscribe(new Subscriber<BaseResponse<List<TaskListBean.DataBean>>>() {
            @Override
            public void onCompleted() {
                // Ends the refresh or load-more indicator when the request completes; onError ends
                // it on failure.
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onError(Throwable e) {
                // After a failed later page the counter steps back, so the same page is requested
                // next time; page 1 is left at 1.
                if (page > 1) page--;
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            // Reads page when the response arrives, so the clear-or-append choice follows that
            // value rather than the one that was sent.
            @Override
            public void onNext(BaseResponse<List<TaskListBean.DataBean>> taskListBeanBaseResponse) {
                List<TaskListBean.DataBean> data = taskListBeanBaseResponse.getData();
                // With no data list the method stops before clearing, so a refresh that returns
                // null keeps the old rows.
                if (data==null){
                    return;
                }
                if (page == 1) {
                    // Emptying and pushing the list first means page 1 shows nothing if it brings
                    // no rows.
                    mDataBeanList.clear();
                    mTaskFinishAdapter.setDatas(mDataBeanList);
                }
                // An empty later page changes nothing on screen and leaves load-more as it was.
                if (data != null && data.size() > 0) {
                    // The list is appended and handed over again, so the adapter sees every page
                    // loaded so far, and load-more is switched on.
                    mDataBeanList.addAll(data);
                    mTaskFinishAdapter.setDatas(mDataBeanList);
                    if (data == null || data.size() <= 0) {
                        hotSRl.setEnableLoadMore(false);
                    } else {
                        hotSRl.setEnableLoadMore(true);
                    }
                }
            }
        });
    }

    private void initData(List<TaskListBean.DataBean> data) {
        mTaskFinishAdapter = new TaskFinishAdapter(getActivity(), R.layout.item_task, data);
        recycle.setAdapter(mTaskFinishAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The tapped row arrives as datas, and its id is sent to TaskDetailActivity under the "id"
        // extra.
        mTaskFinishAdapter.setOnItemClickListener((parent, view, holder, position, datas) -> {
                TaskListBean.DataBean dataBean = (TaskListBean.DataBean) datas;
                Intent intent=new Intent(getActivity(),TaskDetailActivity.class);
                intent.putExtra("id",dataBean.getId());
                startActivity(intent);
        });
        mTaskFinishAdapter.setOnChangeFinishClickListener(new TaskFinishAdapter.OnChangeFinishClickListener() {
            @Override
            public void onChangeFinishClick(List<TaskListBean.DataBean> dataBeans) {
                // Resets to page 1 and refetches. notifyDataSetChanged then redraws the adapter's
                // current rows, and the refetched rows are applied in onNext.
                page = 1;
                getData();
                mTaskFinishAdapter.notifyDataSetChanged();

            }

            @Override
            public void onChangeUnFinishClick(List<TaskListBean.DataBean> dataBeans) {
                page = 1;
                getData();
                mTaskFinishAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view that super.onCreateView produced and keeps the Unbinder for
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recycle and hotSRl after the base teardown. A repeat call would throw from the
        // binding.
        mUnbinder.unbind();
    }

}
