package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages the search screen's provider and service result fragments, in the order handed in.
 */
public class SeviceSearchPagerAdapter extends ProviderFragmentAdapter {

    /**
     * Adds nothing to its parent. Pages appear in list order.
     */
    public SeviceSearchPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
