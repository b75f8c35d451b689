/*
 * Shows the goods of one activity id. The static starter puts the id in the intent, and initViews
 * reads it and sets up an empty two-column staggered grid. initData asks goodsActivitys for that
 * id and hands the returned list to the adapter. A tap on a goods item opens the goods detail
 * screen with that item's id.
 */
package com.quanero.duiduigo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import cn.ralvonia.api.utils.ToastUtil;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.SelectedGoodsBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.SelectedGoodsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * The goods of one recommended activity of the home page, two to a row; a tap opens the goods.
 */
public class SelectedGoodsActivity extends BaseActivity {
    private SelectedGoodsAdapter selectedGoodsAdapter;
    private int activityId;

    /**
     * Opened from the home page's activity blocks with the id of the activity.
     */
    public static void startFinacingDetailActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, SelectedGoodsActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selected_goods;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing extra yields 0, which initData still sends as the id.
        activityId = getIntent().getIntExtra("id", 0);
        ((TextView) findViewById(R.id.titleTV)).setText("精选商品");
        findViewById(R.id.backIV).setOnClickListener(v -> finish());

        RecyclerView goodsRlv = findViewById(R.id.goodsRlv);
        // Two spans in vertical orientation put two goods side by side; rows may differ in height.
        goodsRlv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The grid starts empty and fills only when the request returns a list.
        selectedGoodsAdapter = new SelectedGoodsAdapter(this, new ArrayList<>());
        goodsRlv.setAdapter(selectedGoodsAdapter);
        // The clicked item is cast to SelectedGoodsBean.ListBean to read its goods id.
        selectedGoodsAdapter.setOnItemClickListener((parent, view, holder, position, item) ->
                GoodsDetailActivity.startGoodsDetailActivity(mContext, ((SelectedGoodsBean.ListBean) item).getId()));
    }

    @Override
    protected void initData() {
        Map<String, Object> params = new HashMap<>();
        // The id read in initViews is the only request parameter.
        params.put("id", activityId);
        ApiClient.getApi()
                .goodsActivitys(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<SelectedGoodsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request only a toast appears; the grid keeps its current
                        // rows.
                        ToastUtil.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(SelectedGoodsBean selectedGoods) {
                        // A null body or a null list leaves the grid as it was instead of clearing
                        // it.
                        if (selectedGoods != null && selectedGoods.getList() != null) {
                            selectedGoodsAdapter.setDatas(selectedGoods.getList());
                        }
                    }
                });
    }
}
