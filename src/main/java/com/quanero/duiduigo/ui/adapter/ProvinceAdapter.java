/*
 * Binds address entries into a BaseQuickAdapter list, showing each entry's label in a text view
 * and coloring it by the entry's status flag.
 */
package com.quanero.duiduigo.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AddressBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public ProvinceAdapter(int layoutResId, @Nullable List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.textview, item.getLabel());
        // A true status paints the label green and false paints it dark grey; the color is set on
        // every bind, so a recycled row never keeps the previous item's color.
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus() ? "#65C15C" : "#444444"));
    }
}
