/*
 * Pages a ViewPager through PartmentType entries, creating a PartmentFragment for each; setData
 * swaps the list and refreshes the pager, and a null list gives no pages.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.PartmentType;
import com.quanero.duiduigo.ui.fragment.PartmentFragment;

import java.util.List;

public class PartmentFragmentAdapter extends FragmentStatePagerAdapter {
    private List<PartmentType> mData;

    public PartmentFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<PartmentType> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        // Called only for positions below getCount, so the list is non-null here; the state
        // adapter may call it again for a page it destroyed earlier.
        return PartmentFragment.newInstance(mData.get(i));
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }
}
