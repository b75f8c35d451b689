/*
 * Null-tolerant static helpers for a SmartRefreshLayout: one ends any running refresh and
 * load-more animation, and the other turns off both pull gestures.
 */
package com.quanero.duiduigo.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshLayoutUtils {

    public static void onLoad(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        // Both finish calls run, so whichever action is pending stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public static void setDisable(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }
}
