/*
 * Shows the user's projects as two tabbed pages. It builds one IndicatorType per tab name,
 * numbered 1 and 2, and gives that list to ProgramFragmentAdapter. Listeners in both directions
 * link the TabLayout and the ViewPager, so swiping and tapping stay in step. The search action
 * opens ProgrammSearchActivity.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.IndicatorType;
import com.quanero.duiduigo.ui.adapter.ProgramFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的项目: the user's projects, one ProgrammFragment page per tag ("1" current, "2" archived), with
 * the project search.
 */
public class ProgrammActivity extends BaseActivity {

    public static void startProgrammActivity(Context context) {
        context.startActivity(new Intent(context, ProgrammActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_programm;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleTV)).setText("我的项目");
        findViewById(R.id.backTV).setOnClickListener(v -> finish());
        findViewById(R.id.searchTV).setOnClickListener(v -> ProgrammSearchActivity.startProgrammSearchActivity(this));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        List<IndicatorType> types = new ArrayList<>();
        String[] names = {"项目", "存档"};
        for (int i = 0; i < names.length; i++) {
            IndicatorType type = new IndicatorType();
            // The type is 1-based: "项目" gets 1 and "存档" gets 2, and the adapter receives these as
            // its data.
            type.setType(i + 1);
            type.setName(names[i]);
            types.add(type);
            // Tabs are added by hand here rather than through setupWithViewPager, so their order
            // must match the order of the types list.
            tabLayout.addTab(tabLayout.newTab().setText(names[i]));
        }
        ProgramFragmentAdapter adapter = new ProgramFragmentAdapter(getSupportFragmentManager());
        adapter.setData(types);
        viewPager.setAdapter(adapter);
        // The page-change listener moves the selected tab, and the tab listener on the next line
        // moves the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
