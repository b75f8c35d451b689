/*
 * Runs the home tab: initViews wires the title bar, pull-to-refresh layout, category pagers, ad
 * banner and a two-column goods grid, then starts the network requests that fill them. Shared
 * state ties the parts together. page drives the recommended-goods request and is moved by
 * load-more, the refresh broadcast and error rollback. hoteSallList accumulates the returned
 * pages, and cateMap holds the categories split into pages for two pager adapters. Scrolling the
 * AppBarLayout restyles the title bar and slides the stick button, while two broadcast receivers
 * update the message icon and reload the goods list.
 */
package com.quanero.duiduigo.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.FRApplication;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BannerBean;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.Category;
import com.quanero.duiduigo.model.City;
import com.quanero.duiduigo.model.Demand;
import com.quanero.duiduigo.model.LabelType;
import com.quanero.duiduigo.model.NewSonCateBean;
import com.quanero.duiduigo.model.RecommendedActivityBean;
import com.quanero.duiduigo.model.RequirementCate;
import com.quanero.duiduigo.model.ShopRecdGoodsResponse;
import com.quanero.duiduigo.model.UserInfo;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.activity.GoodsSearchResultActivity;
import com.quanero.duiduigo.ui.activity.LoginActivity;
import com.quanero.duiduigo.ui.activity.MessageActivity;
import com.quanero.duiduigo.ui.activity.PhotoShowActivity;
import com.quanero.duiduigo.ui.activity.SelectedGoodsActivity;
import com.quanero.duiduigo.ui.activity.WebViewActivity;
import com.quanero.duiduigo.ui.adapter.Adapter1;
import com.quanero.duiduigo.ui.adapter.FirstCateFragmentAdapter;
import com.quanero.duiduigo.ui.adapter.ShopCateFragmentAdapter;
import com.quanero.duiduigo.ui.adapter.ShopRecGoodsAdapter;
import com.quanero.duiduigo.ui.adapter.SonServiceAdapter;
import com.quanero.duiduigo.ui.city.PickCityActivity;
import com.quanero.duiduigo.utils.LightStatusBarUtils;
import com.quanero.duiduigo.utils.LoadingDialog1;
import com.quanero.duiduigo.utils.LocationUtils;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;
import com.quanero.duiduigo.views.listener.OnPullHeaderListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.wikikii.bannerlib.banner.bean.BannerInfo;
import com.wikikii.bannerlib.banner.listener.OnBannerItemClickListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rx.Subscriber;

/**
 * Implements OnBannerItemClickListener for BannerInfo clicks; MZBannerView pages handle their own
 * clicks inside BannerViewHolder.
 */
public class MainFragment extends BaseFragment implements OnBannerItemClickListener {

