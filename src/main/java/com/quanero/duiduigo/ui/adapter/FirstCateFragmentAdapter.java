/*
 * Pages one FirstCateFragment per entry of a map from page index to that page's category list;
 * setData swaps the map and refreshes the pager.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.RequirementCate;
import com.quanero.duiduigo.ui.fragment.FirstCateFragment;

import java.util.ArrayList;
import java.util.Map;

public class FirstCateFragmentAdapter extends FragmentStatePagerAdapter {

    private Map<Integer, ArrayList<RequirementCate>> mData;

    public FirstCateFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(Map<Integer, ArrayList<RequirementCate>> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The position is used as the map key, so the keys must run from 0 to size-1; a missing
        // key passes null to the fragment.
        return FirstCateFragment.newInstance(mData.get(position));
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }
}
