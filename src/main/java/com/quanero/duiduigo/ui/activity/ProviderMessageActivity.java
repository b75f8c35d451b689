package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvonia.ui.widget.recyclerview.CustomerDecoration;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.FatMessage;
import com.quanero.duiduigo.model.MessageStatus;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.MessageProviderAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Message list for one notice type, paged from 1. Pull-to-refresh, activity resume and load-more
 * all go through getMessageList, which reads the shared currentPage.
 */
public class ProviderMessageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.messageSRL)
    SmartRefreshLayout messageSRL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.messageRV)
    RecyclerView messageRV;
    @BindView(R.id.emptyView)
    TextView emptyView;
    private MessageProviderAdapter mMessageProjectAdapter;
    private List<FatMessage> mDatas;
    //页数
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
    }

    private void initTitleBar() {
        titleTV.setText("企业入驻通知");
        titleTV.setTextColor(getResources().getColor(R.color.black));


        // mDatas is the one list handed to the adapter. Later pages are appended to it, and only
        // page 1 clears it.
        mDatas = new ArrayList<>();
        mMessageProjectAdapter = new MessageProviderAdapter(this,mDatas);
        messageRV.addItemDecoration(CustomerDecoration.getDefaultDecoration(this));
        messageRV.setLayoutManager(new LinearLayoutManager(this));
        messageRV.setAdapter(mMessageProjectAdapter);

        mMessageProjectAdapter.setOnItemClickListener((view,viewHolder,clickView, position, data) -> {
            FatMessage message=(FatMessage)data;
            // Marks the item read locally so the row updates at once. The read request below is
            // sent on every click, even for items already read.
            if (message.getIs_read()==0){
                message.setIs_read(1);
                mMessageProjectAdapter.notifyItemChanged(position);
            }


            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("id", message.getId());
            ApiClient.getApi().readNotice(paramsMap).map(ApiClient::map).subscribe(new Subscriber<MessageStatus>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(MessageStatus status) {
                    // The server's unread flag is broadcast so other screens can update their
                    // badge. An error is ignored, so the broadcast is simply not sent.
                    int hasUnreadMsg = status.getHas_unread_msg();
                    Intent intent = new Intent("com.fat.message");
                    intent.putExtra("isread",hasUnreadMsg);
                    sendBroadcast(intent);
                }
            });


        });

        messageSRL.setOnRefreshListener(this);
        messageSRL.setOnLoadMoreListener(this);
        getMessageList();
    }


    /**
     * Requests notice type 7 for currentPage. Callers must set currentPage (reset to 1 or
     * incremented) before calling.
     */
    private void getMessageList() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", currentPage);
        paramsMap.put("type",7);
        ApiClient.getApi().noticeLog(paramsMap).map(ApiClient::map).subscribe(new Subscriber<List<FatMessage>>() {
            @Override
            public void onCompleted() {
                // The refresh or load-more indicator is stopped when the request completes or fails.
                SmartRefreshLayoutUtils.onLoad(messageSRL);
            }

            @Override
            public void onError(Throwable e) {
                SmartRefreshLayoutUtils.onLoad(messageSRL);
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onNext(List<FatMessage> datas) {
                Log.e("企业入驻",String.valueOf(datas));
                // A first-page result replaces the list, while later pages append to it.
                if (currentPage == 1) {
                    mDatas.clear();
                }
                if (datas != null && datas.size() > 0) {
                    mDatas.addAll(datas);
                    emptyRl.setVisibility(View.GONE);
                } else {
                    // An empty later page keeps existing rows visible. Only an empty first page
                    // shows the empty view.
                    if (currentPage == 1) {
                        emptyRl.setVisibility(View.VISIBLE);
                    }
                }
                mMessageProjectAdapter.setDatas(mDatas);
                // Load-more turns off after an empty page and turns back on with any non-empty
                // page. A refresh that returns rows therefore re-enables it.
                if (datas != null && datas.size() > 0) {
                    messageSRL.setEnableLoadMore(true);
                } else {
                    messageSRL.setEnableLoadMore(false);
                }
            }
        });
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        getMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // currentPage is advanced before the request and rolled back if the request fails.
        currentPage++;
        getMessageList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, so the first load in initViews is
        // followed by a second one from the first onResume.
        currentPage = 1;
        getMessageList();
    }
}
