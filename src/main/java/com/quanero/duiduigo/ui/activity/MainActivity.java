/*
 * Shows one fragment per bottom-bar tab in contentFl. Each fragment is created and added on the
 * first visit to its tab, then hidden and shown on later switches, so it keeps its state.
 * Fragments are tagged "tab"+index, so after recreation initViews finds the ones the fragment
 * manager restored, hides them all and selects tab 0. The screen is registered with EventBus in
 * initViews and unregistered in onDestroy, and string events are turned into broadcasts.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.ui.fragment.MainFragment;
import com.quanero.duiduigo.ui.fragment.MessageFragment;
import com.quanero.duiduigo.ui.fragment.MineFragment;
import com.quanero.duiduigo.ui.fragment.ShopFragment;
import com.quanero.duiduigo.views.BottomNavigationBar;

/**
 * 主页: the four tabs of the bottom bar, 0 home, 1 categories, 2 cart, 3 mine, each one fragment
 * kept while the screen lives.
 */
public class MainActivity extends BaseActivity implements BottomNavigationBar.OnNavigationBarClickListener {

    @BindView(R.id.bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;

    /**
     * Indexed by tab number; a slot stays null until that tab is first shown.
     */
    private final Fragment[] mTabs = new Fragment[4];
    /**
     * -1 means no tab is shown yet, so the first click always proceeds and has nothing to hide.
     */
    private int mCurrentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        bottomNavigationBar.setOnNavigationBarClickListener(this);
        // The fragment manager has already restored the tagged fragments; taking them back by tag
        // keeps createTab from adding a second copy under the same tag.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < mTabs.length; i++) {
                mTabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (mTabs[i] != null) {
                    transaction.hide(mTabs[i]);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        // mCurrentTab is still -1 here, so tab 0 is shown even after a restore; e.g. a screen
        // restored while on tab 2 hides all fragments and then shows tab 0.
        onNavigationBarClick(0);
        EventBus.getDefault().register(this);
    }

    /**
     * "11" (goods detail's cart button) selects the cart tab, "111" (the cart's go-shopping button) the home tab,
     * through the bottom bar's two broadcasts.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("11".equals(event)) {
            sendBroadcast(new Intent("com.fat.message11111"));
        } else if ("111".equals(event)) {
            sendBroadcast(new Intent("com.fat.message22222"));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNavigationBarClick(int index) {
        // Tapping the tab already shown does nothing.
        if (index == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentTab >= 0 && mTabs[mCurrentTab] != null) {
            transaction.hide(mTabs[mCurrentTab]);
        }
        // E.g. the first visit to tab 2 creates a ShopFragment and adds it with tag "tab2"; later
        // visits only show it again.
        if (mTabs[index] == null) {
            mTabs[index] = createTab(index);
            // An index outside 0-3 makes createTab return null, so nothing is added.
            if (mTabs[index] != null) {
                transaction.add(R.id.contentFl, mTabs[index], "tab" + index);
            }
        } else {
            transaction.show(mTabs[index]);
        }
        // Allowing state loss lets a switch commit even after the state has been saved.
        transaction.commitAllowingStateLoss();
        mCurrentTab = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new MainFragment();
            case 1:
                return new MessageFragment();
            case 2:
                return new ShopFragment();
            case 3:
                return new MineFragment();
            default:
                return null;
        }
    }
}
