/*
 * Shows one provider across three swipeable pages. The provider is read back as a Serializable
 * "provider" extra. The first page is built from the provider's digest, and the case and comment
 * pages are keyed by its id. The adapter keeps the fragments in list order, and setupWithViewPager
 * creates one tab per page, whose texts are then replaced with fixed titles.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Provider;
import com.quanero.duiduigo.ui.adapter.ProviderFragmentAdapter;
import com.quanero.duiduigo.ui.fragment.ProviderCaseFragment;
import com.quanero.duiduigo.ui.fragment.ProviderCommentFragment;
import com.quanero.duiduigo.ui.fragment.ProviderMainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A provider's page: its introduction, its cases and its comments, one page each.
 */
public class ProviderDetailActivity extends BaseActivity {

    public static void startProviderDetailActivity(Context context, Provider provider) {
        // The provider travels as a Serializable extra, and initViews reads it back under the same
        // key.
        context.startActivity(new Intent(context, ProviderDetailActivity.class).putExtra("provider", provider));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_provider_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Provider provider = (Provider) getIntent().getSerializableExtra("provider");
        ((TextView) findViewById(R.id.titleTV)).setText(provider.getProvider_name());
        findViewById(R.id.backIV).setOnClickListener(v -> finish());
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ProviderMainFragment.newInstance(provider.getDigest()));
        fragments.add(ProviderCaseFragment.newInstance(provider.getId()));
        fragments.add(ProviderCommentFragment.newInstance(provider.getId()));
        viewPager.setAdapter(new ProviderFragmentAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are set after this
        // call; any text set earlier would be replaced.
        tabLayout.setupWithViewPager(viewPager);
        String[] titles = {"主页", "案例", "评价"};
        // titles[i] labels the fragment added at position i above, so both lists must keep the
        // same order.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }
}
