/*
 * Shows the user's service orders in four swipeable pages: all, unpaid, unreviewed and done.
 * initViews builds one list of ServiceType values and uses it for both the pager adapter and a
 * MagicIndicator navigator, so the tabs and the pages share the same order. It then links the
 * indicator to the pager and opens the page given by the "type" extra, if one is present.
 * startOrderaListActivity is the entry point that supplies that extra.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.ServiceType;
import com.quanero.duiduigo.ui.adapter.GoodsOrderFragmentAdapter1;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyServiceOrderListActivity extends BaseActivity {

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
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    /**
     * The extra key "type" must match the key read with getSerializableExtra in initViews. The
     * type is passed as a Serializable extra.
     */
    public static void startOrderaListActivity(Context context, ServiceType type) {
        Intent intent = new Intent(context, MyServiceOrderListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("我的订单");
        titleTV.setTextColor(getResources().getColor(R.color.white));
        // Alpha 0 and no view to offset let the title bar's background image reach under the
        // status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);

        // This is null when the activity is started without the extra, and the null check near the
        // end of initViews skips the page selection in that case.
        ServiceType serviceType = (ServiceType) getIntent().getSerializableExtra("type");
        // The order of this list sets both the page order and the tab order. The adapter and the
        // navigator read the same list.
        List<ServiceType> typeList = new ArrayList<>();
        typeList.add(ServiceType.ALL);
        typeList.add(ServiceType.UNPAY);
        typeList.add(ServiceType.UNREMARK);
        typeList.add(ServiceType.DONE);
        GoodsOrderFragmentAdapter1 adapter = new GoodsOrderFragmentAdapter1(getSupportFragmentManager(), typeList, 1);
        contentVp.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return typeList == null ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(typeList.get(index).getValueStr());
                // Each tab is given an equal share of the first value from getScreenPixel. For
                // example, 1080 / 4 gives 270 px per tab, so the four tabs fill the row.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / typeList.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FB9240"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // index is captured per title view, so tapping a tab opens its own page.
                simplePagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                OrderListIndicator indicator = new OrderListIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of the title's
                // width: 30 dp wide, 3 dp high and rounded by 2 dp.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
       // The navigator creates its title container only when it is attached to the indicator, so
       // this call must follow setNavigator.
       commonNavigator.getTitleContainer().setShowDividers(
                LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Passes the pager's scroll and selection callbacks to the indicator, so the line and the
        // title colours follow swipes.
        ViewPagerHelper.bind(indicator, contentVp);

        if (serviceType != null) {
            // getValue is used directly as the page index. The right tab opens only if each type's
            // value equals its position in typeList: ALL 0, UNPAY 1, UNREMARK 2, DONE 3.
            contentVp.setCurrentItem(serviceType.getValue());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only backIV is bound to this handler, so the default branch does nothing.
     */
    @OnClick({R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            default:
                break;
        }
    }


}
