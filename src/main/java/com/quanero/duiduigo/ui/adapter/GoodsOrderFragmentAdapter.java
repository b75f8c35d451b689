/*
 * Pages one GoodsOrderFragment per GoodsOrderType, passing the type's value and the fixed number 2
 * to newInstance. The page count is the list size, or zero when the list is null.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.GoodsOrderType;
import com.quanero.duiduigo.ui.fragment.GoodsOrderFragment;

import java.util.List;

public class GoodsOrderFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<GoodsOrderType> orderTypeList;

    public GoodsOrderFragmentAdapter(FragmentManager fm, List<GoodsOrderType> orderTypeList) {
        super(fm);
        this.orderTypeList = orderTypeList;
    }

    @Override
    public Fragment getItem(int position) {
        return GoodsOrderFragment.newInstance(orderTypeList.get(position).getValue(),2);
    }

    @Override
    public int getCount() {
        return orderTypeList == null ? 0 : orderTypeList.size();
    }
}
