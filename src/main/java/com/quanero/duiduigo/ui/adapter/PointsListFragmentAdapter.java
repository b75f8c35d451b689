/*
 * Pages a ViewPager through IndicatorType tabs, each page a PointsHistoryFragment for that tab.
 * setData swaps the list and refreshes the pager; with no list there are no pages.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.IndicatorType;
import com.quanero.duiduigo.ui.fragment.PointsHistoryFragment;

import java.util.List;

public class PointsListFragmentAdapter extends FragmentStatePagerAdapter {
    private List<IndicatorType> mData;

    public PointsListFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<IndicatorType> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The state adapter keeps only saved state for pages that leave range, so this can run
        // again for a position it already built.
        return PointsHistoryFragment.newInstance(mData.get(position));
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }
}
