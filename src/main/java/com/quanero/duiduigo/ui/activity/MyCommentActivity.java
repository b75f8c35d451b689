/*
 * Shows two pages: goods waiting for a comment (type 1) and comments already written (type 2). The
 * same list of IndicatorType entries feeds the ViewPager's MyCommentAdapter and the
 * MagicIndicator's CommonNavigator, so the page count and title count match. A tap on a title
 * moves the pager there, and ViewPagerHelper.bind sends swipes back to the indicator, keeping the
 * two in step.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.IndicatorType;
import com.quanero.duiduigo.ui.adapter.MyCommentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * My comments: the bought goods still to comment on (each opens the comment form) and the
 * comments already written, one tab each.
 */
public class MyCommentActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleTV)).setText("我的评价");
        findViewById(R.id.backIV).setOnClickListener(v -> finish());

        // The order here is the page order in both the pager and the title bar.
        List<IndicatorType> types = new ArrayList<>();
        types.add(type(1, "待评价"));
        types.add(type(2, "已评价"));
        ViewPager contentVp = findViewById(R.id.contentVp);
        MyCommentAdapter adapter = new MyCommentAdapter(getSupportFragmentManager());
        adapter.setData(types);
        contentVp.setAdapter(adapter);

        MagicIndicator indicator = findViewById(R.id.indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(types.get(index).getName());
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#FB9240"));
                // A tap on a title moves the pager to that index; the indicator follows through
                // the binding below.
                titleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set next (30dp, 3dp high,
                // converted to pixels) instead of matching the title's width.
                lineIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                lineIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                lineIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                return lineIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events so the underline and the title colours
        // track the current page.
        ViewPagerHelper.bind(indicator, contentVp);
    }

    /**
     * Builds an IndicatorType from a type code and its tab label.
     */
    private static IndicatorType type(int type, String name) {
        IndicatorType indicatorType = new IndicatorType();
        indicatorType.setType(type);
        indicatorType.setName(name);
        return indicatorType;
    }
}
