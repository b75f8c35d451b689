/*
 * Shows the user's points balance above two swipeable pages of records. initViews first shows a
 * zero balance, then requests the user's info from the API. When the info arrives it replaces the
 * balance, and on failure it shows the error message as a toast. initContent builds the two-page
 * adapter and a MagicIndicator tab row bound to the ViewPager. initPoints is the single place that
 * writes the balance text, and it draws the final character at half size.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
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
import cn.ralvonia.api.utils.ShowMessage;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.IndicatorType;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.PointsListFragmentAdapter;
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

public class MyPointsActivity extends BaseActivity {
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
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    @BindView(R.id.countPointTv)
    TextView countPointTv;

    /**
     * Starts the screen with no extras; everything it shows is loaded in initViews.
     */
    public static void startMyPointsActivity(Context context) {
        Intent intent = new Intent(context, MyPointsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_points;
    }

    @Override
    protected void initViews(Bundle save) {
        titleTV.setText("交易记录");
        titleTV.setTextColor(getResources().getColor(R.color.white));
        // mContext is passed where an Activity is expected, so it must refer to this activity for
        // the see-through status bar to apply.
        StatusBarUtil.setTranslucentForImageView(mContext, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);

        // The points text starts out as zero until the user's points come back.
        initPoints("0分");
        // ApiClient.map is applied to the response before the balance is read from points_amount.
        // A failure anywhere in the chain ends in a toast with the error's message and leaves the
        // zero balance shown.
        ApiClient.getApi().userInfo().map(ApiClient::map).subscribe(userInfo -> initPoints(userInfo.getPoints_amount() + "分"), e -> ShowMessage.showToast(mContext, e.getMessage()));
        initContent();
    }

    /**
     * Shrinks only the last character to half size, so callers end the text with the unit
     * character; for "120分" the span covers index 3 to 4. An empty string would give a start of -1
     * and make setSpan throw.
     */
    public void initPoints(String pointsText){
        SpannableString spannableString=new SpannableString(pointsText);
        spannableString.setSpan(new RelativeSizeSpan(0.5f),pointsText.length()-1,pointsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countPointTv.setText(spannableString);
    }

    private void initContent() {
        // Each IndicatorType pairs a numeric type, 1 or 2, with its tab label. List order sets
        // page order, so type 1 is page 0.
        final List<IndicatorType> indicatorTypes = new ArrayList<>();
        IndicatorType type = new IndicatorType();
        type.setType(1);
        type.setName("收入");
        IndicatorType type2 = new IndicatorType();
        type2.setType(2);
        type2.setName("支出");
        indicatorTypes.add(type);
        indicatorTypes.add(type2);

        PointsListFragmentAdapter adapter = new PointsListFragmentAdapter(getSupportFragmentManager());
        adapter.setData(indicatorTypes);
        contentVp.setAdapter(adapter);

        indicator.setBackgroundColor(Color.parseColor("#ffffff"));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Unlike the order list, adjust mode is left at the library default here, and each title's
        // width is set explicitly below.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 2, because indicatorTypes is filled with two entries above.
                return indicatorTypes == null ? 0 : indicatorTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(indicatorTypes.get(index).getName());
                // Splits the first value from DensityUtil.getScreenPixel evenly among the tabs.
                // With 1080 and two tabs, each title is 540 px wide; the size is 2, so the
                // division never divides by zero.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / indicatorTypes.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FB9240"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                simplePagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                OrderListIndicator indicator = new OrderListIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                // Same 30 by 3 dp underline as the order list, but with a 5 dp vertical offset
                // instead of 0.
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // The title container exists only once the navigator is attached, which is why this line
        // follows setNavigator.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Keeps the tab highlight in step with page swipes and selections.
        ViewPagerHelper.bind(indicator, contentVp);
    }

    /**
     * The binding routes only the back icon here, which closes the screen.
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
