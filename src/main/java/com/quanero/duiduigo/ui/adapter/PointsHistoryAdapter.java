/*
 * Binds each points history row with its remark, amount and creation time.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.PointsHistory;

import java.util.List;

/*
 * 历史积分详情
 */

public class PointsHistoryAdapter extends CommonAdapter<PointsHistory> {
    public PointsHistoryAdapter(Context mContext, int mLayoutResId, List mData) {
        super(mContext, mLayoutResId, mData);
    }

    @Override
    protected void convert(ViewHolder holder, PointsHistory item, int position) {
        String remrk = item.getRemark();
        item.getQb_amount();
        String time = item.getCreated_at();
        holder.setText(R.id.remrkTv, remrk);
        holder.setText(R.id.moneyTV, "" + item.amount);
        // The amount is read from the public field and turned into text by joining it to an empty
        // string, so a value of 50 shows as "50".
        holder.setText(R.id.timetipTV, time);
    }
}
