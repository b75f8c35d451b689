/*
 * Gives one page per string in the list, each page a new EarningsFragment. The list only sets the
 * page count, since getItem ignores the position, and a null list gives zero pages.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.ui.fragment.EarningsFragment;

import java.util.List;

public class GoodsOrderFragmentListAdapter extends FragmentStatePagerAdapter {

    private final List<String> orderTypeList;
    private int type;

    public GoodsOrderFragmentListAdapter(FragmentManager fm, List<String> orderTypeList, int type) {
        super(fm);
        this.orderTypeList = orderTypeList;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        return EarningsFragment.newInstance();
    }

    @Override
    public int getCount() {
        return orderTypeList == null ? 0 : orderTypeList.size();
    }
}
