/*
 * Shows the operations-planning screen. initViews sets the title and an empty PlanAdapter on the
 * lower ViewPager, then starts two independent requests. The article request fills the
 * MZBannerView and starts its autoplay. The category request passes its list to the adapter and
 * builds a MagicIndicator tab strip with one title per entry, bound to the same ViewPager so that
 * tabs and pages move together. Both requests ignore errors and leave their part of the screen
 * empty.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GetArticle;
import com.quanero.duiduigo.model.SonCateBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.PlanAdapter;
import com.quanero.duiduigo.ui.adapter.ViewPagerCardPlanAdapter;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 运营策划: a banner of the planning articles (type 2) over one page per service category, each
 * page tabbed by the category's children with their providers (PlanFragment).
 */
public class OperPlanningActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.viewpager)
    MZBannerView viewPager;
    @BindView(R.id.tabStrip)
    MagicIndicator indicator;
    @BindView(R.id.viewpager1)
    ViewPager mViewPager;

    /**
     * Set on the pager before any data exists; getDatas later gives it the category list through
     * setData.
     */
    private PlanAdapter mPlanAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oper_planning;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("运营策划");
        titleTV.getPaint().setFakeBoldText(true);
        mPlanAdapter = new PlanAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPlanAdapter);
        // The banner and category requests are not ordered against each other; either may answer
        // first, and each touches only its own views.
        initBanner();
        getDatas();
    }

    private void initBanner() {
        Map<String, Object> params = new HashMap<>();
        // The type sent is 2; the banner shows whatever list the server returns for it.
        params.put("type", 2);
        ApiClient.getApi().getArticle(params).subscribe(new Subscriber<BaseResponse<List<GetArticle>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<List<GetArticle>> response) {
                // A non-zero code leaves the banner untouched and shows nothing; onError likewise
                // does nothing.
                if (response.getCode() == 0) {
                    viewPager.setIndicatorVisible(false);
                    // The factory lambda captures the same response, so each
                    // ViewPagerCardPlanAdapter it creates receives the full list that setPages was
                    // given.
                    viewPager.setPages(response.getData(), () -> new ViewPagerCardPlanAdapter(OperPlanningActivity.this, response.getData()));
                    viewPager.start();
                }
            }
        });
    }

    /**
     * The top categories with their children; one page and one tab each.
     */
    private void getDatas() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", 0);
        ApiClient.getApi().getCate(params).subscribe(new Subscriber<BaseResponse<List<SonCateBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<List<SonCateBean>> response) {
                List<SonCateBean> list = response.getData();
                // A null or empty list returns before setData and before the navigator is built,
                // so the tab strip stays without a navigator. Unlike initBanner, the response code
                // is not checked here.
                if (list == null || list.size() == 0) {
                    return;
                }
                // The adapter and the navigator read the same list, so tab i and page i refer to
                // the same entry, and getCount is list.size().
                mPlanAdapter.setData(list);
                CommonNavigator commonNavigator = new CommonNavigator(OperPlanningActivity.this);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return list.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int i) {
                        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                        titleView.setText(list.get(i).getName());
                        titleView.setNormalColor(Color.parseColor("#333333"));
                        titleView.setSelectedColor(Color.parseColor("#010101"));
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        // A tab tap moves the pager; the opposite direction, pager to tab
                        // highlight, comes from ViewPagerHelper.bind below.
                        titleView.setOnClickListener(v -> mViewPager.setCurrentItem(i));
                        return titleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                        // MODE_EXACTLY draws the underline at the fixed width set next, 30 dp by 3
                        // dp, not at the title's width.
                        lineIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        lineIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                        lineIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                        return lineIndicator;
                    }
                });
                indicator.setNavigator(commonNavigator);
                // Binding happens after setNavigator, so the indicator has its titles when the
                // pager's scroll and selection callbacks start reaching it.
                ViewPagerHelper.bind(indicator, mViewPager);
            }
        });
    }

    /**
     * The back icon is the only click handled; it closes the screen.
     */
    @OnClick(R.id.backIV)
    public void onClick(View view) {
        finish();
    }
}
