/*
 * Builds a two-tab screen: a ViewPager with two ApplicationFragment pages, and a MagicIndicator
 * tab strip above it. initViews calls initContent. initContent styles the title bar and makes the
 * back icon close the screen. It then builds the pages and the tab titles as two parallel lists
 * and links the strip to the pager through a CommonNavigator and ViewPagerHelper. Page i and title
 * i share an index, so both lists must keep the same length and order. The views used here are
 * filled in by ButterKnife from the layout named in getLayoutId.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvonia.api.utils.DensityUtil;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.ui.adapter.ProviderFragmentAdapter;
import com.quanero.duiduigo.ui.fragment.ApplicationFragment;
import com.quanero.duiduigo.views.OrderListIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LittleShopActivity extends BaseActivity{


    @BindView(R.id.pagerIndicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.viewpager)
    ViewPager     contentVp;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextIv1)
    ImageView nextIv1;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.lineView)
    View lineView;

    /**
     * Layout resource for this screen; it has to contain every id bound by the fields above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_littleshop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes the looked-up views into the @BindView fields of this activity.
        ButterKnife.bind(this);

    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        initContent();
    }

    private void initContent() {
// Alpha 0 makes the status bar fully see-through, so the title bar background shows under it; null
// means no view gets an extra offset.
StatusBarUtil.setTranslucentForImageView(this,0,null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        titleTV.setText("我的小店");
        backIV.setOnClickListener(v -> {
            finish();
        });

        // Pages are added in tab order: the first fragment goes with the first title in tabList,
        // the second with the second.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ApplicationFragment(1));
        fragmentList.add(new ApplicationFragment(2));


        // The adapter gives these fragments to the pager through the support fragment manager, one
        // page per list entry.
        ProviderFragmentAdapter adapter = new ProviderFragmentAdapter(getSupportFragmentManager(), fragmentList);
        contentVp.setAdapter(adapter);

        // Titles for the strip; index 0 labels the first page, index 1 the second.
        List<String> tabList = new ArrayList<>();
        tabList.add("我申请的");
        tabList.add("开店成功");

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // tabList is assigned just above and is never null here, so this returns 2 and the
                // navigator builds two title views.
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabList.get(index));
                // Each tab gets an equal share of the first value from DensityUtil.getScreenPixel.
                // For example, 1080 px divided by 2 tabs gives 540 px per title.
                int width = DensityUtil.getScreenPixel(context)[0] / tabList.size();
                titleView.setWidth(width);
                // Unselected titles are drawn in the first colour and the selected one in the
                // second; the strip switches between them as the page changes.
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#FB9240"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Tapping title index moves the pager to the same index, which relies on the page
                // and title lists sharing one order.
                titleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Builds the bar drawn under the selected tab. Sizes are given in dp and turned
                // into pixels by dip2px, so at a density of 3.0 the 30 dp line is 90 px wide and 3
                // dp tall.
                OrderListIndicator indicator = new OrderListIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        // Attaching the navigator is what makes it call getCount, getTitleView and getIndicator
        // above.
        pagerIndicator.setNavigator(navigator);
        // Kept after setNavigator so the navigator's title container is in place.
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, not before the first or after
        // the last.
        navigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Makes the strip follow pager swipes and page changes, so the highlighted title and the
        // indicator bar track the visible fragment.
        ViewPagerHelper.bind(pagerIndicator, contentVp);

    }



}
