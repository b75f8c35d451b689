package com.quanero.duiduigo.views.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/**
 * Follows a refresh layout's header; each hook does nothing here, so a screen overrides only the
 * moments it reacts to.
 */
public class OnPullHeaderListener implements OnMultiPurposeListener {

    /**
     * Every hook here is empty, so an override need not call super.
     */
    @Override
    public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {
    }

    /**
     * This is the only hook that receives the whole refresh layout rather than the header.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
