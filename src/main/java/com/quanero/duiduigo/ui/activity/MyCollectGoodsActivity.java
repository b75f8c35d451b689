/*
 * Pages through the collected goods. page is shared by every load: refresh, onResume and a
 * successful removal set it to 1, and load-more increments it. getDataFromServer sends the current
 * page. A page-1 reply replaces goodsList, a later reply is appended to it, and an empty page
 * turns load-more off. Long press opens a confirm dialog whose positive button calls collectdel.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsSearch;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.MyCollectionAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * The goods I collected, one page at a time: a tap opens the goods, a long press removes it from
 * the collection.
 */
public class MyCollectGoodsActivity extends BaseActivity {
    private SmartRefreshLayout goodsSRL;
    private TextView emptyTv;
    private MyCollectionAdapter collectionAdapter;
    /**
     * Owned here and passed to the adapter; refreshes rebuild this list in place and hand it back
     * with setDatas.
     */
    private final List<GoodsSearch> goodsList = new ArrayList<>();
    /**
     * Pages start at 1; e.g. after the first load, a pull-up sends page 2.
     */
    private int page = 1;

    public static void startMyCollectServiceActivity(Context context) {
        context.startActivity(new Intent(context, MyCollectGoodsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect_goods;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleTV)).setText("我的收藏");
        findViewById(R.id.backIV).setOnClickListener(v -> finish());
        emptyTv = findViewById(R.id.emptyTv);
        emptyTv.setText("暂无收藏的商品");

        goodsSRL = findViewById(R.id.goodsSRL);
        goodsSRL.setOnRefreshListener(refreshLayout -> {
            // A refresh starts again from page 1, so the reply replaces the list.
            page = 1;
            getDataFromServer();
        });
        goodsSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });

        RecyclerView goodsRlv = findViewById(R.id.goodsRlv);
        goodsRlv.setLayoutManager(new LinearLayoutManager(this));
        collectionAdapter = new MyCollectionAdapter(this, goodsList);
        goodsRlv.setAdapter(collectionAdapter);
        collectionAdapter.setOnItemClickListener((parent, view, holder, position, item) ->
                GoodsDetailActivity.startGoodsDetailActivity(mContext, ((GoodsSearch) item).getId()));
        // Returning true marks the long press as handled.
        collectionAdapter.setOnItemLongClickListener((parent, view, holder, position, item) -> {
            showDelDialog((GoodsSearch) item);
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Goods collected or dropped on the goods page show up on return.
        page = 1;
        getDataFromServer();
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiClient.getApi()
                .collectGoods(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<GoodsSearch>>() {
                    @Override
                    public void onCompleted() {
                        // Called on completion and on error, so the refresh or load-more indicator
                        // stops either way.
                        SmartRefreshLayoutUtils.onLoad(goodsSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(goodsSRL);
                        ShowMessage.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(List<GoodsSearch> goods) {
                        // E.g. page 1 clears the list before adding; page 3 appends after the rows
                        // from pages 1 and 2.
                        if (page == 1) {
                            goodsList.clear();
                        }
                        if (goods != null) {
                            goodsList.addAll(goods);
                        }
                        collectionAdapter.setDatas(goodsList);
                        emptyTv.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                        // A null or empty page turns load-more off; a later reply with rows, such
                        // as a fresh page 1, turns it back on.
                        goodsSRL.setEnableLoadMore(goods != null && goods.size() > 0);
                    }
                });
    }

    /**
     * The negative button only closes the dialog; the server is called only after the user
     * confirms.
     */
    private void showDelDialog(GoodsSearch goods) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要取消收藏该商品吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    Map<String, Object> params = new HashMap<>();
                    params.put("goods_id", goods.getId());
                    ApiClient.getApi()
                            .collectdel(params)
                            .subscribe(new Subscriber<BaseResponse<String>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(BaseResponse<String> response) {
                                    ShowMessage.showToast(mContext, response.getMsg());
                                    // On code 0 the list reloads from page 1, so the removed goods
                                    // disappear, and rows from pages past the first are dropped
                                    // until loaded again.
                                    if (response.getCode() == 0) {
                                        page = 1;
                                        getDataFromServer();
                                    }
                                }
                            });
                })
                .show();
    }
}
