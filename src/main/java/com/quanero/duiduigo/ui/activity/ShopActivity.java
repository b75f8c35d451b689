/*
 * Shows one shop's home page. The shop id and an origin string arrive as intent extras from
 * startShopActivity, and initViews reads them before it requests the shop detail and builds a
 * two-page pager whose tabs are drawn by a MagicIndicator navigator. When the detail arrives, it
 * fills the header fields and the follow icons, and it posts the detail object as a sticky
 * EventBus event, so a subscriber that registers later still receives it. The follow and unfollow
 * icons are shown one at a time. A click on either one opens login or calls the collect or
 * cancel-collect endpoint, and a zero result code swaps the icons.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.ShopDetail;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ProviderFragmentAdapter;
import com.quanero.duiduigo.ui.fragment.CompanyDesFragment;
import com.quanero.duiduigo.ui.fragment.ShopMainFragment;
import com.quanero.duiduigo.views.CustomShopIndicator;
import com.quanero.duiduigo.views.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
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

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;

/**
 * @ClassName ShopActivity
 * @Description 店铺主页
 */
public class ShopActivity extends BaseActivity {
    /**
     * The view fields below are assigned by ButterKnife when bind(this) runs in onCreate, through
     * ShopActivity_ViewBinding.
     */
    @BindView(R.id.pagerIndicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.lineRl)
    RelativeLayout lineRl;
    @BindView(R.id.viewpager)
    ViewPager contentVp;
    @BindView(R.id.shop_logo)
    ImageView shop_logo;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.attionNum)
    TextView attionNum;
    @BindView(R.id.company_des)
    RelativeLayout company_des;
    /**
     * Shown only when the shop is not followed; a click here sends the follow request.
     */
    @BindView(R.id.unattionTV)
    ImageView unattionTV;
    /**
     * Shown only when the shop is followed; after the detail loads or a follow call succeeds,
     * exactly one of this and unattionTV is visible.
     */
    @BindView(R.id.attionedTV)
    ImageView attionedTV;

    @BindView(R.id.image)
    ImageView image;


    /**
     * Shop id from the intent, or 0 when the extra is missing. It is sent as id for the detail
     * request, as company_id for the follow calls, and passed to ShopMainFragment.
     */
    private int id;
    /**
     * Origin marker from the intent; any non-empty value opens the pager on the second page.
     */
    private String mType;

    /**
     * The extra keys id and type must match the ones handleIntent reads. Example:
     * startShopActivity(ctx, 42, "") opens shop 42 on the goods tab.
     */
    public static void startShopActivity(Context context, int id,String type) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    private BaseConfig mBaseConfig;
    private View notebgView;
    private View noteContentLl;
    /**
     * onDestroy checks this popup for null before dismissing it, so it may be left unset.
     */
    private PopupWindow noteDialog;


    /**
     * Must run before getDatas and initContent, because both read id and initContent also reads
     * mType.
     */
    private void handleIntent() {
        id = getIntent().getIntExtra("id", 0);
        mType = getIntent().getStringExtra("type");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading indicator opened here is closed by the detail request's onNext or onError.
        showLoading();
        mBaseConfig = mSession.getBaseConfig();
        setStatusBarTransparent();
        handleIntent();
        getDatas();
        initContent();

    }

    /**
     * Detail payload of the latest response; each onNext replaces it.
     */
    private ShopDetail.DataBean mData;
    /**
     * Held so that onDestroy can cancel the detail request if it is still running.
     */
    private Subscription mDetailSubscription;

    private void getDatas() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The request body holds a single entry, for example {id=42}. The view updates in onNext
        // and the toast in onError depend on this subscription staying active.
        mDetailSubscription = ApiClient.getApi().shopsDetails(params).subscribe(new Subscriber<ShopDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", e.toString());
                dismissLoading();
                ShowMessage.showToast(mContext, e.getMessage());
            }

            @Override
            public void onNext(ShopDetail s) {
                if (s != null) {
                    Log.e("zxccccc", "onNext: " + s.toString());
                    mData = s.getData();
                    // A collect value of 1 means followed, which shows attionedTV. Any other value
                    // shows unattionTV instead.
                    if (mData.getCollect()==1){
                        attionedTV.setVisibility(View.VISIBLE);
                        unattionTV.setVisibility(View.GONE);
                    }else {
                        attionedTV.setVisibility(View.GONE);
                        unattionTV.setVisibility(View.VISIBLE);
                    }
                    // Posted sticky so that a fragment registering after this point, such as the
                    // company description page, can still receive the detail.
                    EventBus.getDefault().postSticky(mData);
                    // One options object, with 8-pixel rounded corners and a 300x300 target size,
                    // is shared by the logo and the background image.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8)).override(300, 300);
                    Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().apply(options)).load(mData.getCompany_avatar()).into(shop_logo);
                    Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().apply(options)).load(mData.getCompany_bg()).into(image);
                    nameTv.setText(mData.getShops_name() + "");
                    addressTv.setText(mData.getCity_name());
                    attionNum.setText("主营：" + mData.getTag());
                }
                // Loading is dismissed in onNext, and in onError when the request fails.
                dismissLoading();
            }
        });
    }

    private void CollectShop() {
        follow(true);
    }

    private void cancelShop(){
        follow(false);
    }

    /** Follows or unfollows the shop; on success the followed and unfollowed icons swap. */
    private void follow(boolean follow) {
        // company_id carries the same shop id that the detail request sent as id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", id);
        (follow ? ApiClient.getApi().collect(params) : ApiClient.getApi().cancelCollect(params)).subscribe(collectBean -> {
            ShowMessage.showToast(mContext, collectBean.getMsg());
            if (collectBean.getCode() == 0) {
                attionedTV.setVisibility(follow ? View.VISIBLE : View.GONE);
                unattionTV.setVisibility(follow ? View.GONE : View.VISIBLE);
            }
        }, e -> Log.e("error", e.toString()));
    }


    /**
     * All three views reach this method through the debounced listeners in
     * ShopActivity_ViewBinding. Only the two follow icons use the session login: with no user they
     * open LoginActivity and send no request.
     */
    @OnClick({R.id.backIv, R.id.unattionTV, R.id.attionedTV})
    public void OnClick(View view) {
        UserLogin loginData=mSession.getUserLogin();
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.unattionTV:
                if (loginData==null){
                    LoginActivity.startLoginActivity(this);
                }else {
                    CollectShop();
                }
                break;
            case R.id.attionedTV:
                if (loginData==null){
                    LoginActivity.startLoginActivity(this);
                }else {
                    cancelShop();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Page 0 is the goods fragment for this shop id and page 1 is the company description. tabList
     * must keep the same order, because a tab's index is used as the page index.
     */
    private void initContent() {
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(ShopMainFragment.newInstance(id));
        fragments.add(new CompanyDesFragment());

        ProviderFragmentAdapter adapter = new ProviderFragmentAdapter(getSupportFragmentManager(), fragments);
        contentVp.setAdapter(adapter);

        final List<String> tabList = new ArrayList<>();
        tabList.add("全部商品");
        tabList.add("店铺详情");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);

                titleView.setText(tabList.get(index));
                // Each tab takes an equal share of the first value from getScreenPixel. If that
                // value is 1080, each of the two tabs is 540 pixels wide.
                titleView.setWidth((DensityUtil.getScreenPixel(context)[0]) / tabList.size());
                titleView.setNormalColor(Color.parseColor("#f5f5f5"));
                titleView.setSelectedColor(Color.parseColor("#ffffff"));
                //字体大小

                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Clicking a tab moves the pager to the page with the same index.
                titleView.setOnClickListener(tab -> contentVp.setCurrentItem(index));

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomShopIndicator indicator = new CustomShopIndicator(context);
                // MODE_EXACTLY keeps the indicator line at the fixed width set below instead of
                // sizing it to the tab.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 24));//宽度
                indicator.setLineHeight(UIUtil.dip2px(context, 2));//高度
                indicator.setYOffset(UIUtil.dip2px(context, 5));//设置距离底部的距离
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));//设置圆角大小
                return indicator;
            }
        });

        pagerIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are drawn only between tabs, not before the first tab or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        //判断从哪里跳转过来的
        if (!mType.equals("")) {
            // Any non-empty type opens page 1, the shop details. equals is called on mType, so the
            // type extra must be present in the intent.
            contentVp.setCurrentItem(1);
        }
        // Forwards the pager's scroll and selection events to the indicator so the tab highlight
        // follows page changes.
        ViewPagerHelper.bind(pagerIndicator, contentVp);
    }

    private String mContent;

    /**
     * noteDialog stays up while the content slides out, and it is dismissed, with the background
     * hidden, only when the animation ends. noteContentLl, noteDialog and notebgView must all be
     * set before this runs.
     */
    private void showNoteOutAnim() {
        Animation slideTopOuytAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        noteContentLl.startAnimation(slideTopOuytAnim);
        slideTopOuytAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                noteDialog.dismiss();
                notebgView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Slides the note content in; its listener takes no action at any stage.
     */
    private void showNoteInAnim() {
        Animation slideTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        noteContentLl.startAnimation(slideTopInAnim);
        slideTopInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * On API 21 and above, the layout extends behind a transparent status bar. On API 19 and 20,
     * the translucent-status flag is used instead, and below 19 the window is left unchanged.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the detail request stops its callbacks from touching the views of a destroyed
        // activity.
        if (mDetailSubscription != null && !mDetailSubscription.isUnsubscribed()) {
            mDetailSubscription.unsubscribe();
        }
        if (noteDialog != null && noteDialog.isShowing()) {
            noteDialog.dismiss();
        }
    }
}
