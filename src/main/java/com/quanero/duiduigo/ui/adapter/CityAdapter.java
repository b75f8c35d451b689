/*
 * Shows a city label whose text color marks its status: green when the status flag is true, grey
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

public class CityAdapter extends BaseQuickAdapter<AddressBean.CityBean, BaseViewHolder> {
    public CityAdapter(int layoutResId, @Nullable List<AddressBean.CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.CityBean item) {
        helper.setText(R.id.textview,item.getLabel());
        // The color is chosen on every bind, so a recycled row takes the current item's status,
        // not a stale one.
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus()?"#65C15C":"#444444"));

    }
}
