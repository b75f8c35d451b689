/*
 * Pages one VideoDetailFragment per MovieCate. setData replaces the list and tells the pager to
 * refresh, and getCount reports 0 while no list is set, so getItem is not asked for pages before
 * setData.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.MovieCate;
import com.quanero.duiduigo.ui.fragment.VideoDetailFragment;

import java.util.List;

public class VideoDetailFragmentAdapter extends FragmentStatePagerAdapter {
    private List<MovieCate> mData;

    public VideoDetailFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<MovieCate> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for each request, receiving the category and its page index.
        return VideoDetailFragment.newInstance(mData.get(position), position);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }
}
