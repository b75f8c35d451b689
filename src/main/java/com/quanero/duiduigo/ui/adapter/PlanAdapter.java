/*
 * Pages a ViewPager over SonCateBean categories, giving each page a PlanFragment built from that
 * category's child list.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanero.duiduigo.model.SonCateBean;
import com.quanero.duiduigo.ui.fragment.PlanFragment;

import java.util.List;

public class PlanAdapter extends FragmentPagerAdapter {

    /**
     * Each PlanAdapter instance holds its own list.
     */
    private List<SonCateBean> list;

    public void setData(List<SonCateBean> data) {
        this.list = data;

        notifyDataSetChanged();
    }

    public PlanAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter keeps created fragments in the FragmentManager and finds them again
        // by position, so this runs only for positions that have no fragment yet.
        return PlanFragment.newInstance(list.get(i).getChild());
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
