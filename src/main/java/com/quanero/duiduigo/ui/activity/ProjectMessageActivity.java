/*
 * Shows a paged list of type 4 notice messages in a RecyclerView, with pull-to-refresh and
 * load-more. initViews sets up the title bar and creates the adapter over the shared mDatas list.
 * It also registers the item-click and refresh listeners and requests page 1. onRefresh and
 * onResume reset currentPage to 1, while onLoadMore advances it. getMessageList's subscriber
 * replaces the list on page 1, appends on later pages, and toggles the empty view and load-more.
 * Tapping an item marks it read, reports this to the server, broadcasts the returned unread flag
 * and opens a screen chosen by the message's location type.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.FRApplication;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.FatMessage;
import com.quanero.duiduigo.model.MessageStatus;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.MessageProjectAdapter;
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
 * 项目监管消息通知
 */

public class ProjectMessageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.messageSRL)
    SmartRefreshLayout messageSRL;
    private MessageProjectAdapter mMessageProjectAdapter;
    /**
     * The same list instance is handed to the adapter and later to setDatas, and it is cleared in
     * place, so the adapter never sees a different list object.
     */
    private List<FatMessage> mDatas;


    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.messageRV)
    RecyclerView messageRV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * One-based page index sent with each request; it is shared by refresh, load-more, resume and
     * the error rollback.
     */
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
        titleTV.setText("商户消息");
        tv_title.setText("您暂时还没有商户消息哦～");
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        mDatas = new ArrayList<>();
        mMessageProjectAdapter = new MessageProjectAdapter(ProjectMessageActivity.this, mDatas);
        messageRV.setLayoutManager(new LinearLayoutManager(this));
        messageRV.setAdapter(mMessageProjectAdapter);
        // Item taps hand over the item as Object, so it is cast back to FatMessage before use.
        mMessageProjectAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> {
            FatMessage message = (FatMessage) item;
            // Only unread items (is_read 0) are flipped to 1 and redrawn; tapping an already-read
            // item skips the redraw but still sends the read request below.
            if (message.getIs_read() == 0) {
                message.setIs_read(1);
                mMessageProjectAdapter.notifyItemChanged(position);
            }
            Map map = new HashMap();
            map.put("id", message.getId());
            // The server response is not awaited: errors are ignored, and the broadcast is sent
            // only if onNext fires.
            ApiClient.getApi().readNotice(map)
                    .map(ApiClient::map)
                    .subscribe(new Subscriber<MessageStatus>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(MessageStatus liveConfig) {
                            //读取成功，广播未读状态以刷新小红点
                            int isread = liveConfig.getHas_unread_msg();
                            // Receivers listen for this action and read the "isread" extra, which
                            // carries the server's has_unread_msg value.
                            Intent marketIntent = new Intent("com.fat.message");
                            marketIntent.putExtra("isread", isread);
                            ProjectMessageActivity.this.sendBroadcast(marketIntent);
                        }
                    });
            // Navigation starts right away, in parallel with the read request.
            handleMessage(message);
        });
        messageSRL.setOnRefreshListener(this);
        messageSRL.setOnLoadMoreListener(this);
        getMessageList();

    }

    private void getMessageList() {
        Map map = new HashMap();
        map.put("page", currentPage);
        // The type is fixed at 4, so this screen only ever requests this one category of notices.
        map.put("type", 4);

        ApiClient.getApi().noticeLog(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<FatMessage>>() {
                    @Override
                    public void onCompleted() {
                        // Loading indicators are reset on completion; onError resets them too.
                        SmartRefreshLayoutUtils.onLoad(messageSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(messageSRL);
                        // Failed loads step the page back, but never below 1; for example, a
                        // failed load of page 3 leaves currentPage at 2.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<FatMessage> data) {
                        Log.e("项目监管", String.valueOf(data));
                        // Page 1 clears the list first, so a refresh or resume replaces the
                        // contents instead of appending to them.
                        if (currentPage == 1) {
                            mDatas.clear();
                        }
                        // An empty or null page after page 1 leaves both the list and the empty
                        // view unchanged; only an empty first page shows the empty view.
                        if (data != null && data.size() > 0) {
                            mDatas.addAll(data);
                            emptyRl.setVisibility(View.GONE);
                        } else if (currentPage == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        mMessageProjectAdapter.setDatas(mDatas);
                        // Load-more is enabled only when this page returned items. For example, if
                        // page 3 comes back empty, load-more turns off and currentPage stays at 3
                        // until a refresh resets it.
                        messageSRL.setEnableLoadMore(data != null && data.size() > 0 ? true : false);
                    }
                });
    }


    /**
     * backIV is the only bound id, so any tap here closes the screen.
     */
    @OnClick({R.id.backIV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;

        }
    }

    /**
     * 跳转消息的时候，触发详情跳转
     */
    private void handleMessage(FatMessage message) {
        // location_type picks the destination. For types 1 to 3, data must be a decimal integer
        // id, because Integer.valueOf parses it. Type 4 ignores data, type 5 passes data to showH5
        // as-is, and any other type does nothing.
        int type = message.getLocation_type();
        String location_info = message.getData();
        switch (type) {
            case 1:
                //跳订单
                OrderDetailsActivity.startOrderDetailActivity(mContext, Integer.valueOf(location_info), OrderDetailsActivity.OrderType.TYPE_GOODS);
                break;
            case 2:
                //跳退款详情
                Intent refund = new Intent(mContext, RefundsDetailsActivity.class);
                refund.putExtra("refund_id", Integer.valueOf(location_info));
                mContext.startActivity(refund);
                break;
            case 3:
                //跳产品详情
                GoodsDetailActivity.startGoodsDetailActivity(FRApplication.getContext(), Integer.valueOf(location_info));
                break;
            case 4:
                //跳积分
                MyPointsActivity.startMyPointsActivity(mContext);
                break;
            case 5:
                WebViewActivity.showH5(mContext, location_info);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, which clears the list once the response arrives.
        currentPage = 1;
        getMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request and is rolled back on failure, so a failed
        // load-more retries that page next time.
        currentPage++;
        getMessageList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, dropping any later pages that were
        // loaded before.
        currentPage = 1;
        getMessageList();
    }
}
