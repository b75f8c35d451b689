/*
 * Lists Goods.SpecBean options as single-choice rows. Each row shows a checked or unchecked icon
 * from the bean's selected flag. Tapping a row clears the flag on every spec, sets it on the
 * tapped one and redraws the whole list. setData does not notify the adapter, so a caller that
 * replaces the list must refresh it.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Goods;

import java.util.List;

public class GoodsSpecAdapter extends RecyclerView.Adapter<GoodsSpecAdapter.GoodsSpecHolder>{

    private Context mContext;

    private List<Goods.SpecBean> mData;

    public GoodsSpecAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<Goods.SpecBean> data) {
        this.mData = data;
    }

    @Override
    public GoodsSpecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsSpecHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_spec, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsSpecHolder holder, int position) {
        Goods.SpecBean specBean = mData.get(position);
        if (specBean.isSelected()) {
            holder.checkCb.setImageResource(R.mipmap.icon_cart_c);
        }else{
            holder.checkCb.setImageResource(R.mipmap.icon_card_d);
        }
        holder.nameTv.setText(specBean.getName());
        // The position is stored as a tag and read back when clicked, so the listener uses the
        // position from the row's latest bind.
        holder.parentRl.setTag(position);
        holder.parentRl.setOnClickListener(v -> {
            int pos = (int) v.getTag();
            Goods.SpecBean spec = mData.get(pos);
            // Clearing all flags before setting one keeps at most one spec selected. With A
            // selected, tapping B leaves only B selected.
            resetSelectStatus();
            spec.setSelected(true);
            // A full refresh is needed because the row that was selected before must also redraw
            // its icon.
            notifyDataSetChanged();
        });
    }

    private void resetSelectStatus() {
        for (Goods.SpecBean spec : mData) {
            spec.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is called, shows no rows.
        return mData  == null ? 0 : mData.size();
    }

    public class GoodsSpecHolder extends RecyclerView.ViewHolder {

        public TextView nameTv;
        public ImageView checkCb;
        public RelativeLayout parentRl;

        public GoodsSpecHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_spec);
            checkCb = itemView.findViewById(R.id.cb_select);
            parentRl = itemView.findViewById(R.id.rl_parent);
        }
    }
}
