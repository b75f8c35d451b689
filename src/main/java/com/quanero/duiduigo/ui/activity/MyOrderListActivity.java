/*
 * Shows the user's orders as six swipeable pages, one per order state, under a row of tappable
 * titles drawn with MagicIndicator. A caller opens it through startOrderaListActivity, which puts
 * a GoodsOrderType into the intent under the key "type". initViews reads that value back, builds
 * the page adapter from a fixed list of types, and attaches a CommonNavigator whose titles and
 * underline follow the ViewPager. When a type was passed, its value picks the page the screen
 * opens on.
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

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.GoodsOrderType;
import com.quanero.duiduigo.ui.adapter.GoodsOrderFragmentAdapter;
import com.quanero.duiduigo.views.OrderListIndicator;
import com.quanero.duiduigo.views.ScaleTransitionPagerTitleView;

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

public class MyOrderListActivity extends BaseActivity {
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
    @BindView(R.id.statusBar)
    View statusBar;

    /**
     * The order type travels as a Serializable extra and is restored by the cast in initViews.
     * Passing null leaves the pager on its first page, ALL.
     */
    public static void startOrderaListActivity(Context context, GoodsOrderType orderType) {
        Intent intent = new Intent(context, MyOrderListActivity.class);
        intent.putExtra("type", orderType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void initViews(Bundle save) {
        titleTV.setText("我的订单");
        titleTV.setTextColor(getResources().getColor(R.color.white));
        // An alpha of 0 with no offset view makes the status bar fully see-through, so the title
        // bar background set next shows behind it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        // This is null when the activity was started without the extra, for example directly
        // rather than through startOrderaListActivity.
        GoodsOrderType type = (GoodsOrderType) getIntent().getSerializableExtra("type");
        // The order of this list fixes each state's page and tab position: ALL is page 0 and
        // CANCEL is page 5.
        List<GoodsOrderType> typeList = new ArrayList<>();
        typeList.add(GoodsOrderType.ALL);
        typeList.add(GoodsOrderType.UNPAY);
        typeList.add(GoodsOrderType.WAIT_RECEIVE);
        typeList.add(GoodsOrderType.UNRECEIVED);
        typeList.add(GoodsOrderType.UNCOMMENT);
        typeList.add(GoodsOrderType.CANCEL);
        GoodsOrderFragmentAdapter adapter = new GoodsOrderFragmentAdapter(getSupportFragmentManager(), typeList);

        contentVp.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, the titles keep their natural width and the row scrolls instead of
        // stretching all six titles across the screen.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 6, one title per page.
                return typeList == null ? 0 : typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Each title reads its label from the matching GoodsOrderType, so index here lines
                // up with the ViewPager page index.
                simplePagerTitleView.setText(typeList.get(index).getValueStr());
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF9633"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Tapping a title switches pages. The indicator then updates through the
                // ViewPagerHelper binding, not from this listener.
                simplePagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                OrderListIndicator indicator = new OrderListIndicator(context);
                indicator.setMode(2);
                // Sizes are given in dp and converted to pixels: a 30 dp by 3 dp underline with 2
                // dp rounded corners and no vertical offset.
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // CommonNavigator builds its title container when it is attached, so this lookup has to
        // follow setNavigator to get a non-null layout.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards the pager's scroll and selection events to the indicator so the highlighted
        // title and underline follow swipes.
        ViewPagerHelper.bind(indicator, contentVp);
        if (type != null) {
            // getValue is used directly as the page index, so it must equal the type's position in
            // typeList, from 0 for ALL to 5 for CANCEL.
            contentVp.setCurrentItem(type.getValue());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The binding routes only the back icon here, and it closes the screen.
     */
    @OnClick({R.id.backIV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }
}
