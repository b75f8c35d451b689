/*
 * Supplies one RunProviderListFragment page per child category, built from that child's cate_id;
 * setData swaps in the list and triggers a pager refresh.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanero.duiduigo.model.SonCateBean;
import com.quanero.duiduigo.ui.fragment.RunProviderListFragment;

import java.util.List;

public class RunTwoAdapter extends FragmentPagerAdapter {
    private List<SonCateBean.ChildBean> list;

    public void setData(List<SonCateBean.ChildBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public RunTwoAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // this position yet, so an existing page keeps the cate_id it was first built with.
        return RunProviderListFragment.newInstance(list.get(position).getCate_id());
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
