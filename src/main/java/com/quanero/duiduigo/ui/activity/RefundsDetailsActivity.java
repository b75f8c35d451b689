/*
 * Loads one refund and shows the goods it covers. initViews sets up the list with an empty
 * RefundsDetalesAdapter. initData then calls refundInfo with the refund id. On response code 0 it
 * hands the refund's goods to the adapter; otherwise it only shows the server message.
 */
package com.quanero.duiduigo.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RefundsBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.RefundsDetalesAdapter;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * One refund, given by the "refund_id" extra: the goods it covers; a tap opens the goods.
 */
public class RefundsDetailsActivity extends BaseActivity {
    private RefundsDetalesAdapter goodsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refunds_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleTV)).setText("退款详情");
        findViewById(R.id.backIV).setOnClickListener(v -> finish());
        RecyclerView goodsRlv = findViewById(R.id.goodsRlv);
        goodsRlv.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new RefundsDetalesAdapter(this, null);
        goodsRlv.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {
        Map<String, Object> params = new HashMap<>();
        // A missing extra sends id 0 to the server.
        params.put("id", getIntent().getIntExtra("refund_id", 0));
        ApiClient.getApi().refundInfo(params).subscribe(new Subscriber<RefundsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RefundsBean refund) {
                // A non-zero code leaves the list empty and only shows the message.
                if (refund.getCode() != 0) {
                    ShowMessage.showToast(mContext, refund.getMsg());
                    return;
                }
                // Replaces whatever the adapter held with this refund's goods.
                goodsAdapter.setDatas(refund.getData().getGoods());
            }
        });
    }
}
