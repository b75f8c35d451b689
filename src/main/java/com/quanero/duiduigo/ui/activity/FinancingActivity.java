/*
 * Shows financial services as four swipeable tabs. initViews only sets the title bar. The content
 * comes from onResume, which requests page 1 of the fund list. From the reply it builds four
 * fragments keyed by the ids of the first four returned types and puts them in a ViewPager. A
 * MagicIndicator tab strip is labelled with every returned type title. ViewPagerHelper ties the
 * strip to the pager so swipes and taps stay in step, and the back icon and the apply text share
 * one click handler.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import cn.ralvonia.api.utils.DensityUtil;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.FunDetail;
import com.quanero.duiduigo.model.FunTitle;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ProviderFragmentAdapter;
import com.quanero.duiduigo.ui.fragment.ByStageFragment;
import com.quanero.duiduigo.ui.fragment.FinancingFragment;
import com.quanero.duiduigo.ui.fragment.PassingFragment;
import com.quanero.duiduigo.ui.fragment.PledgeFragment;
import com.quanero.duiduigo.views.CommonPagerTitleView;
import com.quanero.duiduigo.views.CommonScaleTransitionPagerTitleView;
import com.quanero.duiduigo.views.CustomIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import rx.Subscriber;

public class FinancingActivity extends BaseActivity {

    /**
     * Page number sent with the fund list request. It starts at 1 and nothing in this class
     * changes it, so each request asks for page 1.
     */
    private int page = 1;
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
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.applyProTv)
    TextView applyProTv;
    @BindView(R.id.tabStrip)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;


    /**
     * Starts this screen with no extras; the activity fetches everything it shows by itself.
     */
    public static void stcartFinancingActivity(Context context) {
        Intent intent = new Intent(context, FinancingActivity.class);
        context.startActivity(intent);

    }

    /**
     * Only the title bar is set here. Loading is left to onResume so it runs on first display and
     * again on every return to the screen.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

        initTitleBar();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Each return to the screen sends a new request and, on success,
        // replaces the pager adapter and tab navigator with freshly built ones.
        getDataFromServer();
    }

    private void initTitleBar() {
        titleTV.setText("金融服务");
        titleDividerView.setVisibility(View.VISIBLE);
        titleTV.getPaint().setFakeBoldText(true);
    }

    private void getDataFromServer() {
        getContentList();
    }

    /**
     * Builds a parameter map holding the page number, calls fundList, unwraps the response with
     * ApiClient::map and builds the tabs in onNext. Errors are dropped silently, so whatever pager
     * was shown before stays (nothing on first load).
     */
    private void getContentList() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        ApiClient.getApi()
                .fundList(paramsMap)
                .map(ApiClient::map)
                .subscribe(new Subscriber<FunDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(FunDetail funDetail) {
                        // A null reply builds nothing. A non-null reply must carry at least four
                        // types, because indexes 0 to 3 are read directly; fewer would throw
                        // IndexOutOfBoundsException.
                        if (funDetail != null) {
                            FinancingFragment financingFragment = FinancingFragment.newInstance(funDetail.getTypes().get(0).getId());
                            PledgeFragment pledgeFragment = PledgeFragment.newInstance(funDetail.getTypes().get(1).getId());
                            ByStageFragment byStageFragment = ByStageFragment.newInstance(funDetail.getTypes().get(2).getId());
                            PassingFragment passingFragment = PassingFragment.newInstance(funDetail.getTypes().get(3).getId());
                            // The order of adds fixes page order: page 0 financing, 1 pledge, 2
                            // by-stage, 3 passing, matching types 0 to 3.
                            List<Fragment> fragments = new ArrayList<>();
                            fragments.add(financingFragment);
                            fragments.add(pledgeFragment);
                            fragments.add(byStageFragment);
                            fragments.add(passingFragment);
                            ProviderFragmentAdapter providerFragmentAdapter = new ProviderFragmentAdapter(getSupportFragmentManager(), fragments);
                            mViewPager.setAdapter(providerFragmentAdapter);
                            // Labels are read from all returned types in order, so tab i shows the
                            // title of type i, lining up with page i for the first four.
                            List<String> tabList = new ArrayList<>();
                            for (int i = 0; i < funDetail.getTypes().size(); i++) {
                                tabList.add(funDetail.getTypes().get(i).getTitle());
                            }
                            indicator.setBackgroundColor(Color.parseColor("#f2f2f2"));
                            CommonNavigator navigatorPassing = new CommonNavigator(FinancingActivity.this);
                            navigatorPassing.setAdapter(new CommonNavigatorAdapter() {
                                @Override
                                public int getCount() {
                                    return tabList == null ? 0 : tabList.size();
                                }

                                @Override
                                public IPagerTitleView getTitleView(Context context, final int index) {
                                    CommonPagerTitleView indexAttractionitleView = new CommonScaleTransitionPagerTitleView(context);
                                    indexAttractionitleView.setText(tabList.get(index));
                                    // Each title gets the first value from
                                    // DensityUtil.getScreenPixel divided by the tab count. With
                                    // 1080 and four tabs, that is 270 pixels per title.
                                    indexAttractionitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / tabList.size());
                                    // Normal and selected colours are the same, so the text colour
                                    // does not change when a tab is selected.
                                    indexAttractionitleView.setNormalColor(Color.parseColor("#333333"));
                                    indexAttractionitleView.setSelectedColor(Color.parseColor("#333333"));
                                    indexAttractionitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                                    // Tapping a title moves the pager to that page, and the strip
                                    // then follows through the ViewPagerHelper binding.
                                    indexAttractionitleView.setOnClickListener(v -> {
                                        mViewPager.setCurrentItem(index);
                                    });
                                    return indexAttractionitleView;
                                }

                                @Override
                                public IPagerIndicator getIndicator(Context context) {
                                    // This local shadows the MagicIndicator field of the same
                                    // name. It is the line drawn under the selected tab: 30 dp
                                    // wide, 3 dp tall, offset 5 dp, with 2 dp rounding. Each value
                                    // is converted to pixels for the current density, e.g. 30 dp
                                    // is 90 px at density 3.
                                    CustomIndicator indicator = new CustomIndicator(context);
                                    indicator.setMode(2);
                                    indicator.setLineWidth(UIUtil.dip2px(context, 30));
                                    indicator.setLineHeight(UIUtil.dip2px(context, 3));
                                    indicator.setYOffset(UIUtil.dip2px(context, 5));
                                    indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                                    return indicator;
                                }
                            });
                            // Installing the navigator makes it build its title views through the
                            // adapter above.
                            indicator.setNavigator(navigatorPassing);
                            LinearLayout titleContainer = navigatorPassing.getTitleContainer(); // must after setNavigator
                            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                            // Forwards the pager's scroll and selection events to the indicator so
                            // the highlighted tab follows swipes.
                            ViewPagerHelper.bind(indicator, mViewPager);
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_financing;
    }

    /**
     * One handler serves both bound views: back closes the screen, and the apply text opens
     * ApplyProgrammActivity.
     */
    @OnClick({R.id.backIV, R.id.applyProTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.applyProTv:
                ApplyProgrammActivity.startAppProgrammActivity(this);
                break;
            default:
                break;
        }
    }
}
