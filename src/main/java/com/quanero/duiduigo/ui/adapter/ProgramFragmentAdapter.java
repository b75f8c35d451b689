/*
 * Pages a ViewPager through IndicatorType tabs, giving each page a ProgrammFragment for that tab;
 * setData replaces the list and refreshes the pager, and a null list gives zero pages.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.IndicatorType;
import com.quanero.duiduigo.ui.fragment.ProgrammFragment;

import java.util.List;

public class ProgramFragmentAdapter extends FragmentStatePagerAdapter {
    private List<IndicatorType> mData;

    public ProgramFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<IndicatorType> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        // Called only for positions below getCount, which keeps the list non-null whenever it
        // runs.
        return ProgrammFragment.newInstance(mData.get(i));
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }
}