    private static final int OFFSET = 1;

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    /**
     * Filled in onCreateView and released in onDestroyView; ButterKnife clears the bound view
     * fields on unbind, which is why some callbacks below check titlebarLl for null.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.rl)
    RecyclerView rl;
    @BindView(R.id.backTV)
    TextView mBackTv;
    @BindView(R.id.SenextTV)
    TextView seNextTv;
    @BindView(R.id.ll_activity1)
    LinearLayout ll_activity1;
    @BindView(R.id.ll_activity2)
    LinearLayout ll_activity2;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.searchTV)
    TextView mSearchHintTv;
    @BindView(R.id.contentLL)
    LinearLayout contentLL;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Not a user input: setCate uses it as a scroll indicator whose progress tracks the category
     * grid's horizontal offset.
     */
    @BindView(R.id.slide_indicator_point)
    SeekBar seekBar;
    @BindView(R.id.banner)
    MZBannerView ads_banner;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.cateVp)
    ViewPager cateVp;
    /**
     * Back-to-top button; showAndHiddenStickBtn slides it along Y and onClick scrolls the page
     * back to the top.
     */
    @BindView(R.id.iv_stick_btn)
    ImageView mStickBtn;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;

    /**
     * Shown at the start of initViews and dismissed by getDataFromServer.
     */
    private LoadingDialog1 loadingDialog1;
    /**
     * Dismissed in onDestroyView when still showing.
     */
    PopupWindow mPopupWindow;

    /**
     * Maps a category page index to that page's categories. It is cleared on each category
     * response, filled by setCate and handed to both pager adapters, which therefore share one
     * map.
     */
    @SuppressLint("UseSparseArrays")
    Map<Integer, ArrayList<RequirementCate>> cateMap = new HashMap<>();
    private List<Category> categories;
    private ShopCateFragmentAdapter shopCateFragmentAdapter;
    private FirstCateFragmentAdapter requiementCateFragmentAdapter;
    private LabelType type = LabelType.REQUIRE;
    private boolean isTitleBarWhiteStyle;
    /**
     * Message icon for seNextTv, picked by unread state in initTitleBar and MessageStatusReceiver
     * and reapplied by the app bar offset listener each time the title bar style flips.
     */
    private Drawable drawable;

    public MainFragment() {
    }

    /**
     * Returns a fragment with an empty argument bundle; neither parameter is stored.
     */
    public static MainFragment newInstance(String param1, String param2) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    private Map<Integer, ArrayList<RequirementCate>> firstCateList = new HashMap<>();

    /**
     * Order matters for the shared adapters: initCateList and initRequrementCate create the two
     * pager adapters that setCate fills once getCateList delivers data. The loading dialog is
     * shown first so getDataFromServer can dismiss it. Most get* calls here only start requests
     * whose subscribers fill the views later.
     */
    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        loadingDialog1 = new LoadingDialog1(getActivity());
        loadingDialog1.show();
        initTitleBar();
        initRefreshLayout();
        initCateList();
        initBanner();
        initRequrementCate();
        initAdvertBanner();
        checkHasProject();
        getIndexAdvert();
        getSonCate();
        getCateList();
        getDataFromServer();//商品列表
        initRecGoodsList();
        getDataFromServer111();//推荐热卖
        getBanner();//获取banner
        intMessageReciver();
        getAndroiodScreenProperty();
    }

    /**
     * Asks for both storage permissions through RxPermissions; request emits a single true only
     * when every listed permission is granted, and only then is the city looked up. It runs from
     * onResume, so the check repeats on every resume, and on denial the city label is left as it
     * was.
     */
    @SuppressLint("CheckResult")
    private void obtainLoactionPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) { //用户允许权限申请
                            getCityNameRequest();
                        }
                    }
                });
    }

    /**
     * The static FRApplication.mCityName acts as a cache: once a request fills it, later calls
     * copy it into mBackTv without a network call. Without a device location the request is sent
     * with an empty map. A null response or any error shows the fallback label instead, and an
     * error also toasts its message.
     */
    private void getCityNameRequest(){
        if(FRApplication.mCityName.isEmpty()) {
            Location location = LocationUtils.getInstance(mActivity).showLocation();
            Map<String, Object> map = new HashMap<>();
            if(location!=null) {
                map.put("longitude", location.getLongitude());
                map.put("latitude", location.getLatitude());
            }
            ApiClient.getApi().getLocation(map)
                    .map(ApiClient::map)
                    .subscribe(data -> {
                        if (data != null) {
                            // The first returned entry's city is both cached and shown.
                            FRApplication.mCityName = data.get(0).getCity();
                            mBackTv.setText(data.get(0).getCity());
                        }else {
                            mBackTv.setText("全国");
                        }
                     }, e -> {
                         mBackTv.setText("全国");
                         ShowMessage.showToast(mActivity, e.getMessage());
                    });
        }else{
            mBackTv.setText(FRApplication.mCityName);
        }
    }

    private void checkLogin(){
        if(mSesson.getUserLogin() != null){
            mSesson.getUserInfo();
        }
    }

    /**
     * Uses the activity's support fragment manager, unlike initCateList, which uses
     * getFragmentManager; setCate attaches this adapter to the pager found by the id
     * requirementCateVp.
     */
    private void initRequrementCate() {
        requiementCateFragmentAdapter = new FirstCateFragmentAdapter(getActivity().getSupportFragmentManager());
    }

    private void checkHasProject() {
    }

    /**
     * Only switches the window to draw under a transparent status bar, via setFullScreen.
     */
    private void initBanner() {
        setFullScreen();
    }

    private void initAdvertBanner() {
    }

    private void initCateList() {
        shopCateFragmentAdapter = new ShopCateFragmentAdapter(getFragmentManager());
    }

    /**
     * Configures pull-to-refresh. Load-more advances page and refetches, and the header callbacks
     * hide the title bar while the header is pulled down and bring it back on finish, cancel or
     * reset.
     */
    private void initRefreshLayout() {
        mallSRL.setRefreshHeader(new ClassicsHeader(getContext()));
        mallSRL.setRefreshFooter(new ClassicsFooter(getContext()));
        mallSRL.setEnableNestedScroll(false);
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            // page moves before the request and getDataFromServer111 steps it back on error. From
            // page 1, a failed load-more goes to 2 and falls back to 1, so the next pull asks for
            // page 2 again.
            page++;
            getDataFromServer();
        });
        mallSRL.setReboundDuration(200);
        mallSRL.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        mallSRL.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        mallSRL.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        mallSRL.setOnMultiPurposeListener(new OnPullHeaderListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);
                Log.d("headerState", "percent=" + percent + ",offset=" + offset + ",headerHeight=" + headerHeight + ",extendHeight=" + extendHeight);
                // The callback can arrive after onDestroyView has unbound the views.
                if (titlebarLl == null) return;
                // Only hides while the layout is actually in the pull-down-to-refresh state; an
                // offset of zero or less always restores visibility.
                if (offset > 0) {
                    if (mallSRL.getState() == RefreshState.PullDownToRefresh) {
                        if (titlebarLl.getVisibility() != View.GONE) {
                            titlebarLl.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (titlebarLl.getVisibility() != View.VISIBLE) {
                        titlebarLl.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                super.onHeaderReleased(header, headerHeight, extendHeight);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                super.onHeaderFinish(header, success);
                // Restores the title bar once the refresh header finishes, whether the refresh
                // succeeded or not.
                if (titlebarLl.getVisibility() != View.VISIBLE) {
                    titlebarLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // A cancelled pull or a return to idle restores the title bar in case
                // onHeaderPulling left it hidden.
                if (newState == RefreshState.PullDownCanceled || newState == RefreshState.None) {
                    if (titlebarLl != null && titlebarLl.getVisibility() != View.VISIBLE) {
                        titlebarLl.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    //获取手机信息
    public void getAndroiodScreenProperty() {
        // Logs screen metrics only; nothing is stored. Sizes in dp are pixels divided by density,
        // so 1080 px wide at density 3.0 gives 360 dp.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;         // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = dm.densityDpi;     // 屏幕密度dpi（120 / 160 / 240）
        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
        int screenWidth = (int) (width / density);  // 屏幕宽度(dp)
        int screenHeight = (int) (height / density);// 屏幕高度(dp)
        Log.d("h_bl", "屏幕宽度（像素）：" + width);
        Log.d("h_bl", "屏幕高度（像素）：" + height);
        Log.d("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        Log.d("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        Log.d("h_bl", "屏幕宽度（dp）：" + screenWidth);
        Log.d("h_bl", "屏幕高度（dp）：" + screenHeight);
    }

    /**
     * Sets up the title bar labels and registers the AppBarLayout listener that switches the bar's
     * style as the page scrolls.
     */
    private void initTitleBar() {
        mBackTv.setVisibility(View.VISIBLE);
        getResources().getDrawable(R.mipmap.icon_location);
        getResources().getDrawable(R.mipmap.icon_address_arraw);
        // Sets a 3 dp gap between the location label and its compound drawable.
        mBackTv.setCompoundDrawablePadding(DensityUtil.dip2px(getActivity().getApplicationContext(),3));
        initDefaultCity();
        mSearchHintTv.setVisibility(View.VISIBLE);
        mSearchHintTv.setText("请输入你要搜索的内容");
        seNextTv.setText("消息");
        seNextTv.setVisibility(View.VISIBLE);
        // Picks the initial message icon from the cached session user info. A has_unread_msg of 0
        // gives icon_messagemain, any other value gives icon_message1, and missing user info falls
        // back to icon_messagemain.
        if(mSesson.getUserInfo()!=null) {
            if (mSesson.getUserInfo().getHas_unread_msg() == 0) {
                drawable = getResources().getDrawable(R.mipmap.icon_messagemain);
            } else {
                drawable = getResources().getDrawable(R.mipmap.icon_message1);
            }
        }else{
            drawable = getResources().getDrawable(R.mipmap.icon_messagemain);
        }
        // verticalOffset is zero when the bar is fully expanded and negative as it collapses.
        // alpha1 is the scroll distance as a share of half the banner height, clamped to 1. With a
        // 400 px banner, -150 gives 0.75, while -260 is clamped to 200 and gives 1.0. Only an
        // exact 1.0 counts as scrolled past.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int halfHeight = ads_banner.getHeight() / 2;
            float offset = (float) Math.min(Math.abs(verticalOffset), halfHeight);
            float alpha1 = offset / halfHeight;
            // isbar makes each branch run once per crossing instead of on every offset event. It
            // starts true, so the first event below the threshold takes the else branch and
            // applies the transparent style.
            if (alpha1 == 1.0f&&!isbar) {
                isbar = true;
                isTitleBarWhiteStyle = true;
                mBackTv.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.icon_locate_white),null,null);
                mBackTv.setTextColor(getResources().getColor(R.color.white));
                seNextTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                seNextTv.setTextColor(getResources().getColor(R.color.white));
                // Only this branch touches the status bar, making it transparent with
                // light-status-bar mode; the else branch leaves it as set here.
                StatusBarUtil.setColor(getActivity(), Color.TRANSPARENT, 0);
                LightStatusBarUtils.setLightStatusBar(getActivity(), true);
                mSearchHintTv.setTextColor(getResources().getColor(R.color.white));
                titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
            } else if (alpha1 != 1.0f&&isbar) {
                isbar = false;
                isTitleBarWhiteStyle = false;
                mBackTv.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.icon_locate_white),null,null);
                mBackTv.setTextColor(getResources().getColor(R.color.white));
                seNextTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                seNextTv.setTextColor(getResources().getColor(R.color.white));
                mSearchHintTv.setTextColor(getResources().getColor(R.color.white));
                titlebarLl.setBackgroundColor(Color.TRANSPARENT);
            }
            // Runs on every offset event, independent of the style flip.
            showAndHiddenStickBtn(verticalOffset);
        });
    }

    /**
     * Starts true and flips each time the offset crosses half the screen height, so each animation
     * starts once per crossing.
     */
    private boolean isShowStickBtn = true;

    /**
     * The threshold is half the screen height. On a 1920 px screen, an offset of -1000 passes 960
     * and moves the button from 0 to -100 dp. Scrolling back under 960 animates it from its
     * current position to +100 dp. An offset of exactly half the height matches neither branch.
     */
    public void showAndHiddenStickBtn(int verticalOffset) {
        if (Math.abs(verticalOffset) > ScreenUtils.getScreenHeight(Objects.requireNonNull(getActivity())) / 2 && isShowStickBtn) {
            isShowStickBtn = false;
            ObjectAnimator.ofFloat(mStickBtn, "translationY", 0, -UIUtil.dip2px(Objects.requireNonNull(getActivity()), 100)).setDuration(400).start();
        } else if (Math.abs(verticalOffset) < ScreenUtils.getScreenHeight(Objects.requireNonNull(getActivity())) / 2 && !isShowStickBtn) {
            isShowStickBtn = true;
            ObjectAnimator.ofFloat(mStickBtn, "translationY", mStickBtn.getTranslationY(), UIUtil.dip2px(Objects.requireNonNull(getActivity()), 100)).setDuration(400).start();
        }
    }

    /**
     * Last applied title bar style: true after the collapsed branch, false after the expanded one.
     */
    private boolean isbar = true;

    /**
     * Keeps the colour's RGB and scales its alpha by fraction, truncating toward zero: alpha 255
     * with fraction 0.5 gives 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Refreshes the session user info when someone is logged in; errors are dropped silently, so
     * the session keeps its previous value.
     */
    private void initDefaultCity() {
        if(mSesson.getUserLogin() != null) {
            ApiClient.getApi().userInfo()
                    .map(ApiClient::map)
                    .subscribe(new Subscriber<UserInfo>() {
                                   @Override
                                   public void onCompleted() {
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                   }

                                   @Override
                                   public void onNext(UserInfo data) {
                                       Session.getSession().setUserInfo(data);
                                   }
                               }
                    );
        }
    }

    /**
     * 1-based page of the recommended goods list, shared by load-more, the refresh receiver and
     * the error rollback in getDataFromServer111.
     */
    private int page = 1;

    /**
     * The dialog is dismissed as soon as getDataFromServer111 returns, not from one of its
     * subscriber callbacks.
     */
    private void getDataFromServer() {
        getDataFromServer111();
        loadingDialog1.dismiss();
    }

    /**
     * Fetches the sub-categories; failures are only logged.
     */
    private void getSonCate() {
        Map<String, Object> params = new HashMap<>();
        ApiClient.getApi().sonCate()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<NewSonCateBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.i("MainFragment", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(List<NewSonCateBean> data) {
                        SonServiceAdapter adapter = new SonServiceAdapter(getActivity(), R.layout.item_service, data);

                    }

                    @Override
                    public void onCompleted() {
                    }
                });

    }

    /**
     * Loads the two recommended-activity tiles with type 1. A response code of 0 means success;
     * any other code only toasts the server message.
     */
    private void getIndexAdvert() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("type", 1);
        ApiClient.getApi().goodsActivity(hashMap).subscribe(new Subscriber<RecommendedActivityBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", "onError: " + e.toString());
            }

            @Override
            public void onNext(RecommendedActivityBean o) {
                Log.e("zczx", "onNext: " + o.toString());
                if (o.getCode() == 0) {
                    List<RecommendedActivityBean.DataBean> data = o.getData();

                    // A null intro is shown as empty text, since concatenating it with an empty
                    // string would display the word null.
                    if (data.get(0).getIntro() == null) {
                        tv_name.setText("");
                    } else {
                        tv_name.setText("" + data.get(0).getIntro());
                    }
                    tv_title.setText("" + data.get(0).getTitle());

                    // The second tile is filled only when a second entry exists; otherwise its
                    // title and intro keep their previous text.
                    if (data.size() > 1) {
                        if (data.get(1).getIntro() == null) {
                            tv_name1.setText("");
                        } else {
                            tv_name1.setText("" + data.get(1).getIntro());
                        }
                        tv_title1.setText("" + data.get(1).getTitle());
                    }
                    // Each entry contributes at most two covers: the first entry's go to iv_1 and
                    // iv_2, the second's to iv_3 and iv_4. A first entry with three covers loads
                    // only two, and a missing second entry yields an empty list, so the second
                    // loop does nothing.
                    List<RecommendedActivityBean.DataBean.ListBean> list1 = data.get(0).getList();
                    List<RecommendedActivityBean.DataBean.ListBean> list2 = data.size() > 1 ? data.get(1).getList() : new ArrayList<>();
                    for (int i = 0; i < list1.size() && i < 2; i++) {
                        Glide.with(mActivity).load(list1.get(i).getCover()).into(i == 0 ? iv_1 : iv_2);
                    }
                    for (int i = 0; i < list2.size() && i < 2; i++) {
                        Glide.with(mActivity).load(list2.get(i).getCover()).into(i == 0 ? iv_3 : iv_4);
                    }
                    // The click listeners capture this response's data, so they open the activity
                    // ids from the latest response; the second tile ignores clicks when only one
                    // entry came back.
                    ll_activity1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = data.get(0).getId();
                                SelectedGoodsActivity.startFinacingDetailActivity(mActivity, id);
                        }
                    });
                    ll_activity2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data.size() < 2) return;
                            int id = data.get(1).getId();
                                SelectedGoodsActivity.startFinacingDetailActivity(mActivity, id);

                        }
                    });
                } else {
                    ToastUtil.showToast(mActivity, o.getMsg());
                }
            }
        });
    }

    /**
     * Base configuration fetched by BaseConfigs and also copied into the session.
     */
    private BaseConfig mData;

    /**
     * Fetches the base config and stores it in mData and the session; errors are ignored.
     */
    private void BaseConfigs() {
        ApiClient.getApi().baseConfig().subscribe(new Subscriber<BaseResponse<BaseConfig>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<BaseConfig> baseConfigBaseResponse) {
                mData = baseConfigBaseResponse.getData();
                mSesson.setBaseConfig(mData);
            }

        });
    }

    /**
     * With zero or one banner the indicator is hidden and looping turned off; with more, the
     * indicator shows and looping keeps the banner's current setting. The holder gets type null,
     * which enables its click handling.
     */
    private void setBanner(List<BannerBean> bannerBeans) {
        if (bannerBeans.size() <= 1) {
            ads_banner.setIndicatorVisible(false);
            ads_banner.setCanLoop(false);
        } else {
            ads_banner.setIndicatorVisible(true);
        }
        ads_banner.setPages(bannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder(mActivity, bannerBeans, null);
            }
        });
        ads_banner.start();
    }

    /**
     * Requests banners with type 1. onCompleted and onError both stop the refresh layout's
     * indicators, and a null list leaves the banner unchanged but still calls dismissLoading.
     */
    private void getBanner() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        ApiClient.getApi().indexBanner(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Skips UI work when the fragment is already detached.
                        if (isDetached()) return;
                        ShowMessage.showToast(getContext(), e.getMessage());
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(List<BannerBean> bannerBeans) {
                        if (isDetached())
                            return;
                        if (bannerBeans != null) {
                            setBanner(bannerBeans);
                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * Adapter of the recommended goods grid, created in initRecGoodsList and filled by
     * getDataFromServer111.
     */
    private ShopRecGoodsAdapter hotRecGoodsAdapter;
    private List<Demand> goodsList;

    /**
     * Sets up the recommended goods grid as a two-column vertical staggered layout.
     */
    private void initRecGoodsList() {
        hotRecGoodsAdapter = new ShopRecGoodsAdapter(getContext(), null);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the scroll listener below calls invalidateSpanAssignments so
        // column assignments are recomputed as the list scrolls.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ((DefaultItemAnimator) rl.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) rl.getItemAnimator()).setSupportsChangeAnimations(false);
        // The casts above assume the RecyclerView keeps its default item animator. Change
        // animations are off and change duration is zero, so updated items are redrawn in place
        // without a cross-fade.
        rl.getItemAnimator().setChangeDuration(0);
        rl.setLayoutManager(layoutManager);
        rl.setAdapter(hotRecGoodsAdapter);
        rl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.invalidateSpanAssignments();
            }
        });
        // The click casts each item to ShopRecdGoodsResponse.DataBean, the type
        // getDataFromServer111 puts into the adapter, and opens that item's detail page.
        hotRecGoodsAdapter.setOnItemClickListener((viewHolder, v, holder, position, goods) -> {
            GoodsDetailActivity.startGoodsDetailActivity(getContext(), ((ShopRecdGoodsResponse.DataBean) goods).getId());
        });
    }

    /**
     * Builds the two-row horizontal category grid with its seek-bar scroll indicator, then splits
     * the categories into pages for the two pagers.
     */
    private void setCate(ArrayList<RequirementCate> categories) {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 30));
        mRecyclerView.setLayoutManager(gridLayoutManager);

        Adapter1 adapter1 = new Adapter1(getActivity(), categories);
        mRecyclerView.setAdapter(adapter1);
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setThumbOffset(0);
        mRecyclerView.computeHorizontalScrollExtent();//水平区间宽度
        mRecyclerView.computeHorizontalScrollRange();//水平滚动总距离
        mRecyclerView.computeHorizontalScrollOffset();//水平滑动距离
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //计算内容总共移动多少
                //计算内容在水平方向的滚动条滚动范围
                int hor = mRecyclerView.computeHorizontalScrollExtent();//水平区间宽度
                int hor2 = mRecyclerView.computeHorizontalScrollRange();//水平滚动总距离
                int hor3 = mRecyclerView.computeHorizontalScrollOffset();//水平滑动距离
                Log.i("dx------", "" + hor2 + "****" + hor + "****" + hor3);
                // The thumb must be a GradientDrawable for this cast; it is resized to 70 by 5 px
                // on every scroll event.
                GradientDrawable myGrad = (GradientDrawable) seekBar.getThumb();//获取设置样式
                myGrad.setSize(70, 5);
                //设置滚动条最大值
                seekBar.setMax(hor2 - hor);
                // A dx of 0 resets the thumb to 0, and either direction sets progress to the
                // current offset. The max set above is range minus extent: range 2000 and extent
                // 1080 give 920, so offset 460 puts the thumb halfway.
                if (dx == 0) {
                    seekBar.setProgress(0);
                } else if (dx > 0) {
                    //右滑
                    Log.i("dx------", "右滑");
                    seekBar.setProgress(hor3);
                } else if (dx < 0) {
                    Log.i("dx------", "左滑");
                    //左滑
                    seekBar.setProgress(hor3);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // page_ counts whole pages of ten and i holds the remainder. A size from 10 to 19 gives
        // page_ 1 and stores every category under page 0. Otherwise an exact multiple drops one
        // page so no empty page is made: 25 gives [0,10), [10,20), [20,25); 20 gives [0,10),
        // [10,20); 5 gives one page [0,5).
        int page_ = categories.size() / 10;
        int i = categories.size() % 10;
        // The dots indicator stays hidden in every branch.
        dotsIndicator.setVisibility(View.GONE);
        if (page_ == 1) {
            for (int k = 0; k < categories.size(); k++) {
                dotsIndicator.setVisibility(View.GONE);
                cateMap.put(0, categories);
            }
        } else {
            dotsIndicator.setVisibility(View.GONE);
            if (i == 0) {
                page_--;
            }
            for (int j = 0; j < page_ + 1; j++) {

                if (j == page_) {
                    List<RequirementCate> lists = categories.subList(j * 10, categories.size());
                    ArrayList<RequirementCate> list = new ArrayList<>(lists);
                    cateMap.put(j, list);
                } else {
                    // Each sublist is copied into a new ArrayList, so the map does not hold views
                    // backed by categories.
                    List<RequirementCate> lists = categories.subList(j * 10, j * 10 + 10);
                    ArrayList<RequirementCate> list = new ArrayList<>(lists);
                    cateMap.put(j, list);
                }
            }
        }

        // Both pager adapters receive the same cateMap instance.
        shopCateFragmentAdapter.setData(cateMap);
        cateVp.setAdapter(shopCateFragmentAdapter);
        dotsIndicator.setViewPager(cateVp);
        requiementCateFragmentAdapter.setData(cateMap);
        ((ViewPager) getView().findViewById(R.id.requirementCateVp)).setAdapter(requiementCateFragmentAdapter);
    }

    /**
     * Loads the index categories. cateMap is cleared first, so a repeat response replaces the
     * pages rather than adding to them, and an empty response leaves the map empty without calling
     * setCate. Errors are ignored.
     */
    private void getCateList() {
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getApi().indexCate(params).map(ApiClient::map).subscribe(new Subscriber<ArrayList<RequirementCate>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<RequirementCate> response) {
                cateMap.clear();
                Log.e("zxcxcxcxc", "onNext: " + response.size());
                if (response != null && response.size() > 0) {
                    setCate(response);
                }
                dismissLoading();
            }

        });
    }

    /**
     * Accumulates the recommended goods across pages; it is cleared when a page 1 response arrives
     * and always passed to the adapter whole.
     */
    private List<ShopRecdGoodsResponse.DataBean> hoteSallList = new ArrayList<>();

    /**
     * Requests the recommended goods for the current page, with type "3" sent as a string.
     * Completion and error both stop the refresh layout's indicators; an error also steps page
     * back when it is above 1.
     */
    private void getDataFromServer111() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "3");
        params.put("page", page);
        ApiClient.getApi().shoprecdGoods(params)
                .subscribe(new Subscriber<ShopRecdGoodsResponse>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("hanbaocheng", "onError: " + e.toString());
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(ShopRecdGoodsResponse data) {
                        Log.e("hanbaocheng", "onNext: " + data.getData());
                        List<ShopRecdGoodsResponse.DataBean> dataBeans = data.getData();
                        // A page 1 response replaces the list and later pages append. A refresh
                        // broadcast resets page to 1, so the next response clears hoteSallList
                        // first.
                        if (page == 1) {
                            hoteSallList.clear();
                        }
                        if (dataBeans != null && dataBeans.size() > 0) {
                            hoteSallList.addAll(dataBeans);
                            hotRecGoodsAdapter.setDatas(hoteSallList);
                        } else {
                            if (page > 1) {
                            }
                        }
                        // Load-more stays on only while pages return items. If page 3 comes back
                        // empty, further load-more is disabled until a non-empty response turns it
                        // back on.
                        mallSRL.setEnableLoadMore(dataBeans != null && dataBeans.size() > 0);
                    }
                });
    }

    /**
     * Messages and city picking require a session login and send the user to login otherwise;
     * search always opens.
     */
    @OnClick({R.id.SenextTV, R.id.backTV, R.id.rl_search, R.id.iv_stick_btn})
    public void onClick(View v) {
        mSesson.getBaseConfig();
        switch (v.getId()) {
            case R.id.SenextTV:
                if(mSesson.getUserLogin() != null) {
                    MessageActivity.newInstance(mActivity,null);
                }else{
                    LoginActivity.startLoginActivity(mActivity);
                }
                break;
            case R.id.backTV:
                if(mSesson.getUserLogin() != null) {
                    startActivity(new Intent(getActivity(), PickCityActivity.class));
                }else{
                    LoginActivity.startLoginActivity(mActivity);
                }
                break;
            case R.id.rl_search:
                startActivity(new Intent(getContext(), GoodsSearchResultActivity.class));
                break;
            case R.id.iv_stick_btn:
                // Stick button: when the app bar is not fully expanded, resets its offset to 0 and
                // scrolls the goods grid back to its first item. The cast matches the staggered
                // layout set in initRecGoodsList.
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                        ((StaggeredGridLayoutManager) rl.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts as logged in only with a session login that has a non-empty uid.
     */
    private boolean isLogin() {
        UserLogin login = mSesson.getUserLogin();
        return login != null && !TextUtils.isEmpty(login.getUid());
    }

    /**
     * Each resume refreshes the user info and re-runs the permission check that leads to the city
     * lookup.
     */
    @Override
    public void onResume() {
        super.onResume();
        initDefaultCity();
        obtainLoactionPermission();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    /**
     * Registered in intMessageReciver and cleared in onDestroyView.
     */
    private MessageStatusReceiver messageStatusReceiver;
    /**
     * Registered in onAttach and unregistered in onDetach.
     */
    private RefreshReceiver refreshReceiver;

    //消息
    public class MessageStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The isread extra, defaulting to 0, picks the icon: 0 gives icon_messagemain,
            // anything else icon_message1. Storing it in drawable lets the offset listener reapply
            // the same icon later.
            int isread = intent.getIntExtra("isread", 0);
            if (isread == 0) {
                drawable = getResources().getDrawable(R.mipmap.icon_messagemain);
            } else {
                drawable = getResources().getDrawable(R.mipmap.icon_message1);
            }
            seNextTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    /**
     * Registers the refresh receiver on the attaching context, so it listens for the whole
     * attached lifetime, independent of the view; onDetach unregisters it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fat.rabbit.main.refersh");
        refreshReceiver = new RefreshReceiver();
        context.registerReceiver(refreshReceiver, filter);
    }

    /**
     * Registered on the activity; unregistered in onDestroyView.
     */
    private void intMessageReciver() {
        // Listens on the message action, with a lifetime tied to the view rather than to
        // attachment.
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("com.fat.message");
        messageStatusReceiver = new MessageStatusReceiver();
        mActivity.registerReceiver(messageStatusReceiver, filter2);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Guarded so detaching without a registered receiver does nothing.
        if (refreshReceiver != null)
            getContext().unregisterReceiver(refreshReceiver);
    }

    /**
     * Any broadcast reloads the goods list from the first page.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resetting page before the fetch makes getDataFromServer111 clear hoteSallList and
            // request the first page; getDataFromServer also dismisses the loading dialog again.
            page = 1;
            getDataFromServer();
        }
    }

    /**
     * Lets the base class inflate the view, then binds the ButterKnife fields and keeps the
     * Unbinder for onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinds the views, then unregisters the message receiver and nulls it so a second destroy
     * does not unregister it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (messageStatusReceiver != null) {
            mActivity.unregisterReceiver(messageStatusReceiver);
            messageStatusReceiver = null;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * A location_type of 0 opens the photo viewer with getData as text and 1 opens the web view
     * with getUrl; any other value does nothing.
     */
    @Override
    public void onBannerClick(int position, ArrayList<BannerInfo> banners) {
        switch (banners.get(position).getLocation_type()) {
            case 0:
                startActivity(new Intent(getContext(), PhotoShowActivity.class)
                        .putExtra("url", banners.get(position).getData() + ""));
                break;
            case 1:
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url", banners.get(position).getUrl()));
                break;
            default:
                break;
        }
    }

    /**
     * On KitKat the status bar becomes translucent. On Lollipop and later those flags are cleared
     * again, and content is laid out under a transparent status bar that the window draws itself,
     * as if the navigation bar were hidden.
     */
    public void setFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Page holder for MZBannerView: each holder owns one page, with mImageView set in createView
     * and bound in onBind.
     */
    public class BannerViewHolder implements MZViewHolder<BannerBean> {
        private ImageView mImageView;
        private final Activity context;
        private final List<BannerBean> list;
        /**
         * A null type turns on click handling in onBind.
         */
        private final String type;

        public BannerViewHolder(Activity context, List<BannerBean> list, String type) {
            this.context = context;
            this.list = list;
            this.type = type;
        }

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_goods_banner_image, null);
            mImageView = (ImageView) view.findViewById(R.id.bannerIv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean data) {
            // 数据绑定
            if(type != null) {
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle))
                        .load(data.getImage_path())
                        .into(mImageView);
            }else{
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle))
                        .load(data.getImage_path())
                        .into(mImageView);
            }
            // Center-crop fills the page whatever the image's aspect ratio.
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are handled only when type is null and read the entry from the
                    // constructor list at this position. A location_type of 0 opens the photo
                    // viewer with the image path, 2 opens the goods detail for goods_id, and other
                    // values do nothing.
                    if (type == null) {
                        switch (list.get(position).getLocation_type()) {
                            case 0:
                                startActivity(new Intent(context, PhotoShowActivity.class)
                                        .putExtra("url", list.get(position).getImage_path()));
                                break;
                            case 2:
                                GoodsDetailActivity.startGoodsDetailActivity(context, list.get(position).getGoods_id());
                                break;
                        }
                    }
                }
            });
        }

    }
}
