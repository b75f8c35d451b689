/*
 * Shows a paged list of comments for one goods id that arrives in the intent, with pull-to-refresh
 * and load-more. initViews reads the id, sets up the adapter, requests page 1 and wires up the
 * refresh layout. Refresh and load-more both change the shared page counter and then call
 * getDataFromServer, which sends the id and page to goodsCommentList. Results collect in
 * AllCommentList, which is cleared only when page is 1, and the adapter is handed the whole
 * collected list each time. Whether a response page held any items decides the empty view and the
 * load-more switch.
 */
package com.quanero.duiduigo.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ShowMessage;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.CommentBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.UserCommentAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AllCommentActivity extends BaseActivity {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextIv1)
    ImageView nextIv1;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.serviceRlv)
    RecyclerView serviceRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * One-based page number sent with each request; set back to 1 on refresh and increased by one
     * before each load-more.
     */
    private int page = 1;
    /**
     * Every comment loaded so far across pages, in the order the pages arrived.
     */
    private List<CommentBean.DataBean> AllCommentList = new ArrayList<>();
    private UserCommentAdapter adapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // initIntent has to run before getDataFromServer because it sets the id that the request
        // sends; if the id were read later, the first request would send 0.
        initIntent();
        initAdapter();
        getDataFromServer();
        initRefreshLayout();

    }

    private void initRefreshLayout() {
        //下拉刷新
        mallSRL.setOnRefreshListener(refreshLayout -> {
            // Putting page back to 1 makes onNext clear the list before adding to it, so a refresh
            // replaces the old items instead of appending to them.
            page = 1;
            getDataFromServer();
        });
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            // The counter goes up before the request whatever its outcome; if the request fails it
            // stays at the new value, so the next load-more asks for the page after it.
            page++;
            getDataFromServer();
        });
    }

    /**
     * Goods id read from the intent in initIntent and sent as "id" with every request; it is 0
     * when the intent has no such extra.
     */
    private int id;
    private void initAdapter() {
        //基础适配器适配
        adapter = new UserCommentAdapter(mContext, R.layout.item_usercomment,null);
        serviceRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        serviceRlv.setAdapter(adapter);
    }

    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        // Request parameters; for example, id 42 on the third load give {id=42, page=3}.
        map.put("id", id);
        map.put("page",page);
        ApiClient.getApi().goodsCommentList(map).subscribe(
                new Subscriber<CommentBean>() {
                    @Override
                    public void onCompleted() {
                        // Ends the refresh or load more animation on completion; onError also
                        // ends it.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        Log.e("time", "onError: " + e.toString());
                        ShowMessage.showToast(mContext, e.toString());
                    }

                    @Override
                    public void onNext(CommentBean commentBean) {
                        // Code 0 is treated as success; any other code shows the server's msg as a
                        // toast and leaves the list, the empty view and load-more unchanged.
                        if (commentBean.getCode() == 0) {
                            Log.e("qweqweqeqwe", "onNext: " + commentBean.toString());
                            // Only the first page clears earlier comments; every later page is
                            // appended after them.
                            if (page==1){
                                AllCommentList.clear();
                            }
                            // A missing or empty data list shows the empty view only on page 1; an
                            // empty later page keeps the items already on screen.
                            if (commentBean.getData() != null && commentBean.getData().size() != 0) {
                                List<CommentBean.DataBean> result = commentBean.getData();
                                AllCommentList.addAll(result);
                                adapter.setDatas(AllCommentList);
                                emptyRl.setVisibility(View.GONE);
                            }else if (page==1){
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                            // Load-more is turned off as soon as a page comes back null or empty,
                            // and turned back on by any page with items; for example, page 3
                            // returning 0 items disables it, and a refresh returning 10 items
                            // enables it again.
                            mallSRL.setEnableLoadMore(commentBean.getData()==null||commentBean.getData().size()<=0?false:true);
                        } else {
                            ShowMessage.showToast(mContext, commentBean.getMsg());
                        }
                    }
                }
        );
    }

    private void initIntent() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("用户评价");
        backIV.setVisibility(View.VISIBLE);
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allcomment;
    }

    @OnClick({R.id.backIV})
    public void onClick(View v) {
        // The back icon is the only view bound to this handler, so this is the only case handled.
        switch (v.getId()) {

            case R.id.backIV:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills this activity's @BindView fields after super.onCreate has run.
        ButterKnife.bind(this);
    }

    private void commentList(){

    }
}
