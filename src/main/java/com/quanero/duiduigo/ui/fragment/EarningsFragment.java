/*
 * Placeholder fragment that only supplies a layout; newInstance attaches an empty argument bundle
 * and initViews does nothing.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.quanero.duiduigo.R;

/**
 * 获利、盈利
 */

public class EarningsFragment extends BaseFragment{



    public static EarningsFragment newInstance(){
        EarningsFragment fragmnet = new EarningsFragment();
        // Even though the bundle is empty, getArguments() is non-null for any later reads.
        Bundle bundle = new Bundle();
        fragmnet.setArguments(bundle);
        return fragmnet;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_earnings;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {

    }
}
