/*
 * Shows a paged list of system notices from the server, with pull-to-refresh and load-more, and
 * opens a related screen when a notice is tapped. initViews sets up the title, list and listeners
 * and fetches the first page. onRefresh and onResume reset currentPage to 1, and onLoadMore raises
 * it by one. getMessageList then sends currentPage, and its subscriber replaces or extends the
 * shared mDatas list. A tap marks the notice read on screen, reports the read to the server and
 * broadcasts the returned unread flag. It then picks a destination screen from the notice's
 * location_type.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvonia.ui.widget.recyclerview.CustomerDecoration;
import com.quanero.duiduigo.FRApplication;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.FatMessage;
import com.quanero.duiduigo.model.MessageStatus;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.MessageStytemAdapter;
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

public class StytemMessageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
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
    /**
     * The one list instance handed to the adapter in initTitleBar; later loads clear and refill
     * this same list rather than replacing it.
     */
    private List<FatMessage> mDatas;
    private MessageStytemAdapter mMessageProjectAdapter;
    /**
     * 1-based page number sent with each request: set to 1 by refresh and resume, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int currentPage = 1;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
    }

    /**
     * Every request carries the fixed "type" value 3 together with the current page number.
     */
    private void getMessageList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("type",3);

        // ApiClient::map turns the response into the list of messages before the subscriber
        // receives it.
        ApiClient.getApi().noticeLog(params).map(ApiClient::map).subscribe(new Subscriber<List<FatMessage>>() {
            @Override
            public void onCompleted() {
                // The refresh/load indicator is stopped here or, for a failed request, in onError.
                SmartRefreshLayoutUtils.onLoad(messageSRL);
            }

            @Override
            public void onError(Throwable e) {
                SmartRefreshLayoutUtils.onLoad(messageSRL);
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again: if page 3 fails, currentPage drops back to 2 and the next scroll
                // requests 3 once more. Page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage -= 1;
                }
            }

            @Override
            public void onNext(List<FatMessage> messageList) {
                // A first-page result replaces everything shown, and any later page is appended.
                if (currentPage == 1) {
                    mDatas.clear();
                }
                if (messageList != null && messageList.size() > 0) {
                    mDatas.addAll(messageList);
                    emptyRl.setVisibility(View.GONE);
                } else {
                    // An empty later page leaves the items already loaded and the empty view as
                    // they were; only an empty first page shows the empty view.
                    if (currentPage == 1) {
                        emptyRl.setVisibility(View.VISIBLE);
                    }
                }
                mMessageProjectAdapter.setDatas(mDatas);
                // Load-more is switched off as soon as a page comes back empty or null, and only a
                // later non-empty result, such as a refresh, switches it back on.
                messageSRL.setEnableLoadMore(messageList != null && messageList.size() > 0);
            }
        });
    }

    private void initTitleBar() {
        titleTV.setText("系统消息");
        titleTV.setTextColor(getResources().getColor(R.color.black));

        mDatas = new ArrayList<>();
        mMessageProjectAdapter = new MessageStytemAdapter(this, mDatas);
        messageRV.addItemDecoration(CustomerDecoration.getDefaultDecoration(this));
        messageRV.setLayoutManager(new LinearLayoutManager(this));
        messageRV.setAdapter(mMessageProjectAdapter);

        // The row is marked read and redrawn only if it was unread (is_read 0), but the read
        // report below is sent on every tap.
        mMessageProjectAdapter.setOnItemClickListener((parent, view, viewHolder, pos, item) -> {
            FatMessage fatMessage = (FatMessage) item;
            if (fatMessage.getIs_read() == 0) {
                fatMessage.setIs_read(1);
                mMessageProjectAdapter.notifyItemChanged(pos);
            }

            Map<String, Object> params = new HashMap<>();
            params.put("id", fatMessage.getId());
            // On success the server's has_unread_msg value is broadcast as the "isread" extra on
            // action "com.fat.message"; errors are ignored, so a failed report sends no broadcast.
            ApiClient.getApi().readNotice(params)
                    .map(ApiClient::map)
                    .subscribe(new Subscriber<MessageStatus>() {
                        @Override
                        public void onNext(MessageStatus status) {
                            int is_read = status.getHas_unread_msg();
                            Intent intent = new Intent("com.fat.message");
                            intent.putExtra("isread", is_read);
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });

            // Navigation starts at once and does not wait for the read report to finish.
            handleMessage(fatMessage);

        });
        messageSRL.setOnRefreshListener(this);
        messageSRL.setOnLoadMoreListener(this);
        getMessageList();
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }

    /**
     * Maps location_type to a detail screen and passes the notice's data as the id. Any type other
     * than 1, 2, 3 or 5 opens nothing.
     */
    private void handleMessage(FatMessage fatMessage) {
        int location_type = fatMessage.getLocation_type();
        // For types 1, 2, 3 and 5 the data string is parsed as an int, so non-numeric data throws
        // NumberFormatException.
        String s = fatMessage.getData();
        switch (location_type) {
            case 1:
                // Notices of type 1 open the order detail screen with the goods order type.
                startActivity(new Intent(FRApplication.getContext(), OrderDetailsActivity.class)
                        .putExtra("id", Integer.parseInt(s)).putExtra("type", OrderDetailsActivity.OrderType.TYPE_GOODS));
                break;
            case 2:
                GoodsDetailActivity.startGoodsDetailActivity(FRApplication.getContext(), Integer.valueOf(s));
                break;
            case 3:
                ServiceDetailActivity.startServiceDetailActivity(FRApplication.getContext(), Integer.valueOf(s));
                break;
            case 5:
                ProjectSpeedActivity.startProjectSpeedActivity(FRApplication.getContext(), Integer.valueOf(s));
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        currentPage = 1;
        getMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        currentPage += 1;
        getMessageList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on every resume shows read flags changed while a detail screen was
        // open.
        currentPage = 1;
        getMessageList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_message;
    }
}
