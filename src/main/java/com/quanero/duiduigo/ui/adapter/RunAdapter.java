/*
 * Supplies one RunShopFragment page per SonCateBean, built from that entry's child list; setData
 * swaps in the list and tells the pager to refresh its page count.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanero.duiduigo.model.SonCateBean;
import com.quanero.duiduigo.ui.fragment.RunShopFragment;

import java.util.List;

public class RunAdapter extends FragmentPagerAdapter {
    private List<SonCateBean> list;

    public void setData(List<SonCateBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public RunAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        return RunShopFragment.newInstance(list.get(position).getChild());
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the adapter can be attached before setData is called,
        // and getItem only runs once a list is set.
        return list == null ? 0 : list.size();
    }
}
