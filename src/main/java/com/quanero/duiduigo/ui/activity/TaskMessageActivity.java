/*
 * Lists system notices page by page in a pull-to-refresh list, shows an empty placeholder when the
 * first page is empty, and opens the screen a notice points to when it is tapped. currentPage is
 * the shared state: refresh and onResume reset it to 1, load-more raises it before the request,
 * and a failed request lowers it again. A page-1 response replaces the list, while later pages
 * append. Tapping a notice marks it read locally, tells the server, broadcasts the unread state
 * from the reply, and navigates by the notice's location type.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.FRApplication;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.FatMessage;
import com.quanero.duiduigo.model.MessageStatus;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.MessageTaskAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class TaskMessageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener{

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
     * A 1-based page number, sent as "page" in every list request.
     */
    private int currentPage = 1;
    /**
     * A list owned by this activity and passed to the adapter. It is cleared by page-1 responses
     * and appended to otherwise.
     */
    private List<FatMessage> mDatas;
    private MessageTaskAdapter mMessageProjectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
    }


    private void initTitleBar() {
        // Makes the status bar translucent so the background image set on the title bar shows
        // beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("系统消息");
        // This is the text of the empty placeholder shown when page 1 has no notices.
        tv_title.setText("您暂时还没有系统通知哦～");
        mDatas = new ArrayList<>();
        mMessageProjectAdapter = new MessageTaskAdapter(TaskMessageActivity.this, mDatas);
        messageRV.setLayoutManager(new LinearLayoutManager(TaskMessageActivity.this));
        messageRV.setAdapter(mMessageProjectAdapter);
        mMessageProjectAdapter.setOnItemClickListener((parent, itemView, holder, position, item) -> {
            FatMessage fatMessage = (FatMessage) item;
            // An is_read of 0 means unread. The item is switched to 1 and only its row is redrawn,
            // before the server call, so the list updates at once.
            if (fatMessage.getIs_read() ==0)
            {
                fatMessage.setIs_read(1);
                mMessageProjectAdapter.notifyItemChanged(position);
            }
            // 标记为已读
            Map<String, Object> params = new HashMap<>();
            params.put("id", fatMessage.getId());
            // The read request is sent on every tap, whether the notice was read or not. Its
            // errors are ignored, leaving the local read flag as set above.
            ApiClient.getApi().readNotice(params)
                    .map(ApiClient::map)
                    .subscribe(new Subscriber<MessageStatus>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(MessageStatus messageStatus) {
                            int has_unread_msg = messageStatus.getHas_unread_msg();

                            // The reply's has_unread_msg is passed on as the "isread" extra of a
                            // "com.fat.message" broadcast.
                            Intent intent = new Intent("com.fat.message");
                            intent.putExtra("isread", has_unread_msg);
                            sendBroadcast(intent);
                        }
                    });
            // Navigation happens in the same handler, right after subscribing to the read request.
            handleMessage(fatMessage);
        });
        messageSRL.setOnRefreshListener(this);
        messageSRL.setOnLoadMoreListener(this);
        getMessageList();
    }

    private void getMessageList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        // The type value is fixed at 2 for every request from this screen.
        params.put("type", 2);
        ApiClient.getApi().noticeLog(params).map(ApiClient::map)
                .subscribe(new Subscriber<List<FatMessage>>() {
                    @Override
                    public void onCompleted() {
                        // onLoad is called on both the completion path and the error path.
                        SmartRefreshLayoutUtils.onLoad(messageSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("任务", "noticeLog failed", e);
                        SmartRefreshLayoutUtils.onLoad(messageSRL);
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onNext(List<FatMessage> fatMessages) {

                        Log.e("任务", (fatMessages.toString()));
                        // Posts the list size minus one as a sticky event, so 5 notices post 4 and
                        // an empty page posts -1. Being sticky, it is also delivered to
                        // subscribers that register later.
                        EventBus.getDefault().postSticky(fatMessages.size() - 1);

                        // A first-page response replaces the list, which covers both refresh and
                        // onResume.
                        if (currentPage == 1) {
                            mDatas.clear();
                        }

                        if (fatMessages != null && fatMessages.size() > 0) {
                            mDatas.addAll(fatMessages);
                            emptyRl.setVisibility(View.GONE);
                        } else if (currentPage == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        mMessageProjectAdapter.setDatas(mDatas);
                        // Load-more is enabled only after a non-empty page, so an empty page stops
                        // further paging until a later non-empty response turns it back on.
                        messageSRL.setEnableLoadMore(fatMessages == null ? false : (fatMessages.size() > 0 ? true : false));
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
     * location_type picks the target screen and data carries its argument. For types 1 to 3, data
     * must parse as an integer, otherwise Integer.valueOf throws NumberFormatException. Type 4
     * ignores data, type 5 passes it to WebViewActivity.showH5, and any other value does nothing.
     */
    private void handleMessage(FatMessage message) {
        int location_type = message.getLocation_type();
        String data = message.getData();
        switch (location_type)
        {
            case 1://商品订单详情界面OrderDetailsActivity
                OrderDetailsActivity.startOrderDetailActivity(mContext, Integer.valueOf(data), OrderDetailsActivity.OrderType.TYPE_GOODS);
                break;
            case 2://退款详情界面RefundsDetailsActivity
                Intent intent4 = new Intent(mContext, RefundsDetailsActivity.class);
                intent4.putExtra("refund_id", Integer.valueOf(data));
                mContext.startActivity(intent4);
                break;
            case 3://看商品GoodsDetailActivity
                // This case starts from the application context instead of mContext.
                GoodsDetailActivity.startGoodsDetailActivity(FRApplication.getContext(), Integer.valueOf(data));
                break;
            case 4://看积分流水界面MyPointsActivity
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
        // Resetting to 1 makes the response replace the list instead of appending to it.
        currentPage = 1;
        getMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is increased before the request; a failed request lowers it again.
        currentPage++;
        getMessageList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning from a notice's target screen shows
        // fresh read states.
        currentPage = 1;
        getMessageList();
    }


}
