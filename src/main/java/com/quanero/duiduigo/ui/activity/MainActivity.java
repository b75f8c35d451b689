package com.quanero.duiduigo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.views.BottomNavigationBar;

/**
 * 主页: the four tabs of the bottom bar, 0 home, 1 categories, 2 cart, 3 mine, each one fragment
 * kept while the screen lives.
 */
public class MainActivity extends BaseActivity implements BottomNavigationBar.OnNavigationBarClickListener {

    @BindView(R.id.bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;

    private final Fragment[] mTabs = new Fragment[4];
    private int mCurrentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        bottomNavigationBar.setOnNavigationBarClickListener(this);
        onNavigationBarClick(0);
    }

    @Override
    public void onNavigationBarClick(int index) {
        if (index == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentTab >= 0 && mTabs[mCurrentTab] != null) {
            transaction.hide(mTabs[mCurrentTab]);
        }
        if (mTabs[index] == null) {
            mTabs[index] = createTab(index);
            if (mTabs[index] != null) {
                transaction.add(R.id.contentFl, mTabs[index]);
            }
        } else {
            transaction.show(mTabs[index]);
        }
        transaction.commitAllowingStateLoss();
        mCurrentTab = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            default:
                return null;
        }
    }
}
