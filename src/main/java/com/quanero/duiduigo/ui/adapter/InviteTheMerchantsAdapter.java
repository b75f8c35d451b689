/*
 * Pages one InviteTheMerchantsFragment per entry in orderTypeList. The strings only set the page
 * count, and each fragment is given its position index. A state pager may destroy off-screen
 * fragments and ask getItem again, so getItem builds a new instance each call.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanero.duiduigo.ui.fragment.InviteTheMerchantsFragment;

import java.util.List;

public class InviteTheMerchantsAdapter extends FragmentStatePagerAdapter {
    private final List<String> orderTypeList;

    public InviteTheMerchantsAdapter(FragmentManager fm, List<String> orderTypeList) {
        super(fm);
        this.orderTypeList = orderTypeList;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 gets newInstance(0), page 1 gets newInstance(1), and so on.
        return InviteTheMerchantsFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return orderTypeList == null ? 0 : orderTypeList.size();
    }
}
