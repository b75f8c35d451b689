/*
 * Shows a paged list of managers loaded from the server in a RecyclerView inside a
 * SmartRefreshLayout. initViews reads the "type" extra, builds the adapter and the refresh
 * listeners, then fetches the first page. Every fetch sends the shared page counter, and the
 * subscriber appends the results to providerList, the list the adapter was built on. Tapping an
 * item either posts the chosen bean as a sticky EventBus event and closes the screen, when type is
 * "publish", or opens a dialog whose controls close it; onDestroy dismisses that dialog if it is
 * still showing.
 */
package com.quanero.duiduigo.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ManagerListBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ManagerListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ManagerListActivity extends BaseActivity {
    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;//项目经理列表
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout refreshLayout;
    /**
     * Kept so onDestroy can dismiss it; each showPopwindow call replaces it with a new dialog.
     */
    private AlertDialog mDialog;
    private ManagerListAdapter managerListAdapter;
    /**
     * Backing list for the adapter; onNext appends each page to it, and item taps read the chosen
     * bean from it by index.
     */
    private List<ManagerListBean> providerList = new ArrayList<>();
    /**
     * The "type" intent extra, null when absent; only the value "publish" changes what a tap does.
     */
    private String mType;
    /**
     * Starts at 1, so the first load asks for page 1; a pull-to-refresh sets it back to 1, and
     * only page 1 clears the list.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mType = getIntent().getStringExtra("type");

        // The adapter and listeners must exist before the first fetch, since onNext writes to
        // managerListAdapter and refreshLayout.
        initProviderList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            page = 1;
            getDataFromServer();
        });
        // Load-more bumps the page before the request; a failed request steps it back.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            page++;
            getDataFromServer();
        });
    }

    private void initProviderList() {
        managerListAdapter = new ManagerListAdapter(this, R.layout.item_mamager_list, providerList);
        providerRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        providerRlv.setAdapter(managerListAdapter);
        // The index into providerList is the callback's second argument, result, not position.
        managerListAdapter.setClick(new ManagerListAdapter.Click() {
            @Override
            public void onItemClick(int position, int result) {
                // In publish mode the tapped bean is posted sticky, so a subscriber that registers
                // after this screen closes still receives it; any other or missing type shows the
                // contact dialog.
                if (mType != null && mType.equals("publish")) {
                    EventBus.getDefault().postSticky(providerList.get(result));
                    finish();
                } else {
                    showPopwindow();
                }
            }
        });
    }

    private void showPopwindow() {
        mDialog = new AlertDialog.Builder(this).create();
        // A transparent window background lets the inflated layout draw without the default dialog
        // background.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = View.inflate(ManagerListActivity.this, R.layout.dialog_comment_success, null);
        TextView text1 = (TextView) v.findViewById(R.id.text1);
        text1.setText("该项目经理会尽快联系您确认详细需求，您也可直接联系平台"+"400-0000000");
        mDialog.setView(v);
        mDialog.show();
        // Both the button and the close icon finish the whole activity, not just the dialog;
        // onDestroy then dismisses the dialog.
        v.findViewById(R.id.btn_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        v.findViewById(R.id.image_del_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.image_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back://返回
                finish();
                break;
        }
    }

    /**
     * The first load, refresh and load-more all use this method; they differ only in the page
     * value placed in the request map.
     */
    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiClient.getApi()
                .managerList(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<ManagerListBean>>() {
                    @Override
                    public void onCompleted() {
                        // Completion stops the refresh or load-more spinner; onError also calls
                        // it.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);

                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(ManagerListActivity.this, e.getMessage());
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        // Load-more moved page from 2 to 3 before asking; a failure steps it back
                        // to 2, so the next load-more asks for 3 again, while page 1 never drops
                        // to 0.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(List<ManagerListBean> propertyListRespBeans) {
                        // For example, after pages 1 and 2 are loaded, a refresh's page-1 response
                        // clears both before adding its own items.
                        if (page == 1) {
                            providerList.clear();
                        }

                        // A null or empty page leaves the list and the adapter untouched.
                        if (propertyListRespBeans != null && propertyListRespBeans.size() > 0) {
                            providerList.addAll(propertyListRespBeans);
                            managerListAdapter.setDatas(providerList);
                        }
                        // A null or empty page turns load-more off, so page 4 returning nothing
                        // ends paging; a later refresh whose page 1 has items turns it back on.
                        refreshLayout.setEnableLoadMore(propertyListRespBeans == null || propertyListRespBeans.size() <= 0 ? false : true);
                    }
                });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity after a tap
        // finishes it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
