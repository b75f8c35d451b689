/*
 * Shows one category's page, built from the category list and the selected category passed in the
 * launching Intent. It runs four requests, each keyed on the category id: a banner, a paged grid
 * of subcategories, scrolling demand texts, and provider tabs built from company levels. The page
 * also has a demand-publishing form. A logged-in user publishes with the stored mobile number and
 * can switch numbers through a dialog. Other users must request an SMS code first. Two Handlers
 * drive a one-second countdown on whichever code button was pressed, and both share one countTime
 * field.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.banner.AdsLooper;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.FRApplication;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BannerBean;
import com.quanero.duiduigo.model.CompanyLevel;
import com.quanero.duiduigo.model.CompanyLevelItem;
import com.quanero.duiduigo.model.RequirementCate;
import com.quanero.duiduigo.model.SecondScrollText;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ProviderFragmentAdapter;
import com.quanero.duiduigo.ui.adapter.SecondCateFragmentAdapter;
import com.quanero.duiduigo.ui.fragment.FifthStarFragment;
import com.quanero.duiduigo.ui.fragment.ForthStarFragment;
import com.quanero.duiduigo.ui.fragment.FreeServiceFragment;
import com.quanero.duiduigo.ui.fragment.HotEnterpriseFragment;
import com.quanero.duiduigo.views.CustomIndicator;
import com.quanero.duiduigo.views.ScaleTransitionPagerTitleView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.io.Serializable;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;

public class CategoryListActivity extends BaseActivity {
    public static final String EXTRA_SELECTED_CATEGORY = "extra_selected_category";
    private static final String EXTRA_CATEGORIES = "extra_categories";
    public static final int REQUEST_CODE_SELECT_CATEGORY = 100;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.imageLooper)
    AdsLooper imageLooper;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.edit_phone)
    EditText editphone;
    @BindView(R.id.edit_msgcode)
    EditText editmsgcode;
    @BindView(R.id.edit_demand)
    EditText editdenamd;
    @BindView(R.id.image_alterphone)
    ImageView imgalterphone;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.relative2)
    RelativeLayout relative2;
    @BindView(R.id.btn_msgcode)
    Button btnmsgcode;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextRL)
    View nextRL;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.cateVp)
    ViewPager cateVp;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.cateNSl)
    NestedScrollView cateNSl;
    @BindView(R.id.hotRequText)
    TextBannerView hotRequText;
    @BindView(R.id.scrollTextLl)
    LinearLayout scrollTextLl;
    @BindView(R.id.requireBusinessTV)
    TextView requireBusinessTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.moreIv)
    ImageView moreIv;
    @BindView(R.id.pagerIndicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.titleTV)
    TextView titleTV;
    private SecondCateFragmentAdapter requiementCateFragmentAdapter;
    /**
     * Maps a page index (0, 1, 2, …) to that page's subcategories, at most 10 per page, as filled
     * by getCate; the whole map is handed to the category pager adapter.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, ArrayList<RequirementCate>> firstCateList = new HashMap<>();
    private RequirementCate category;
    private List<RequirementCate> categories;
    private List<AdsLooper.AdsEntity> adsEntities;
    protected Session mSesson;
    private CompanyLevel comLevel;
    private List<CompanyLevelItem> level_list;
    private List<String> scrollTextList = new ArrayList<>();
    /**
     * Holds the full, unmasked mobile number of the logged-in user; the phone field only shows a
     * masked copy, so publishing while logged in sends this value instead.
     */
    String mMobile;
    private AlertDialog mDialog;
    private String mEdDemand;
    private String mEditPhone;
    private String mMsgCode;
    /**
     * Set only when the dialog's code button is pressed, so the dialog's OK check sees an empty
     * value until a code has been requested.
     */
    private String mEd_phone;
    private String mEd_msgcode;
    /**
     * Seconds left in the SMS countdown, shared by both handlers; each tick lowers it by one, and
     * it goes back to 60 once it reaches zero.
     */
    private int countTime = 60;
    private static final int MSG_TIME_COUNT = 1;
    /**
     * The code button inside the change-phone dialog, kept so handler1 and getMsgCode can update
     * it after the dialog's local variables are out of reach.
     */
    private Button mDialogBtnMsg;

    /**
     * The list is cast to Serializable before being put in the Intent, so it must be a
     * serializable implementation such as ArrayList or the cast throws ClassCastException;
     * handleIntent reads both extras back.
     */
    public static void startCategoryListActivity(Context context, List<RequirementCate> categories, RequirementCate category) {
        Intent intent = new Intent(context, CategoryListActivity.class);
        intent.putExtra(EXTRA_CATEGORIES, (Serializable) categories);
        intent.putExtra(EXTRA_SELECTED_CATEGORY, category);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_categoroy_list;
    }

    /**
     * Setup order matters: handleIntent must run before initTitleBar and every request, since they
     * read category, and initCategory must create the pager adapter before getCate's response uses
     * it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mSesson = Session.getSession();
        // checkLogin runs before handleIntent because it only touches the phone form and the
        // session, not the category.
        checkLogin();
        handleIntent();
        initTitleBar();
        initBanner();
        initCategory();
        getDataFromServer();
    }

    /**
     * Requests an SMS code for the given number, and on a zero response code starts a countdown
     * driven by the given handler; a non-zero code shows the server message, and any error shows a
     * generic failure toast.
     */
    private void getMsgCode(String tel, Handler handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", tel);
        map.put("type", 2);
        ApiClient.getApi().getCode(map).subscribe(
                response -> {
                    if (response != null) {
                        if (response.getCode() == 0) {
                            ShowMessage.showToast(this, getString(R.string.send_code_success));
                            // The handler identifies the caller: handler1 means the change-phone
                            // dialog, so its button is disabled; anything else means the page's
                            // own code button.
                            Button codeBtn = handler == handler1 ? mDialogBtnMsg : btnmsgcode;
                            codeBtn.setEnabled(false);
                            codeBtn.setText(String.valueOf(countTime));
                            // Shows 60 right away, then the first tick one second later makes it
                            // 59, and so on; after 60 seconds the handler restores the button.
                            handler.sendEmptyMessageDelayed(MSG_TIME_COUNT, 1000);
                        } else {
                            ShowMessage.showToast(this, response.getMsg());
                        }
                    }
                },
                e -> {
                    ShowMessage.showToast(this, getString(R.string.send_code_failed));
                }
        );
    }

    /**
     * Stricter than checkLogin: here a session user also needs a non-empty uid to count as logged
     * in, which decides which publish path btn_publish takes.
     */
    private boolean isLogin() {
        UserLogin userLogin = mSesson.getUserLogin();
        if (userLogin != null && !TextUtils.isEmpty(userLogin.getUid())) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when validation fails, after showing a toast; the demand text is checked before
     * the phone. As a side effect it stores both trimmed field values in mEdDemand and mEditPhone
     * for the caller to use.
     */
    private boolean JudgeIsExit() {
        mEditPhone = editphone.getText().toString().trim();
        mEdDemand = editdenamd.getText().toString().trim();
        if (TextUtils.isEmpty(mEdDemand)) {
            ShowMessage.showToast(this, getResources().getString(R.string.input_demand));
            return true;
        }
        if (TextUtils.isEmpty(mEditPhone)) {
            ShowMessage.showToast(this, getResources().getString(R.string.input_mobile));
            return true;
        }
        return false;
    }

    /**
     * The four requests are independent and can complete in any order; each one fills only its own
     * section of the page.
     */
    private void getDataFromServer() {
        getBanner();
        getCate();
        getScrollText();
        getCompanyLevel();
    }

    /**
     * On success, stores the level data in comLevel and in the session, then builds the provider
     * tabs; errors and null results leave the tab area unset.
     */
    private void getCompanyLevel() {
        Subscriber<CompanyLevel> listSubscriber = new Subscriber<CompanyLevel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CompanyLevel list) {
                if (list == null) {
                    return;
                }
                comLevel = list;
                mSession.setCompanyLevel(comLevel);
                initCompanyLevel(list);
            }

        };
        // ApiClient::map converts the raw response before the subscriber sees it, so onNext
        // receives the CompanyLevel object directly.
        ApiClient.getApi().companyLevel().map(ApiClient::map).subscribe(listSubscriber);
    }

    /**
     * 初始化公司等级
     */
    private void initCompanyLevel(CompanyLevel level) {
        // Always builds the same four fragments in this fixed order for the current category id;
        // the tab titles come from the server's level list, so titles and pages line up by
        // position only.
        HotEnterpriseFragment hotEnterpriseFragment = HotEnterpriseFragment.newInstance(category.getId());
        FifthStarFragment fifthStarFragment = FifthStarFragment.newInstance(category.getId());
        ForthStarFragment forthStarFragment = ForthStarFragment.newInstance(category.getId());
        FreeServiceFragment freeServiceFragment = FreeServiceFragment.newInstance(category.getId());
        List<Fragment> fragList = new ArrayList<>();
        fragList.add(hotEnterpriseFragment);
        fragList.add(fifthStarFragment);
        fragList.add(forthStarFragment);
        fragList.add(freeServiceFragment);
        // The adapter is set on contentVp before the navigator is bound, because
        // ViewPagerHelper.bind at the end links tab selection to this pager.
        ProviderFragmentAdapter providerFragmentAdapter = new ProviderFragmentAdapter(getSupportFragmentManager(), fragList);
        contentVp.setAdapter(providerFragmentAdapter);

        List<String> tabList = new ArrayList<>();
        // One tab title is taken from each level item in list order; the tab count follows this
        // list, not the four fragments above.
        for (int i = 0; i < level.getLevel_list().size(); i++) {
            tabList.add(level.getLevel_list().get(i).getTitle());
        }

        pagerIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when tabList is null, so an absent list yields no tabs rather than an
                // exception.
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabList.get(index).toString());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#010101"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                // Tapping a title selects the page at the same index, relying on titles and
                // fragments sharing their order.
                simplePagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return simplePagerTitleView;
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
        pagerIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider spaces tabs apart: its intrinsic width of 50 pixels is the gap placed
        // between neighbouring titles, since SHOW_DIVIDER_MIDDLE draws it only between them.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return 50;
            }
        });
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Keeps the indicator and contentVp in step both ways: swiping moves the indicator, and
        // tab clicks move the pager.
        ViewPagerHelper.bind(pagerIndicator, contentVp);
    }

    /**
     * Loads the category's demand texts into the text banner; an empty or null list hides the
     * banner row entirely.
     */
    private void getScrollText() {
        Subscriber<List<SecondScrollText>> subscriber = new Subscriber<List<SecondScrollText>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<SecondScrollText> list) {
                if (list != null && list.size() > 0) {
                    scrollTextLl.setVisibility(View.VISIBLE);
                    scrollTextList.clear();
                    for (SecondScrollText secondScrollText : list) {
                        // Each banner entry is two lines, the title and the digest joined by a
                        // newline.
                        StringBuffer value = new StringBuffer();
                        value.append(secondScrollText.getTitle());
                        value.append("\n");
                        value.append(secondScrollText.getDigest());
                        scrollTextList.add(value.toString());
                    }
                    hotRequText.setDatas(scrollTextList);
                } else {
                    scrollTextLl.setVisibility(View.GONE);
                }

            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("cate_id", category.getId());
        ApiClient.getApi().subsetDemands(map).map(ApiClient::map).subscribe(subscriber);
    }

    /**
     * Fetches the subcategories and splits them into pages of 10 for the swipeable grid; an empty
     * or null list hides both the pager and its dots.
     */
    private void getCate() {
        Subscriber<ArrayList<RequirementCate>> listSubscriber = new Subscriber<ArrayList<RequirementCate>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<RequirementCate> list) {
                if (list != null && list.size() > 0) {
                    cateVp.setVisibility(View.VISIBLE);
                    // totalPageSize starts as the number of full pages and remainCate as the
                    // leftover count, for example 23 items give 2 and 3.
                    int pageSize = 10;
                    int totalPageSize = list.size() / pageSize;
                    int remainCate = list.size() % pageSize;
                    // Fewer than 10 items fit on a single page, so the list itself becomes page 0
                    // and no dots are shown.
                    if (totalPageSize == 0) {
                        dotsIndicator.setVisibility(View.GONE);
                        firstCateList.put(0, list);
                    } else {
                        // Exactly 10 items make one full page with no remainder, so dots stay
                        // hidden; any other count of 10 or more needs at least two pages and shows
                        // them.
                        if (totalPageSize == 1 && remainCate == 0) {
                            dotsIndicator.setVisibility(View.GONE);
                        } else {
                            dotsIndicator.setVisibility(View.VISIBLE);
                        }
                        // When the items divide evenly, the last full page is itself the final
                        // page, so the count is lowered by one. For example, 20 items give pages 0
                        // and 1.
                        if (remainCate == 0) {
                            totalPageSize -= 1;
                        }
                        // Loops up to and including totalPageSize; the last index takes everything
                        // from i*10 to the end. For 23 items: page 0 holds 0–10, page 1 holds
                        // 10–20, and page 2 holds 20–23.
                        for (int i = 0; i < totalPageSize + 1; i++) {
                            if (i == totalPageSize) {
                                ArrayList<RequirementCate> requirementCates = new ArrayList<>();
                                requirementCates.addAll(list.subList(i * pageSize, list.size()));
                                firstCateList.put(i, requirementCates);
                            } else {
                                ArrayList<RequirementCate> requirementCates = new ArrayList<>();
                                requirementCates.addAll(list.subList(i * pageSize, pageSize * i + pageSize));
                                firstCateList.put(i, requirementCates);
                            }
                        }
                    }
                    // Hands the whole page map to the adapter created in initCategory, before the
                    // pager is reattached below.
                    requiementCateFragmentAdapter.setData(firstCateList);
                    if (firstCateList.size() > 0) {
                        // A single page of at most 5 items gets the 62dp height; every other case
                        // gets 132dp.
                        if (firstCateList.size() == 1 && firstCateList.get(0).size() <= 5) {
                            cateNSl.getLayoutParams().height = DensityUtil.dip2px(CategoryListActivity.this, 62);
                        } else {
                            cateNSl.getLayoutParams().height = DensityUtil.dip2px(CategoryListActivity.this, 132);
                        }
                    }
                    // The adapter is set again and the dots rebound so the pager and indicator
                    // pick up the new page count.
                    cateVp.setAdapter(requiementCateFragmentAdapter);
                    dotsIndicator.setViewPager(cateVp);
                } else {
                    cateVp.setVisibility(View.GONE);
                    dotsIndicator.setVisibility(View.GONE);
                }
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("cate_id", category.getId());
        ApiClient.getApi().subsetCate(map).map(ApiClient::map).subscribe(listSubscriber);
    }

    /**
     * Builds one banner entry per BannerBean, using the image path for display and keeping the
     * bean on the entity so the click handler can read its link settings.
     */
    private void getBanner() {
        Subscriber<List<BannerBean>> listSubscriber = new Subscriber<List<BannerBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<BannerBean> list) {
                // A fresh list replaces the previous entries on every response.
                adsEntities = new ArrayList<>();
                for (BannerBean bannerBean : list) {
                    AdsLooper.AdsEntity adsEntity = new AdsLooper.AdsEntity();
                    adsEntity.setUri(bannerBean.getImage_path());
                    adsEntity.setObject(bannerBean);
                    adsEntities.add(adsEntity);
                }
                imageLooper.setDatas(adsEntities);

            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("cate_id", category.getId());
        ApiClient.getApi().subsetBanner(params).map(ApiClient::map).subscribe(listSubscriber);

    }

    /**
     * The text banner animates only while the activity is in the foreground; onStop pauses it and
     * onResume restarts it.
     */
    protected void onResume() {
        super.onResume();
        hotRequText.startViewAnimator();
    }

    protected void onStop() {
        super.onStop();
        hotRequText.stopViewAnimator();
    }

    /**
     * Attaches an empty pager adapter early so the pager and dots are already bound; getCate later
     * fills it with pages.
     */
    private void initCategory() {
        requiementCateFragmentAdapter = new SecondCateFragmentAdapter(getSupportFragmentManager());
        cateVp.setAdapter(requiementCateFragmentAdapter);
        dotsIndicator.setViewPager(cateVp);
    }

    private void initBanner() {
        // The entity's object is the BannerBean stored in getBanner, so this cast holds for
        // entities built there.
        imageLooper.setOnGalleryClickListener(entity -> {
            BannerBean bannerBean = (BannerBean) entity.getObject();
            // Type 0 opens the image itself full screen, and type 1 opens the bean's url in a web
            // view; any other type does nothing.
            switch (bannerBean.getLocation_type()) {
                case 0:
                    startActivity(new Intent(this, PhotoShowActivity.class)
                            .putExtra("url", entity.getUri()));
                    break;
                case 1:
                    startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("url", bannerBean.getUrl()));
                    break;
            }
        });
        // Loads every banner image through Glide with the application context, showing the same
        // default image while loading and on failure.
        imageLooper.setAdsLooperPicLoadListener((url, imageView) -> {
            Glide.with(FRApplication.getContext().getApplicationContext())
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .placeholder(R.mipmap.default_image_middle)
                                    .dontAnimate()
                                    .error(R.mipmap.default_image_middle)
                    ).load(url).into(imageView);
        });
    }

    /**
     * Turns the two right-hand title actions into icon-over-text buttons for search and publish,
     * and titles the bar with the category name plus a down arrow.
     */
    private void initTitleBar() {
        titleIV.setVisibility(View.VISIBLE);
        nextTV.setVisibility(View.VISIBLE);
        SenextTV.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_cate_search);
        nextTV.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        nextTV.setText("搜索");
        nextTV.setTextColor(this.getResources().getColor(R.color.color_app_blac));

        drawable = getResources().getDrawable(R.mipmap.icon_cate_publish);
        SenextTV.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        SenextTV.setText("发布");
        SenextTV.setTextColor(this.getResources().getColor(R.color.color_app_blac));
        // Requires handleIntent to have set category; a missing extra would make this call fail.
        titleTV.setText(category.getName());
        Drawable iv = ContextCompat.getDrawable(mContext, R.mipmap.down_arrow);
        titleTV.setCompoundDrawablesWithIntrinsicBounds(null, null, iv, null);
    }

    /**
     * The selected category read here drives every request and the title; the categories list is
     * only stored.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        categories = (List<RequirementCate>) intent.getSerializableExtra(EXTRA_CATEGORIES);
        category = (RequirementCate) intent.getSerializableExtra(EXTRA_SELECTED_CATEGORY);
    }

    /**
     * One handler for all bound clicks; btn_publish is included even though no field is bound to
     * it.
     */
    @OnClick({R.id.backRL, R.id.nextRL, R.id.nextTV, R.id.SenextTV, R.id.requireBusinessTV, R.id.moreIv, R.id.image_alterphone, R.id.btn_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backRL:
                finish();
                break;
            case R.id.moreIv:
                // Opens the demand list for this category; the second argument is passed as null.
                HotRequirementActivity.startHotRequirementActivity(this, category.getId(), null);
                break;
            case R.id.requireBusinessTV:
                // A user with no session login goes to the login screen, while a logged-in user
                // goes to the provider application screen.
                if (mSession.getUserLogin() == null) {
                    LoginActivity.startLoginActivity(this);
                } else {
                    ProviderActivity.startApplyProviderActivity(this);
                }
                break;
            case R.id.nextTV:
                ServiceSearchActivity.startServiceSeachActivity(this);
                break;
            case R.id.SenextTV:
                startActivity(new Intent(this, MadeActivity.class).putExtra("id", category.getId()));
                break;
            case R.id.image_alterphone:
                //修改手机号
                mDialog = new AlertDialog.Builder(this).create();
                // A transparent window background lets the inflated layout's own shape show as the
                // dialog.
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View contentView = View.inflate(this, R.layout.dialog_alterphone, null);
                mDialog.setView(contentView);
                mDialog.show();
                EditText ed_msgCode = contentView.findViewById(R.id.dialog_msgcode);
                EditText ed_phone = contentView.findViewById(R.id.dialog_phone);
                View image_del = contentView.findViewById(R.id.image_del_dialog);
                image_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }

                    }
                });
                // Stored in a field because getMsgCode and handler1 must reach this button after
                // the click listener returns.
                mDialogBtnMsg = contentView.findViewById(R.id.dialog_btn_msgcode);
                contentView.findViewById(R.id.dialog_btn_msgcode).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEd_phone = ed_phone.getText().toString().trim();
                        // Passing handler1 makes getMsgCode disable the dialog's button and count
                        // down on it rather than on the page's button.
                        getMsgCode(mEd_phone, handler1);
                    }
                });
                contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEd_msgcode = ed_msgCode.getText().toString().trim();
                        // mEd_phone is checked rather than the current field text, so the number
                        // that counts is the one entered when the code was requested.
                        if (TextUtils.isEmpty(mEd_phone)) {
                            ShowMessage.showToast(CategoryListActivity.this, getResources().getString(R.string.input_mobile));
                            return;
                        }
                        if (TextUtils.isEmpty(mEd_msgcode)) {
                            ShowMessage.showToast(CategoryListActivity.this, getResources().getString(R.string.input_code));
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("mobile", mEd_phone);
                        map.put("code", mEd_msgcode);
                        CheckMobileExist(map);
                    }
                });
                break;
            case R.id.btn_publish:
                // Logged-in users publish with their stored number and no code; other users must
                // also supply the SMS code from the form.
                if (isLogin()) {
                    // The phone field still has to be non-empty here even though its masked text
                    // is not sent; mMobile is sent in its place.
                    if (JudgeIsExit()) {
                        return;
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", mMobile);
                    map.put("title", mEdDemand);
                    PublishDemand(map);
                    //发布
                } else {
                    //    去发布
                    mMsgCode = editmsgcode.getText().toString().trim();
                    // The field values are validated first, then the code, so a missing demand or
                    // phone is reported before a missing code.
                    if (JudgeIsExit()) {
                        return;
                    }
                    if (TextUtils.isEmpty(mMsgCode)) {
                        ShowMessage.showToast(this, getResources().getString(R.string.input_code));
                        return;
                    }

                    // Uses mEditPhone, which JudgeIsExit just filled from the field, together with
                    // the code the user typed.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", mEditPhone);
                    map.put("title", mEdDemand);
                    map.put("code", mMsgCode);
                    PublishDemand(map);
                }
                break;
        }
    }

    /**
     * Sends the new number and its code; only a zero response code changes anything, and non-zero
     * codes and errors leave the dialog open without feedback.
     */
    private void CheckMobileExist(HashMap<String, Object> map) {
        ApiClient.getApi().checkMobileExist(map).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // On success, the server message is shown and the dialog is closed before the page
                // switches to the new number.
                if (baseResponse.getCode() == 0) {
                    ToastUtil.show(CategoryListActivity.this, baseResponse.getMsg(), 0);
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // After the check succeeds, the field shows the new number unmasked. mMobile
                    // is updated too, so a logged-in publish sends the new number.
                    editphone.setText(mEd_phone);
                    mMobile = mEd_phone;
                }
            }
        });
    }

    /**
     * Posts the demand; a zero response code shows a success toast and the follow-up dialog, and
     * any other outcome is silent.
     */
    private void PublishDemand(Map<String, Object> map) {
        ApiClient.getApi().addDemand(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                if (stringBaseResponse.getCode() == 0) {
                    ToastUtil.show(CategoryListActivity.this, "发布成功", 0);
                    PublishFinish();
                }

            }
        });
    }

    /**
     * The follow-up dialog gives three choices: OK closes this activity, look opens the user's
     * list without closing this page, and the close icon only dismisses the dialog.
     */
    private void PublishFinish() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogView = View.inflate(this, R.layout.dialog_publishfinish, null);
        dialog.setView(dialogView);
        dialog.show();
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialogView.findViewById(R.id.btn_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CategoryListActivity.this, ManagerListActivity.class));
            }
        });
        dialogView.findViewById(R.id.image_del_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Countdown for the change-phone dialog's code button; each tick reposts itself one second
     * later until countTime reaches zero.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // After the 60th tick countTime is 0, so the button shows its label again, becomes
            // clickable, and the counter goes back to 60 for the next request.
            if (msg.what == MSG_TIME_COUNT) {
                countTime -= 1;
                if (countTime > 0) {
                    mDialogBtnMsg.setText(String.valueOf(countTime));
                    handler1.sendEmptyMessageDelayed(MSG_TIME_COUNT, 1000);
                } else {
                    mDialogBtnMsg.setText("获取验证码");
                    mDialogBtnMsg.setEnabled(true);
                    countTime = 60;
                }
            }
        }
    };

    /**
     * Same countdown as handler1 but applied to the page's own code button; both share countTime.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIME_COUNT) {
                countTime -= 1;
                if (countTime > 0) {
                    btnmsgcode.setText(String.valueOf(countTime));
                    handler.sendEmptyMessageDelayed(MSG_TIME_COUNT, 1000);
                } else {
                    btnmsgcode.setText("获取验证码");
                    btnmsgcode.setEnabled(true);
                    countTime = 60;
                }
            }
        }
    };


    /**
     * Only checks for a non-null session user: if one exists it hides the code row and shows the
     * change-phone icon, and otherwise it shows the code row and wires the code button.
     */
    private void checkLogin() {
        UserLogin userLogin = mSession.getUserLogin();
        if (userLogin != null) {
            relative2.setVisibility(View.GONE);
            btnmsgcode.setVisibility(View.GONE);
            imgalterphone.setVisibility(View.VISIBLE);
            mMobile = userLogin.getMobile();
            // Keeps the first three and last four digits of the number and hides the middle, for
            // example 13812345678 becomes 138****5678; this needs at least 7 characters, or
            // substring throws.
            String phone = mMobile.substring(0, 3) + "****" + mMobile.substring(7, mMobile.length());
            editphone.setText(phone);
        } else {
            relative2.setVisibility(View.VISIBLE);
            btnmsgcode.setVisibility(View.VISIBLE);
            imgalterphone.setVisibility(View.GONE);
            // The page's code button first runs the same demand and phone validation as
            // publishing, so a code is only requested once both fields are filled.
            btnmsgcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (JudgeIsExit()) {
                        return;
                    }
                    getMsgCode(mEditPhone, handler);
                }
            });
        }
    }
}
