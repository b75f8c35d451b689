/*
 * Pages through a list of feature types, creating a new LocalFeatureFragment for each page from
 * its type. Until setData is called the count is zero, so the pager asks for no page while the
 * list is null.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.model.LocalFeatureType;
import com.quanero.duiduigo.ui.fragment.LocalFeatureFragment;

import java.util.List;

/**
 * 查看附近的适配器
 *
 */

public class LocalFeatureFragmentAdapter extends FragmentStatePagerAdapter {

	private List<LocalFeatureType> mData;

	public LocalFeatureFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setData(List<LocalFeatureType> data) {
		mData = data;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return LocalFeatureFragment.newInstance(mData.get(position));
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}
}
