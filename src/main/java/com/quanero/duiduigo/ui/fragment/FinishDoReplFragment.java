/*
 * Shows a paged list of tasks requested with type 3 and status 2 inside a SmartRefreshLayout that
 * offers pull-to-refresh and load-more. onCreateView binds the views through ButterKnife, and
 * initViews builds the adapter and its listeners. Resume, pull-to-refresh and the adapter's status
 * callbacks reset page to 1 before they call getData, while load-more advances it. The subscriber
 * then replaces or extends mDataBeanList and ends the indicator, so page and mDataBeanList are the
 * state these paths share.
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

public class FinishDoReplFragment extends BaseFragment {

    private Unbinder mUnbinder;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    /**
     * Starts at 1, so the request from onResume replaces the rows.
     */
    private int page = 1;
    /**
     * Rows gathered across pages. The same list instance is handed to the adapter after each
     * change.
     */
    private List<TaskListBean.DataBean> mDataBeanList = new ArrayList<>();

    List<TaskListBean.DataBean> mData;
    private TaskFinishAdapter mTaskFinishAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initViews(View mContentView, @Nullable Bundle savedInstanceState) {
        // The adapter must exist before getData's onNext runs, because onNext calls it without a
        // null check.
        initData(mData);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        hotSRl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            // Each load-more asks for the next page; the counter is rolled back when a request
            // fails, not when it returns nothing.
            page++;
            getData();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so returning from the detail screen shows current status.
        page = 1;
        getData();
    }

    /**
     * Sends the page value held at call time. For example, after a refresh and two load-mores it
     * asks for page 3.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",3);
        map.put("status",2);
        map.put("page",page);
        ApiClient.getApi().task(map).subscribe(new Subscriber<BaseResponse<List<TaskListBean.DataBean>>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            @Override
            public void onError(Throwable e) {
                // Rolling back keeps a retry on the same page: a failed page 3 leaves 2, so the
                // next load-more asks for 3 again, while page 1 never drops to 0.
                if (page > 1) page--;
                SmartRefreshLayoutUtils.onLoad(hotSRl);
            }

            // Reads page when the response arrives, so the clear-or-append choice follows that
            // value rather than the one that was sent.
            @Override
            public void onNext(BaseResponse<List<TaskListBean.DataBean>> taskListBeanBaseResponse) {
                List<TaskListBean.DataBean> data = taskListBeanBaseResponse.getData();
                // A missing data list returns before the page-1 clear, so the rows on screen stay
                // as they were.
                if (data==null){
                    return;
                }
                // Pages other than 1 are appended to what is already held.
                if (page == 1) {
                    // Clearing the list and pushing it empty blanks the screen even when page 1
                    // brings no rows.
                    mDataBeanList.clear();
                    mTaskFinishAdapter.setDatas(mDataBeanList);
                }
                // An empty later page neither updates the adapter nor changes the load-more
                // setting.
                if (data != null && data.size() > 0) {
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
        // Either status change refetches page 1 so the list shows the new state. The dataBeans
        // argument is not used.
        mTaskFinishAdapter.setOnChangeFinishClickListener(new TaskFinishAdapter.OnChangeFinishClickListener() {
            @Override
            public void onChangeFinishClick(List<TaskListBean.DataBean> dataBeans) {
                page = 1;
                getData();
            }

            @Override
            public void onChangeUnFinishClick(List<TaskListBean.DataBean> dataBeans) {
                page = 1;
                getData();
            }
        });
        mTaskFinishAdapter.setOnItemClickListener((parent, view, holder, position, datas) -> {
            // datas is the tapped row, and its id goes to TaskDetailActivity as the "id" extra.
            TaskListBean.DataBean dataBean = (TaskListBean.DataBean) datas;
            Intent intent=new Intent(getActivity(),TaskDetailActivity.class);
            intent.putExtra("id",dataBean.getId());
            startActivity(intent);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView targets the view it returned, and mUnbinder is kept for
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recycle and hotSRl. Calling unbind a second time makes the binding throw.
        mUnbinder.unbind();
    }

}
