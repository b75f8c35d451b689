package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages a user's works and likes video fragments, in the order handed in.
 */
public class UserVideoFragmentAdapter extends ProviderFragmentAdapter {

    /**
     * Adds nothing to its parent. Pages appear in list order.
     */
    public UserVideoFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
