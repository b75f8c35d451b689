/*
 * Pages through movie categories, building one RecommandCateFragment per page from the list passed
 * to setData.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.MovieCate;
import com.quanero.duiduigo.ui.fragment.RecommandCateFragment;

import java.util.List;

public class RecommandCateFragmentAdapter extends FragmentStatePagerAdapter {
    private List<MovieCate> mData;

    public RecommandCateFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<MovieCate> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return RecommandCateFragment.newInstance(mData.get(position));
    }

    @Override
    public int getCount() {
        // Reporting 0 until setData supplies a list stops the pager from calling getItem on a null
        // list; setData swaps the reference and refreshes the page count.
        return mData == null ? 0 : mData.size();
    }
}
