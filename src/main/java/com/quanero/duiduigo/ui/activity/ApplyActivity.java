/*
 * Sets up a two-tab pager holding a person form and a company form, and forwards every activity
 * result to both forms, since pickers started from the forms report back to this activity.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.ui.adapter.ProviderFragmentAdapter;
import com.quanero.duiduigo.ui.fragment.ApplyPersonFragment;
import com.quanero.duiduigo.ui.fragment.ApplyProviderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户入驻: the forms for settling in as a person and as a company, one page each. The forms pick
 * their pictures through this screen, which hands the results on to them.
 */
public class ApplyActivity extends BaseActivity {

    /**
     * Kept as a field because onActivityResult iterates it; its order matches the tabs, person
     * first.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_provider_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleTV)).setText("商户入驻");
        findViewById(R.id.backIV).setOnClickListener(v -> finish());
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        fragments.add(new ApplyPersonFragment());
        fragments.add(new ApplyProviderFragment());
        viewPager.setAdapter(new ProviderFragmentAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewPager);
        // Tab titles are set after setupWithViewPager, which builds the tabs from the adapter;
        // getTabAt returns null if the adapter has fewer than two pages.
        tabLayout.getTabAt(0).setText("个人入驻");
        tabLayout.getTabAt(1).setText("企业入驻");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets every result, so each must check requestCode itself and ignore ones
        // it did not start.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
