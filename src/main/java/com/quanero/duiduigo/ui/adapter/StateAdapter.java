/*
 * Renders a list of selectable JieDanBean options. Each row shows the bean's name, and the bean's
 * selected flag sets both the background and the text color, so the selection state lives in the
 * beans and is redrawn on each bind.
 */
package com.quanero.duiduigo.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ralvonia.ui.widget.recyclerview.CommonAdapter;
import com.ralvonia.ui.widget.recyclerview.base.ViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.JieDanBean;

import java.util.List;

public class StateAdapter extends CommonAdapter<JieDanBean> {
    public StateAdapter(Context context, int layoutId, List<JieDanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, JieDanBean bean, int position) {
        holder.setText(R.id.nameTv, bean.getName());
        // Both outcomes set a background, so a recycled row never keeps the previous item's
        // selected look.
        holder.getConvertView().setBackgroundResource(bean.isSelected() ? R.mipmap.chebox : R.drawable.shape_level_unselected);
        if (bean.isSelected()) {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#FB9240"));
        } else {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#666666"));
        }
    }

}
