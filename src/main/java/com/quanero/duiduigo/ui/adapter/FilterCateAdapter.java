/*
 * Binds selectable text chips, coloring each chip's background and text by its TextBean's selected
 * flag. When setData has been given "type", the first binding of position 0 marks that bean
 * selected, which gives a default choice once per adapter.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.TextBean;

import java.util.List;

public class FilterCateAdapter extends CommonAdapter<TextBean> {

    private String type;

    public FilterCateAdapter(Context context, int layoutId, List<TextBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    /**
     * Keeps the default selection from being reapplied when row 0 is bound again later, for
     * example after the user deselects it.
     */
    private boolean isFirst = true;

    @Override
    protected void convert(ViewHolder holder, TextBean bean, int position) {
        if (type != null) {
            if (type.equals("type") && position == 0 && isFirst) {
                bean.setSelected(true);
                isFirst=false;
            }
        }
        holder.setText(R.id.nameTv, bean.getName());
        holder.getConvertView().setBackgroundResource(bean.isSelected() ? R.mipmap.chebox : R.drawable.shape_level_unselected);
        if (bean.isSelected()) {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#FB9240"));
        } else {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#666666"));
        }
    }

    /**
     * Does not refresh the rows, so the type only affects rows bound after this call.
     */
    public void setData(String type) {
        this.type = type;
    }
}
