/*
 * Supplies a pager with one TabOneFragment per child category, passing the category id at that
 * page's index.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanero.duiduigo.model.SonCateBean;
import com.quanero.duiduigo.ui.fragment.TabOneFragment;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Static, so every instance of this adapter shares the list most recently given to setData.
     */
    private static List<SonCateBean> list;
    public void setData(List<SonCateBean> list) {
        MyPagerAdapter.list = list;
        notifyDataSetChanged();
    }

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return TabOneFragment.newInstance(list.get(position).getCate_id());
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be attached before setData is called.
        return null==list?0:list.size();
    }



}
