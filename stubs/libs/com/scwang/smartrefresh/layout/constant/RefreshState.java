// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the states a pull goes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh, ReleaseToRefresh, PullDownCanceled, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, PullUpCanceled, Loading, LoadFinish
}
