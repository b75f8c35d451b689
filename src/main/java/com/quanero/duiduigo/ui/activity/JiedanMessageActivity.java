/*
 * Loads the receive-order notices a page at a time into mDatas, which the adapter shows.
 * currentPage is shared state: onResume and pull-to-refresh set it to 1, load-more adds one, a
 * failed request takes that step back, and getMessageList sends whatever value it holds. Page 1
 * replaces the list, later pages append, and an empty reply turns load-more off. Tapping a row
 * sets its read flag locally, reports the read to the server and broadcasts the unread state, then
 * opens the target at once without waiting for that reply.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.FRApplication;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.FatMessage;
import com.quanero.duiduigo.model.MessageStatus;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.MessageJiedanAdapter;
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
 * 接单通知: the notices of type 5, paged, with pull-to-refresh and load-more; a tap marks the notice
 * read and opens what it points to.
 */
public class JiedanMessageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.messageSRL)
    SmartRefreshLayout messageSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.messageRV)
    RecyclerView messageRV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;

    /**
     * 1-based page of the last request; getMessageList sends it, and it also decides whether a
     * reply replaces the list or appends to it.
     */
    private int currentPage = 1;
    private List<FatMessage> mDatas;
    private MessageJiedanAdapter mMessageJiedanAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("接单通知");
        tv_title.setText("您暂时还没有接单通知哦～");
        // The adapter and getMessageList share this one list instance, so it must exist before any
        // load starts.
        mDatas = new ArrayList<>();
        mMessageJiedanAdapter = new MessageJiedanAdapter(this, mDatas);
        messageRV.setLayoutManager(new LinearLayoutManager(this));
        messageRV.setAdapter(mMessageJiedanAdapter);
        mMessageJiedanAdapter.setOnItemClickListener((parent, itemView, holder, position, item) -> {
            FatMessage message = (FatMessage) item;
            // Only an unread row is redrawn; the read request below is sent either way.
            if (message.getIs_read() == 0) {
                message.setIs_read(1);
                mMessageJiedanAdapter.notifyItemChanged(position);
            }
            Map<String, Object> params = new HashMap<>();
            params.put("id", message.getId());
            // A failed call ends in the empty onError: no broadcast goes out and the local read
            // flag stays set.
            ApiClient.getApi().readNotice(params).map(ApiClient::map).subscribe(new Subscriber<MessageStatus>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(MessageStatus messageStatus) {
                    // The broadcast carries the server's has_unread_msg, so receivers of
                    // "com.fat.message" get the unread state as counted after this read.
                    Intent intent = new Intent("com.fat.message");
                    intent.putExtra("isread", messageStatus.getHas_unread_msg());
                    sendBroadcast(intent);
                }
            });
            // Runs right after the request is sent, not in onNext, so the target opens even when
            // the read call fails.
            handleMessage(message);
        });
        messageSRL.setOnRefreshListener(this);
        messageSRL.setOnLoadMoreListener(this);
    }

    private void getMessageList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        // Type 5 selects this screen's notices from those that noticeLog returns.
        params.put("type", 5);
        ApiClient.getApi().noticeLog(params).map(ApiClient::map).subscribe(new Subscriber<List<FatMessage>>() {
            @Override
            public void onCompleted() {
                // SmartRefreshLayoutUtils.onLoad is called here and in onError, so it is reached
                // whichever way the request ends.
                SmartRefreshLayoutUtils.onLoad(messageSRL);
            }

            @Override
            public void onError(Throwable e) {
                SmartRefreshLayoutUtils.onLoad(messageSRL);
                // Rolls back the increment from onLoadMore. For example, if page 3 fails,
                // currentPage returns to 2 and the next load-more asks for 3 again; page 1 is
                // never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onNext(List<FatMessage> fatMessages) {
                // Page 1 replaces the list, which is how refresh and onResume drop stale rows.
                if (currentPage == 1) {
                    mDatas.clear();
                }
                if (fatMessages != null && fatMessages.size() > 0) {
                    mDatas.addAll(fatMessages);
                    emptyRl.setVisibility(View.GONE);
                } else if (currentPage == 1) {
                    emptyRl.setVisibility(View.VISIBLE);
                }
                mMessageJiedanAdapter.setDatas(mDatas);
                // Load-more stays on after any non-empty page and turns off after an empty or null
                // one, even when that page was 1.
                messageSRL.setEnableLoadMore(fatMessages != null && fatMessages.size() > 0);
            }
        });
    }

    @OnClick(R.id.backIV)
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }

    /**
     * location_type as in the other notice lists: 1 order, 2 refund, 3 goods, 4 points, 5 web page.
     */
    private void handleMessage(FatMessage message) {
        String data = message.getData();
        switch (message.getLocation_type()) {
            case 1:
                // For types 1 to 3, data must hold a decimal id; Integer.valueOf throws
                // NumberFormatException otherwise, including when data is null.
                OrderDetailsActivity.startOrderDetailActivity(mContext, Integer.valueOf(data), OrderDetailsActivity.OrderType.TYPE_GOODS);
                break;
            case 2:
                startActivity(new Intent(mContext, RefundsDetailsActivity.class).putExtra("refund_id", Integer.valueOf(data)));
                break;
            case 3:
                GoodsDetailActivity.startGoodsDetailActivity(FRApplication.getContext(), Integer.valueOf(data));
                break;
            case 4:
                MyPointsActivity.startMyPointsActivity(mContext);
                break;
            case 5:
                WebViewActivity.showH5(mContext, data);
                break;
            default:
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
        // Incremented before the request; onError undoes it if that page fails.
        currentPage++;
        getMessageList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is also the first load, since initViews starts none; returning from an opened
        // target refetches page 1.
        currentPage = 1;
        getMessageList();
    }
}
