/*
 * Shows a local-features screen for one city: a title bar naming the current city, and a pager
 * with two tabs. Each tab is backed by a LocalFeatureType handed to LocalFeatureFragmentAdapter.
 * initViews reads the default city from the session, fills the title bar, then builds the pager
 * and its MagicIndicator strip, which ViewPagerHelper keeps in step with swipes. Tapping the city
 * name opens SwitchCityActivity for a result. onActivityResult stores the returned city and
 * refreshes the title bar.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.quanero.duiduigo.model.LocalFeatureType;
import com.quanero.duiduigo.ui.adapter.LocalFeatureFragmentAdapter;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The annotated view fields are filled by LocalFeatureActivity_ViewBinding through ButterKnife,
 * which throws if any id is missing from activity_local_feature. They are null again after unbind.
 */
public class LocalFeatureActivity extends BaseActivity {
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
     * Created once in initIndicator; it supplies the pager's pages from the list given to setData.
     */
    private LocalFeatureFragmentAdapter localFeatureFragmentAdapter;



    /**
     * Launches the screen with no extras; the city is read from the session, not the intent, so
     * callers pass nothing.
     */
    public static void startLocalFeatureActivity(Context context) {
        Intent intent = new Intent(context, LocalFeatureActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound by LocalFeatureActivity_ViewBinding, or binding
        // fails when the activity starts.
        return R.layout.activity_local_feature;
    }

    /**
     * The city must be set before initTitleBar runs, which shows its name.
     */
    protected void initViews(Bundle savedInstanceState) {
        city = mSession.getDefaultCity();
        initTitleBar();
        initIndicator();
    }

    private void initIndicator() {
        // Tab labels and adapter entries are parallel lists: tab i shows tabList.get(i) and page i
        // comes from localFeatureTypeList.get(i). Both must keep the same order and length.
        List<String> tabList = new ArrayList<>();
        tabList.add("美食");
        tabList.add("特产");
        List<LocalFeatureType> localFeatureTypeList = new ArrayList<>();
        LocalFeatureType localFeatureType1 = new LocalFeatureType();
        localFeatureType1.setFood_type(1);
        localFeatureType1.setType(1);
        LocalFeatureType localFeatureType2 = new LocalFeatureType();
        localFeatureType2.setType(2);
        localFeatureType2.setFood_type(11);
        localFeatureTypeList.add(localFeatureType1);
        localFeatureTypeList.add(localFeatureType2);

        // The adapter gets its data before it is set on the pager, so the pager sees both pages at
        // its first layout.
        localFeatureFragmentAdapter = new LocalFeatureFragmentAdapter(getSupportFragmentManager());
        localFeatureFragmentAdapter.setData(localFeatureTypeList);
        contentViewPager.setAdapter(localFeatureFragmentAdapter);

        tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator adapter reads tabList, captured from the enclosing method, for both the
        // count and the titles.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // tabList is never null here, so this returns 2.
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabList.get(i));
                // Splits the screen evenly among the tabs by dividing the first value of
                // getScreenPixel by the tab count. If that value is 1080, each of the two titles
                // is 540 px wide.
                int width = DensityUtil.getScreenPixel(context)[0] / tabList.size();
                titleView.setWidth(width);
                //默认颜色
                titleView.setNormalColor(Color.parseColor("#FF333333"));
                //选中的颜色
                titleView.setSelectedColor(Color.parseColor("#FF282828"));
                //文字大小
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                // Tapping a title moves the pager to that page; the lambda captures the tab's own
                // final index i.
                titleView.setOnClickListener(v -> contentViewPager.setCurrentItem(i));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(final Context context) {
                // One indicator is drawn for the whole strip. Its sizes are converted from dp to
                // pixels, so at density 3 the line is 90 px wide and 9 px tall.
                CustomIndicator customIndicator = new CustomIndicator(context);
                customIndicator.setMode(2);
                customIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                customIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                customIndicator.setYOffset(UIUtil.dip2px(context, 5));
                customIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return customIndicator;
            }
        });
        tabStrip.setNavigator(commonNavigator);
        // The title container exists only after setNavigator has attached the navigator, so the
        // divider setting must follow that call.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Bound last, so page scrolls drive the strip: the indicator slides and the titles change
        // as the user swipes.
        ViewPagerHelper.bind(tabStrip, contentViewPager);
    }

    /**
     * The last chosen city. It is null until initViews reads the session, and it becomes null
     * again if a switch result lacks the "city" extra.
     */
    private City city;
    /**
     * Runs again after a city switch, so it must stay idempotent: it only resets the title text,
     * the drawables and the city's name.
     */
    private void initTitleBar() {

        titleTV.setText("本地特色");
        Drawable locate = getResources().getDrawable(R.mipmap.icon_local_feature_locate);
        Drawable arraw = getResources().getDrawable(R.mipmap.icon_address_arraw_black);
        secondTitleTv.setCompoundDrawablesWithIntrinsicBounds(locate, null, arraw, null);
        // A null city leaves the previously shown name in place, so a result without a city keeps
        // the old label.
        if (city != null) {
            secondTitleTv.setText(city.getCity());
        }
    }

    /**
     * Both views reach this method through the binding's debounced listeners; the switch picks the
     * action by view id.
     */
    @OnClick({R.id.backIV, R.id.secondTitleTv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.secondTitleTv:
                Intent intent = new Intent(this, SwitchCityActivity.class);
                intent.putExtra("source", "switch_city");
                // Asks for a result under REQUEST_CODE_SWITCH_CITY so onActivityResult can
                // recognise this reply.
                startActivityForResult(intent, REQUEST_CODE_SWITCH_CITY);
                break;
        }
    }
    /**
     * Shared by the launch in onclick and the check in onActivityResult; the two must match.
     */
    private static final int REQUEST_CODE_SWITCH_CITY = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks only the request code and that data came back; the result code is not examined.
        if (requestCode == REQUEST_CODE_SWITCH_CITY && data != null) {
            // Reads the City stored under "city". The cast expects a City there, and a missing
            // extra yields null.
            city = (City) data.getSerializableExtra("city");
            initTitleBar();
        }
    }
}
