package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages the received-order lists, one per order state, under the title at the same index.
 */
public class ReceiveOrderAdapter extends MyRequirementVPAdapter {

    /**
     * Titles pair with fragments by index, one page per order state.
     */
    public ReceiveOrderAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
