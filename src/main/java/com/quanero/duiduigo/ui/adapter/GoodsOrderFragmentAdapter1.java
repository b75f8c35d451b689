/*
 * Pages one ServiceGoodsOrderFragment per ServiceType, passing that type's value together with the
 * constructor's type number. A null list gives zero pages.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.ServiceType;
import com.quanero.duiduigo.ui.fragment.ServiceGoodsOrderFragment;

import java.util.List;

public class GoodsOrderFragmentAdapter1 extends FragmentStatePagerAdapter {

    private final List<ServiceType> orderTypeList;
    /**
     * Fixed at construction and passed unchanged to every page's fragment, so all pages share one
     * type while differing by ServiceType value.
     */
    private int type;

    public GoodsOrderFragmentAdapter1(FragmentManager fm, List<ServiceType> orderTypeList,int type) {
        super(fm);
        this.orderTypeList = orderTypeList;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        return ServiceGoodsOrderFragment.newInstance(orderTypeList.get(position).getValue(),type);
    }

    @Override
    public int getCount() {
        return orderTypeList == null ? 0 : orderTypeList.size();
    }
}
