/*
 * Month-report form that reuses WeekLogActivity entirely, changing only the title, the type code
 * and the receiver list adapter.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.quanero.duiduigo.model.RecevierBean;
import com.quanero.duiduigo.ui.adapter.ReceiverAdapter;
import com.quanero.duiduigo.ui.adapter.ReceiverMonthAdapter;

import java.util.List;

/**
 * 写月报: the weekly report's screen and layout (bound through WeekLogActivity_ViewBinding), sent
 * with type 3.
 */
public class MonthLogActivity extends WeekLogActivity {

    @Override
    protected String getLogTitle() {
        return "写月报";
    }

    @Override
    protected int getLogType() {
        return 3;
    }

    @Override
    protected RecyclerView.Adapter initReceiver(List<RecevierBean> bean) {
        ReceiverMonthAdapter receiverAdapter = new ReceiverMonthAdapter(this, bean);
        receiverAdapter.setOnClick(new ReceiverAdapter.OnClick() {
            @Override
            public void del(int id, int position) {
                receiverAdapter.removeData(position);
            }
        });
        return receiverAdapter;
    }
}
