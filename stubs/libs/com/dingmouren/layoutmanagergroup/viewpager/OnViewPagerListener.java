// Stand-in for OnViewPagerListener of layoutmanagergroup (com.dingmouren): page events of ViewPagerLayoutManager.
package com.dingmouren.layoutmanagergroup.viewpager;

public interface OnViewPagerListener {

    /** The first page is on screen. */
    void onInitComplete();

    /** A page left the screen; isNext is true when the list moved forward. */
    void onPageRelease(boolean isNext, int position);

    /** The list settled on a new page; isBottom is true for the last one. */
    void onPageSelected(int position, boolean isBottom);
}
