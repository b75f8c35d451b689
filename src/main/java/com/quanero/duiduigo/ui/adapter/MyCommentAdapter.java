/*
 * Supplies a pager with one fragment per IndicatorType. Page 0 is a ProviderServiceFragment, every
 * later page is a ProviderCommentItemFragment, and each is built from the indicator at the same
 * index.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanero.duiduigo.model.IndicatorType;
import com.quanero.duiduigo.ui.fragment.ProviderCommentItemFragment;
import com.quanero.duiduigo.ui.fragment.ProviderServiceFragment;

import java.util.List;

public class MyCommentAdapter extends FragmentPagerAdapter {

    /**
     * Source of the pages. getCount and getItem read it directly, so setData must run before the
     * pager queries the adapter.
     */
    private List<IndicatorType> mData;

    public void setData(List<IndicatorType> mData) {
        this.mData = mData;
        // Tells the pager that the page count and pages may have changed.
        notifyDataSetChanged();
    }

    public MyCommentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position==0){
            return ProviderServiceFragment.newInstance(mData.get(position));
        }else {
            return ProviderCommentItemFragment.newInstance(mData.get(position));
        }

    }

    @Override
    public int getCount() {
        return mData.size();
    }

}
