/*
 * Pages a list of goods banners and picks a fragment kind for each item; setData swaps the list
 * and refreshes the pager, and an unset list gives zero pages.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.GoodsBanner;
import com.quanero.duiduigo.ui.fragment.GoodsImageFragment;
import com.quanero.duiduigo.ui.fragment.GoodsVideoFragment;

import java.util.List;

public class GoodsBannerFragmentAdapter extends FragmentStatePagerAdapter {

    private List<GoodsBanner> mData;

    public GoodsBannerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<GoodsBanner> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        GoodsBanner goodsBanner = mData.get(position);
        // Type 1 gets a video fragment; any other type, including unknown ones, gets an image
        // fragment.
        return goodsBanner.getType() == 1 ? GoodsVideoFragment.newInstance(goodsBanner) : GoodsImageFragment.newInstance(goodsBanner);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }
}
