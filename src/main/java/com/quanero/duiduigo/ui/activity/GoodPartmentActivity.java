/*
 * Shows a screen with two swipeable pages of apartment listings under a tab strip, both filtered
 * by the one city held in the city field. initViews takes the session's default city, then fills
 * the title bar and builds the pages. A tap on the city label opens SwitchCityActivity, and the
 * city it returns re-runs those same two steps, replacing the pager adapter and navigator. The tab
 * strip and pager stay in step through ViewPagerHelper, each tab tap moves the pager, and back
 * closes the screen.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.DensityUtil;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.City;
import com.quanero.duiduigo.model.PartmentType;
import com.quanero.duiduigo.ui.adapter.PartmentFragmentAdapter;
import com.quanero.duiduigo.views.CustomIndicator;
import com.quanero.duiduigo.views.ScaleTransitionPagerTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

public class GoodPartmentActivity extends BaseActivity {

    /**
     * The annotated view fields are assigned by the GoodPartmentActivity_ViewBinding constructor
     * and set back to null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tabStrip)
    MagicIndicator tabStrip;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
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
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    /**
     * Supplies the id that filters both pages and the name on secondTitleTv; it can be null when
     * the session has no default or the switcher returns no city.
     */
    private City city;
    /**
     * Replaced by a fresh adapter on each city pick, then handed to the pager.
     */
    private PartmentFragmentAdapter localFeatureFragmentAdapter;
    /**
     * Marks the city switcher's result; onActivityResult acts only on results carrying this code.
     */
    private static final int REQUEST_CODE_SWITCH_CITY = 1;

    /**
     * Starts this screen with an empty intent; its city comes from the session and from later
     * picks, not from extras.
     */
    public static void startLocalFeatureActivity(Context context) {
        Intent intent = new Intent(context, GoodPartmentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_partment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must be set before the two calls below, since both read city.
        city = mSession.getDefaultCity();
        initTitleBar();
        initIndicator();
    }

    /**
     * Builds page descriptors of type 1 and 2 in the same order as the tab titles, so tab index i
     * shows page i, then attaches a new adapter and navigator; runs again after every city pick.
     */
    private void initIndicator() {
        List<String> tabList = new ArrayList<>();
        tabList.add("短期租赁");
        tabList.add("长期公寓");
        List<PartmentType> typeList = new ArrayList<>();
        PartmentType partmentType = new PartmentType();
        partmentType.setType(1);
        PartmentType partmentType2 = new PartmentType();
        partmentType2.setType(2);
        // both pages list the houses of the screen's city (none, or the switcher's empty entry: every city)
        int cityId = city == null ? 0 : city.getId();
        partmentType.setCityId(cityId);
        partmentType2.setCityId(cityId);
        typeList.add(partmentType);
        typeList.add(partmentType2);
        localFeatureFragmentAdapter = new PartmentFragmentAdapter(getSupportFragmentManager());
        localFeatureFragmentAdapter.setData(typeList);

        contentViewPager.setAdapter(localFeatureFragmentAdapter);
        tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));
        // 生成自定义的 Page 标题栏
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator asks this adapter for the tab count, one title view per index and a single
        // indicator.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Page 选项卡的数量
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Page 选项卡标题文字
                titleView.setText(tabList.get(index));
                // Each tab gets an equal share of the first value from DensityUtil.getScreenPixel:
                // with 1080 and two tabs, each title is 540 px wide, so the two fill the row.
                titleView.setWidth(DensityUtil.getScreenPixel(context)[0] / tabList.size());
                titleView.setNormalColor(Color.parseColor("#FF333333"));
                titleView.setSelectedColor(Color.parseColor("#FF282828"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                // index is captured per title view, so each title moves the pager to its own page.
                titleView.setOnClickListener(v -> {
                    contentViewPager.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                final CustomIndicator indicator = new CustomIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 30 dp width set below rather than the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5)); //定义距底部底部间距像素值
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });

        // The title container is created when the navigator is attached, so this call has to come
        // before getTitleContainer below.
        tabStrip.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // Feeds the pager's scroll and selection events to the tab strip so the indicator follows
        // swipes; taps go the other way through the title listeners.
        ViewPagerHelper.bind(tabStrip, contentViewPager);

    }

    /**
     * Sets the fixed title, and puts a locate icon left and an arrow right of the city label.
     */
    private void initTitleBar() {
        titleTV.setText("精品公寓");
        secondTitleTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_local_feature_locate), null,
                getResources().getDrawable(R.mipmap.icon_address_arraw_black), null);
        // With no city the label keeps whatever text it already had, from the layout or an earlier
        // pick.
        if (city != null) {
            secondTitleTv.setText(city.getCity());
        }
    }

    /**
     * Both ids reach this method through the binding class's debouncing listeners.
     */
    @OnClick({R.id.backIV, R.id.secondTitleTv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.secondTitleTv:
                // The "source" extra tells SwitchCityActivity who called; its answer returns to
                // onActivityResult under REQUEST_CODE_SWITCH_CITY.
                Intent citySwitchIntent = new Intent(this, SwitchCityActivity.class);
                citySwitchIntent.putExtra("source", "switch_city");
                startActivityForResult(citySwitchIntent, REQUEST_CODE_SWITCH_CITY);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as an intent came back; a pick that returns no
        // intent leaves the screen unchanged.
        if (requestCode == REQUEST_CODE_SWITCH_CITY) {
            if (data != null) {
                // If the intent has no "city" extra, city becomes null, both pages fall back to id
                // 0 and the label keeps its last name.
                city = (City) data.getSerializableExtra("city");
                // Same order as initViews: label first, then the pages rebuilt for the new city
                // id.
                initTitleBar();
                initIndicator();
            }
        }
    }
}
