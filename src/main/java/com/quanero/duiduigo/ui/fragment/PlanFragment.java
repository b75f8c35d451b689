/*
 * Shows a row of tabs over a view pager, with one tab for each child category passed in through
 * newInstance. initViews reads the list back from the arguments, attaches the pager adapter, then
 * builds the tab strip and links it to the pager so swipes and tab taps stay in step. Tabs and
 * pages come from the same list, so tab i matches page i. With a null or empty list the pager gets
 * an adapter but no data, and no tab strip is built.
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
import com.quanero.duiduigo.ui.adapter.PlanTwoAdapter;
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

public class PlanFragment extends BaseFragment {


    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabStrip)
    MagicIndicator indicator;

    private PlanTwoAdapter mPlanTwoAdapter;//适配器

    private List<SonCateBean.ChildBean> mData;

    public static PlanFragment newInstance(List<SonCateBean.ChildBean> list) {
        Bundle args = new Bundle();
        // The cast needs the list to be Serializable at runtime, such as an ArrayList; a list of
        // another kind fails here with a ClassCastException.
        args.putSerializable("data", (Serializable) list);
        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void handleIntent() {
        // Unchecked cast back to the list stored by newInstance; it is null if no list was stored.
        mData = (List<SonCateBean.ChildBean>) getArguments().getSerializable("data");
    }

    @Override
    public void initViews(View fragmentRoot, @Nullable Bundle savedInstanceState) {
        handleIntent();
        initContentVp();
        initSelector();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan;
    }

    private void initContentVp() {
        // Uses the child fragment manager so the pages belong to this fragment and not to its
        // activity.
        mPlanTwoAdapter = new PlanTwoAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPlanTwoAdapter);

    }

    /**
     * 初始化选项卡
     */
    private void initSelector() {
        // Tabs and page data are set up only when there is at least one child category.
        if (mData != null && mData.size() > 0) {
            final List<String> tabList = new ArrayList<>();
            for (SonCateBean.ChildBean bean : mData) {
                tabList.add(bean.getName());
            }

            // The pager adapter gets the same list that produced the tab titles, which keeps
            // titles and pages aligned by index.
            mPlanTwoAdapter.setData(mData);
            indicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
            final CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabList == null ? 0 : tabList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    CommonPagerTitleView commonPagerTitleView = new CommonScaleTransitionPagerTitleView(context);
                    commonPagerTitleView.setText(tabList.get(index));
                    // Each tab is a quarter of the screen width; on a 1080 px wide screen that is
                    // 270 px.
                    commonPagerTitleView.setWidth(DensityUtil.getScreenPixel(mActivity)[0] / 4);
                    commonPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                    commonPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                    commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    // Tapping a tab moves the pager to that tab's page; index is final so each
                    // listener keeps its own position.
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
            LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // A ColorDrawable with no colour draws nothing, so its only effect is the 25 px
            // intrinsic width, which spaces the tab titles apart.
            titleContainer.setDividerDrawable(new ColorDrawable() {
                @Override
                public int getIntrinsicWidth() {
                    return 25;
                }
            });
            commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

            // Links pager scrolling and page changes to the indicator so the selected tab follows
            // swipes.
            ViewPagerHelper.bind(indicator, mViewPager);


        }

    }

}
