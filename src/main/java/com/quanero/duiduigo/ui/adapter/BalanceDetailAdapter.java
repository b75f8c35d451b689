/*
 * Renders balance history rows from BalanceDetail, with the remark as the name, followed by the
 * amount and the time.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BalanceDetail;

import java.util.List;

/**
 * 余额明细adapter
 *
 */
public class BalanceDetailAdapter extends CommonAdapter<BalanceDetail>{

    public BalanceDetailAdapter(Context context, int layoutId, List<BalanceDetail> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BalanceDetail balanceDetail, int i) {
        String name = balanceDetail.getRemark();
        // The amount is an int and is shown as plain digits with no unit or decimal point, so 150
        // displays as 150.
        int balance = balanceDetail.getAmount();
        String time = balanceDetail.getAddtime();

        // The views are fetched from the holder on each bind; the layout passed to the constructor
        // must contain all three ids.
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_balance = (TextView) holder.getView(R.id.tv_balance);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        tv_name.setText(name);
        tv_balance.setText(balance+"");
        tv_time.setText(time);
    }
}
