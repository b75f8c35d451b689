/*
 * Lists shop-order notices page by page in a pull-to-refresh list and opens the screen that each
 * notice points to. getMessageList asks for notices of type 1 on currentPage. A first page
 * replaces the list, later pages are appended, and an empty first page shows the empty view.
 * Refresh and onResume reset the shared currentPage counter to 1, while load-more advances it.
 * Tapping a notice marks it read locally, reports the read to the server, broadcasts the returned
 * unread flag and navigates by the notice's location type.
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
import com.quanero.duiduigo.ui.adapter.MessageShopAdapter;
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
 * @ClassName 商城消息
 */
public class ShopMessageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.messageSRL)
    SmartRefreshLayout messageSRL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.messageRV)
    RecyclerView messageRV;
    @BindView(R.id.emptyView)
    TextView emptyView;
    /**
     * The list backing the adapter is changed in place and handed back through setDatas after each
     * page.
     */
    private List<FatMessage> mDatas;
    private MessageShopAdapter mMessageProjectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
    }

    private void initTitleBar() {
        titleTV.setText("商城订单");
        mDatas = new ArrayList<>();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        tv_title.setText("您暂时还没有订单消息哦～");
        mMessageProjectAdapter = new MessageShopAdapter(this, mDatas);
        messageRV.setLayoutManager(new LinearLayoutManager(this));
        messageRV.setAdapter(mMessageProjectAdapter);
        // The row is marked read locally before the server call so it updates at once;
        // notifyItemChanged redraws only that row.
        mMessageProjectAdapter.setOnItemClickListener((parentView, itemView, holder, position, item) -> {
            FatMessage message = (FatMessage) item;
            if (message.getIs_read() == 0) {
                message.setIs_read(1);
                mMessageProjectAdapter.notifyItemChanged(position);
            }

            Map map=new HashMap();
            map.put("id",message.getId());
            // Errors from readNotice are ignored, so the row stays marked read locally even if the
            // server call fails.
            ApiClient.getApi().readNotice(map).map(ApiClient::map).subscribe(new Subscriber<MessageStatus>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(MessageStatus response) {
                    // The server's unread flag goes out under the extra isread, with action
                    // com.fat.message, to any receiver registered for that action.
                    int is_read = response.getHas_unread_msg();
                    Intent i = new Intent("com.fat.message");
                    i.putExtra("isread", is_read);
                    sendBroadcast(i);
                }
            });
            // Navigation starts right after the read request is sent, without waiting for its
            // result.
            handleMessage(message);

        });

        messageSRL.setOnRefreshListener(this);
        messageSRL.setOnLoadMoreListener(this);
        getMessageList();
    }

    private void getMessageList() {
        Map map=new HashMap();
        // type 1 selects this screen's category of notice, and page numbers start at 1.
        map.put("page",currentPage);
        map.put("type",1);
        ApiClient.getApi().noticeLog(map).map(ApiClient::map).subscribe(new Subscriber<List<FatMessage>>() {
            @Override
            public void onCompleted() {

                SmartRefreshLayoutUtils.onLoad(messageSRL);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more is rolled back so the next attempt asks for the same page,
                // and the counter never goes below 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                SmartRefreshLayoutUtils.onLoad(messageSRL);
            }

            @Override
            public void onNext(List<FatMessage>  datas) {
                Log.e("商城订单", String.valueOf(datas));
                // Clearing only on page 1 makes refresh replace the list while later pages append
                // to it.
                if (currentPage == 1) {
                    mDatas.clear();
                }
                if (datas != null && datas.size() > 0) {
                    mDatas.addAll(datas);
                    emptyRl.setVisibility(View.GONE);
                } else if (currentPage == 1) {
                    emptyRl.setVisibility(View.VISIBLE);
                }
                mMessageProjectAdapter.setDatas(mDatas);
                // Load-more stays enabled only while the last page returned items. For example, an
                // empty page 3 turns it off until a reload returns items again.
                messageSRL.setEnableLoadMore(datas != null && datas.size() > 0);

            }
        });

    }

    @OnClick(R.id.backIV)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * For types 1 to 3, data is parsed with Integer.valueOf and must be numeric. For type 5 it is
     * passed on as the page address, and any type outside 0 to 5 does nothing.
     */
    private void handleMessage(FatMessage message) {
        /*
            当location_type跳转类型：
                0、不跳转
                1、订单详情
                2、退款详情
                3、商品详情
                4、我的积分
                5、H5 （data字段为要跳转的地址）
         */
        int locationType = message.getLocation_type();
        String data = message.getData();
        Log.e("vvvvv", "handleMessage: " + data);
        switch (locationType) {
            case 0:
                break;
            case 1:
                OrderDetailsActivity.startOrderDetailActivity(mContext, Integer.valueOf(data), OrderDetailsActivity.OrderType.TYPE_GOODS);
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
                WebViewActivity.showH5(mContext, data);
                break;
        }
    }

    /**
     * The page counter shared by refresh, load-more and onResume; it starts at 1.
     */
    private int currentPage = 1;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage=1;
        getMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page count goes up before the request and is rolled back if the request fails.
        currentPage++;
        getMessageList();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1 and replaces the list.
        currentPage=1;
        getMessageList();
    }
}
