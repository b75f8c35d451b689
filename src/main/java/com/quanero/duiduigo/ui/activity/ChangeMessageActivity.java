/*
 * Shows a paged list of trade messages, requested as type 3 from noticeLog, with pull-to-refresh
 * and load-more. The field currentPage drives paging: refresh and onResume set it to 1, load-more
 * adds one, and a failed request moves it back. Page 1 replaces the shared mDatas list and later
 * pages append to it. Tapping an item marks it read on screen, reports the read to the server,
 * broadcasts the returned unread state, and opens a screen chosen by the message's location_type.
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
import com.quanero.duiduigo.ui.adapter.MessageChangeAdapter;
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

public class ChangeMessageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.messageSRL)
    SmartRefreshLayout messageSRL;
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
     * The adapter is built over mDatas, the same list the request callbacks clear and fill.
     */
    private MessageChangeAdapter mMessageProjectAdapter;
    private List<FatMessage> mDatas;

    /**
     * The 1-based page number sent with each list request, shared by every load path.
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

    /**
     * Besides the title bar this sets up the list, the item click handling and the refresh
     * listeners, then requests the first page.
     */
    private void initTitleBar() {
        titleTV.setText("交易消息");
        tv_title.setText("您暂时还没有交易消息哦～");
        titleTV.setTextColor(getResources().getColor(R.color.white));
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        // Makes the status bar fully transparent with alpha 0 and passes no view to offset.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        mDatas = new ArrayList<>();
        mMessageProjectAdapter = new MessageChangeAdapter(this, mDatas);
        messageRV.setLayoutManager(new LinearLayoutManager(this));
        messageRV.setAdapter(mMessageProjectAdapter);

        mMessageProjectAdapter.setOnItemClickListener((parent, itemView, holder, position, itemData) -> {
            FatMessage message = (FatMessage) itemData;
            // Only an unread item, with is_read equal to 0, is flipped and redrawn;
            // notifyItemChanged refreshes just that row.
            if(message.getIs_read() == 0){
                message.setIs_read(1);
                mMessageProjectAdapter.notifyItemChanged(position);
            }
            Map<String, Object> params = new HashMap<>();
            params.put("id",message.getId());
            // The read report is sent on every tap, including taps on items that were already
            // read, and its errors are ignored.
            ApiClient.getApi()
                    .readNotice(params)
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
                            // The server's unread flag goes out as the "isread" extra on a
                            // "com.fat.message" broadcast for any receiver listening for that
                            // action.
                            int has_unread = messageStatus.getHas_unread_msg();
                            Intent intent = new Intent("com.fat.message");
                            intent.putExtra("isread", has_unread);
                            sendBroadcast(intent);
                        }
                    });
            // Navigation starts straight away and does not wait for the read report to finish.
            handleMessage(message);
        });
        messageSRL.setOnRefreshListener(this);
        messageSRL.setOnLoadMoreListener(this);

        getMessageList();
    }

    /**
     * Requests the page in currentPage; the callbacks below decide whether the result replaces or
     * extends the list.
     */
    private void getMessageList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("type", 3);
        ApiClient.getApi()
                .noticeLog(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<FatMessage>>() {
                    @Override
                    public void onCompleted() {
                        // The refresh indicator is stopped when the request completes or fails.
                        SmartRefreshLayoutUtils.onLoad(messageSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(messageSRL);
                        // Undoes the increment from onLoadMore. For example, a failed request for
                        // page 3 puts currentPage back to 2, so the next load-more asks for page 3
                        // again.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onNext(List<FatMessage> datas) {
                        // Page 1 always replaces the list, whether it came from refresh, onResume
                        // or the first load.
                        if(currentPage == 1){
                            mDatas.clear();

                        }
                        if (datas != null && datas.size() > 0) {
                            mDatas.addAll(datas);

                            emptyRl.setVisibility(View.GONE);
                        } else {
                            // The empty view appears only when page 1 is empty; an empty later
                            // page leaves the items already shown.
                            if(currentPage == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        mMessageProjectAdapter.setDatas(mDatas);
                        // An empty page turns load-more off and any page with items turns it back
                        // on. For example, page 3 returning nothing disables it, and a refresh
                        // whose page 1 has items enables it again.
                        messageSRL.setEnableLoadMore(datas != null && datas.size() > 0);
                    }
                });
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
           finish();
        }

    }
    /**
     * The data string means something different for each location_type: an order id for 1, a
     * refund id for 2, a goods id for 3, a URL for 5, and nothing for 4. Integer.valueOf throws
     * NumberFormatException if data is not numeric for types 1 to 3. Any other type does nothing.
     */
    private void handleMessage(FatMessage message) {
        int type = message.getLocation_type();
        String data = message.getData();
        switch (type) {
            case 1:
                OrderDetailsActivity.startOrderDetailActivity(mContext, Integer.valueOf(data),
                        OrderDetailsActivity.OrderType.TYPE_GOODS);
                break;
            case 2:
                Intent intent = new Intent(mContext, RefundsDetailsActivity.class);
                intent.putExtra("refund_id", Integer.valueOf(data));
                mContext.startActivity(intent);
                break;
            case 3:
                GoodsDetailActivity.startGoodsDetailActivity(FRApplication.getContext(), Integer.valueOf(data));
                break;
            case 4:
                MyPointsActivity.startMyPointsActivity(mContext);
                break;
            case 5:
                //h5
                WebViewActivity.showH5(mContext, data);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to the first page so onNext clears the list before adding the fresh items.
        currentPage = 1;
        getMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Moves to the next page; onError moves it back if that request fails.
        currentPage++;
        getMessageList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on every resume makes read states changed on other screens show here on
        // return.
        currentPage = 1;
        getMessageList();
    }
}
