/*
 * Pages category fragments: one ShopCateFragment per map entry, looked up with the page position
 * as the key. setData replaces the whole map and asks the pager to rebuild.
 */
package com.quanero.duiduigo.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.RequirementCate;
import com.quanero.duiduigo.ui.fragment.ShopCateFragment;

import java.util.ArrayList;
import java.util.Map;

public class ShopCateFragmentAdapter extends FragmentStatePagerAdapter {

    private Map<Integer, ArrayList<RequirementCate>> mData;

    public ShopCateFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(Map<Integer, ArrayList<RequirementCate>> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions are used as map keys, so the map needs keys 0 to size−1; a missing key passes
        // null to newInstance.
        return ShopCateFragment.newInstance(mData.get(position));
    }

    @Override
    public int getCount() {
        // Zero pages until setData supplies a map.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // A NullPointerException thrown while restoring saved fragment state is caught and
        // ignored, so it does not propagate.
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException ex) {

        }

    }
}
