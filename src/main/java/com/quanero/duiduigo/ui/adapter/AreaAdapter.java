/*
 * Shows area labels in a list, in green when an item's status flag is true and in dark gray
 * otherwise.
 */
package com.quanero.duiduigo.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.AddressBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AddressBean.CityBean.AreaBean, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     */
    public AreaAdapter(int layoutResId, @Nullable List<AddressBean.CityBean.AreaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.CityBean.AreaBean item) {
        helper.setText(R.id.textview, item.getLabel());
        // The color is set in both cases because BaseQuickAdapter reuses holders, which would
        // otherwise keep an earlier item's color.
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus() ? "#65C15C" : "#444444"));
    }
}
