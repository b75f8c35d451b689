/*
 * Pages over child categories, each page a PlanProviderListFragment for that child's cate_id;
 * setData refreshes the pager and a null list gives zero pages.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanero.duiduigo.model.SonCateBean;
import com.quanero.duiduigo.ui.fragment.PlanProviderListFragment;

import java.util.List;

public class PlanTwoAdapter extends FragmentPagerAdapter {

    private List<SonCateBean.ChildBean> list;

    public void setData(List<SonCateBean.ChildBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public PlanTwoAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // Only the cate_id is passed on. As with any FragmentPagerAdapter, an already created page
        // is found again by position rather than rebuilt.
        return PlanProviderListFragment.newInstance(list.get(i).getCate_id());
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
