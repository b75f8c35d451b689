/*
 * Lists payment options as single-choice rows. The choice lives in each PayType's selected flag,
 * so the caller reads it from the same list it passed to setData; setData does not refresh the
 * view, so the caller must notify after it. A payType of 5 marks an option as unavailable: it is
 * grayed and clicks on it are ignored.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.PayType;

import java.util.List;

/**
 * 支付方式
 */

public class PayTypeListAdapter extends RecyclerView.Adapter<PayTypeListAdapter.PayTypeHolder> {
    private Context mContext;
    private List<PayType> mData;

    public PayTypeListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<PayType> mData) {
        this.mData = mData;
    }

    @Override
    public PayTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayTypeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_type, parent, false));
    }

    @Override
    public void onBindViewHolder(PayTypeHolder holder, int position) {
        // The icon follows the item's selected flag: icon_cart_c when selected, icon_card_d
        // otherwise.
        PayType item = mData.get(position);
        if (item.isSelected()) {
            holder.checkCb.setImageResource(R.mipmap.icon_cart_c);
        } else {
            holder.checkCb.setImageResource(R.mipmap.icon_card_d);
        }
        holder.nameTv.setText(item.getPayLabel());
        if (item.getPayType() == 5) {
            //不可用
            holder.checkCb.setEnabled(false);
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_app_gray));
        } else {
            holder.checkCb.setEnabled(true);
            holder.nameTv.setTextColor(mContext.getResources().getColor(android.R.color.black));

        }
        holder.nameTv.setText(item.getPayLabel());
        // The position is stored as the row's tag and read back on click, so the handler uses the
        // position of the latest bind.
        holder.parentLl.setTag(position);
        holder.parentLl.setOnClickListener(v -> {
            int pos = (int) v.getTag();
            PayType typeItem = mData.get(pos);
            if (typeItem.getPayType() == 5) {
                return;
            }
            // Clears every option before selecting the clicked one, then redraws all rows so only
            // one check icon shows.
            resetSelectStatus();
            typeItem.setSelected(true);
            notifyDataSetChanged();
        });
    }

    private void resetSelectStatus() {
        for (PayType typeItem : mData) {
            typeItem.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class PayTypeHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public LinearLayout parentLl;
        public ImageView checkCb;

        public PayTypeHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_spec);
            checkCb = itemView.findViewById(R.id.cb_select);
            parentLl = itemView.findViewById(R.id.rl_parent);
        }

    }

}
