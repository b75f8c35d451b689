/*
 * Shows a pager of child categories with a tab strip above it. The child list arrives serialized
 * in the arguments. initViews creates the pager adapter first; then, if the list is non-empty, it
 * gives the adapter the list and builds one tab per child, each a quarter of the screen wide, with
 * a custom line indicator and 20-pixel gaps between tabs. ViewPagerHelper.bind makes the indicator
 * follow pager scrolling, and tapping a tab moves the pager to that page.
 */
package com.quanero.duiduigo.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralvonia.api.utils.DensityUtil;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.SonCateBean;
import com.quanero.duiduigo.ui.adapter.RunTwoAdapter;
import com.quanero.duiduigo.views.CommonPagerTitleView;
import com.quanero.duiduigo.views.CommonScaleTransitionPagerTitleView;
import com.quanero.duiduigo.views.CustomIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class RunShopFragment extends BaseFragment {

    @BindView(R.id.tabStrip)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private RunTwoAdapter mPlanTwoAdapter;
    /**
     * Child categories read from the arguments. When the list is null or empty, the adapter gets
     * no data and no tabs are built.
     */
    private List<SonCateBean.ChildBean> mData;

    /**
     * The cast to Serializable requires a serializable List implementation such as ArrayList;
     * otherwise putSerializable fails at runtime.
     */
    public static RunShopFragment newInstance(List<SonCateBean.ChildBean> mData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) mData);
        RunShopFragment fragment = new RunShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan;
    }

    private void handleIntent() {
        Bundle args = getArguments();
        // Unchecked cast back to the type newInstance stored under "data".
        mData = (List<SonCateBean.ChildBean>) args.getSerializable("data");
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        handleIntent();
        // The adapter must exist before initSelector calls setData on it.
        initContentVp();
        initSelector();
    }

    private void initContentVp() {
        mPlanTwoAdapter = new RunTwoAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPlanTwoAdapter);
    }

    private void initSelector() {
        if (mData != null && mData.size() > 0) {
            final List<String> tabList = new ArrayList<>();
            for (SonCateBean.ChildBean bean : mData) {
                tabList.add(bean.getName());
            }

            mPlanTwoAdapter.setData(mData);

            indicator.setBackgroundColor(Color.parseColor("#F2F2F2"));
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The count equals the number of children, so there is one title view per
                    // child name.
                    return tabList == null ? 0 : tabList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    CommonPagerTitleView commonPagerTitleView = new CommonScaleTransitionPagerTitleView(context);
                    commonPagerTitleView.setText(tabList.get(index));
                    // Example: on a 1080-pixel-wide screen each tab is 270 pixels, so four tabs
                    // span the screen width.
                    int width = DensityUtil.getScreenPixel(mActivity)[0] / 4;
                    commonPagerTitleView.setWidth(width);
                    commonPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                    commonPagerTitleView.setSelectedColor(Color.parseColor("#010101"));
                    commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    // Each tab captures its own index, so a tap jumps the pager to the matching
                    // page.
                    commonPagerTitleView.setOnClickListener(v -> {
                        mViewPager.setCurrentItem(index);
                    });
                    return commonPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    CustomIndicator indicator = new CustomIndicator(context);
                    indicator.setMode(2);
                    indicator.setLineWidth(UIUtil.dip2px(context, 30));
                    indicator.setLineHeight(UIUtil.dip2px(context, 3));
                    indicator.setYOffset(UIUtil.dip2px(context, 5));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                    return indicator;
                }
            });
            indicator.setNavigator(commonNavigator);
            LinearLayout titleContainer = commonNavigator.getTitleContainer();
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // A ColorDrawable with its default colour 0 draws nothing, so the 20-pixel intrinsic
            // width only adds space. SHOW_DIVIDER_MIDDLE places it between titles, not at the
            // ends.
            titleContainer.setDividerDrawable(new ColorDrawable() {
                @Override
                public int getIntrinsicWidth() {
                    return 20;
                }
            });
            commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // Bound last, after the navigator is attached, so the indicator and the pager start
            // out in step.
            ViewPagerHelper.bind(indicator, mViewPager);
        }
    }
}
