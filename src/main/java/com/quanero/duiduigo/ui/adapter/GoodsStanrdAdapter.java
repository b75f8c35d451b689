/*
 * Draws SKU attribute chips. Selected ones get an orange outline and orange text, others a
 * different background and dark grey text. The first time position 0 is bound, its SKU is marked
 * selected, so the first option starts out chosen.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Sku;

import java.util.List;

public class GoodsStanrdAdapter extends CommonAdapter<Sku> {

    /**
     * Cleared the first time position 0 is bound. The default selection is applied once per
     * adapter, so later rebinds respect whatever selection the SKUs hold.
     */
    private boolean isFirst = true;

    public GoodsStanrdAdapter(Context context, int layoutId, List<Sku> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Sku sku, int position) {
        if (isFirst) {
            if (position == 0) {
                sku.setSelected(true);
                isFirst = false;
            }
        }

        holder.setText(R.id.nameTv, sku.getAttr());
        holder.getView(R.id.nameTv).setBackgroundResource(sku.isSelected()? R.drawable.bg_orange_line_both_20dp : R.drawable.bg_btn_err_blue);
        if (sku.isSelected()) {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#FFFF9633"));
        }else {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#FF333333"));
        }
    }
}
