package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the task lists (sent, to do, copied to me) set by the task screen, in their order.
 */
public class TaskAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    /**
     * There are no pages until setFragments is called. Until then getCount is 0.
     */
    public TaskAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        // Fragments already made for a position stay held by the manager. A new list changes the
        // count, but only unmade positions are built from it.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
