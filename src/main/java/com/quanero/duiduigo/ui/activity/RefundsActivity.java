/*
 * Lists the user's refund requests in a RecyclerView backed by RefundsAdapter. The adapter starts
 * empty in initViews. Every onResume fetches refundList again and replaces the data, so coming
 * back from another screen shows the current list. A non-zero response code only shows the server
 * message; on code 0 the empty-state text appears when the list is null or empty.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ralvonia.api.utils.ShowMessage;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.RefundListBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.RefundsAdapter;

import rx.Subscriber;

/**
 * My refunds: each request with its shop, goods and state; a tap opens the refund.
 */
public class RefundsActivity extends BaseActivity {
    private RefundsAdapter refundsAdapter;
    private TextView emptyTv;

    public static void startFeedBackActivity(Context context) {
        context.startActivity(new Intent(context, RefundsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refunds;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleTV)).setText("退款/售后");
        findViewById(R.id.backIV).setOnClickListener(v -> finish());
        emptyTv = findViewById(R.id.emptyTv);
        emptyTv.setText("暂无退款记录");
        RecyclerView refundsRlv = findViewById(R.id.refundsRlv);
        refundsRlv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first onResume load fills it.
        refundsAdapter = new RefundsAdapter(this, null);
        refundsRlv.setAdapter(refundsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This request runs on every resume, not only at creation, so the list refreshes after the
        // user returns from a refund.
        ApiClient.getApi().refundList().subscribe(new Subscriber<RefundListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RefundListBean refunds) {
                // A non-zero code leaves the current list and the empty-state visibility
                // unchanged.
                if (refunds.getCode() != 0) {
                    ShowMessage.showToast(mContext, refunds.getMsg());
                    return;
                }
                refundsAdapter.setDatas(refunds.getData());
                // The empty text is visible for a null or empty list and hidden otherwise. For
                // example, a list of three refunds hides it.
                emptyTv.setVisibility(refunds.getData() == null || refunds.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
