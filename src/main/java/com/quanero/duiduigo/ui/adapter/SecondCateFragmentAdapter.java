/*
 * Pages the second-level requirement categories: the map groups categories by page index, and each
 * group becomes one SecondCateFragment, while the state-saving pager base lets off-screen pages be
 * destroyed.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.RequirementCate;
import com.quanero.duiduigo.ui.fragment.SecondCateFragment;

import java.util.ArrayList;
import java.util.Map;

public class SecondCateFragmentAdapter extends FragmentStatePagerAdapter {
    private Map<Integer, ArrayList<RequirementCate>> mData;

    public SecondCateFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(Map<Integer, ArrayList<RequirementCate>> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Keys must run from 0 to size-1, since the position is looked up directly. The flag is
        // true for several pages or a lone page of five or more: one page of 4 gives false, one of
        // 5 gives true.
        return SecondCateFragment.newInstance(mData.get(position), mData.size() > 1 || mData.get(0).size() >= 5);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }
}
