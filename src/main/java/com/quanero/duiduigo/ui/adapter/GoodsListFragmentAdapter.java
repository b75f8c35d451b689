/*
 * Pages one GoodsListFragment per category, each built from that category's id; setData swaps the
 * list and refreshes the pager, and a null list gives no pages.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.CateBean;
import com.quanero.duiduigo.ui.fragment.GoodsListFragment;

import java.util.List;

public class GoodsListFragmentAdapter extends FragmentStatePagerAdapter {

    private List<CateBean> mData;

    public GoodsListFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<CateBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Only the id is passed on, so the fragment gets nothing else from the CateBean.
        return GoodsListFragment.newInstance(mData.get(position).getId());
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }
}
