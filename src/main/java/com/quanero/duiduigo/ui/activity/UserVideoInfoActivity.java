/*
 * Shows one user's profile page: it reads the user id from the launching Intent, fetches that
 * user's profile and first page of lists from the server, fills the header views, and builds a
 * two-tab pager of works and likes. initViews runs handleIntent, initTitleBar and
 * getDataFromServer(true) in that order. A non-null response is kept in mVideoInfo, drives the
 * header, and reveals contentLayout. Tapping the follow button calls collect or cancelCollect
 * depending on mVideoInfo, then refetches with false so only the header is refreshed. The
 * @BindView fields are filled by UserVideoInfoActivity_ViewBinding.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.CollectBean;
import com.quanero.duiduigo.model.UserVideoInfo;
import com.quanero.duiduigo.model.UserVideoList;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.UserVideoFragmentAdapter;
import com.quanero.duiduigo.ui.fragment.UserVideoFragment;
import com.quanero.duiduigo.views.CustomIndicator;
import com.quanero.duiduigo.views.ScaleTransitionPagerTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import rx.Subscriber;

public class UserVideoInfoActivity extends BaseActivity {


    @BindView(R.id.contentLayout)
    CoordinatorLayout contentLayout;

    /**
     * Id of the profile being shown, 0 when the extra is missing; sent as "uid" to movOwner and as
     * "mov_u_id" to the follow calls, and compared with the logged-in user's id as a string.
     */
    private int uid;


    /**
     * The "uid" extra key must match the one read in handleIntent.
     */
    public static void startUserVideoInfoActivity(Context context, int uid) {
        Intent intent = new Intent(context, UserVideoInfoActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // handleIntent must run first because initTitleBar compares uid and getDataFromServer
        // sends it.
        handleIntent();

        initTitleBar();

        // true so that the first response also builds the tab pager.
        getDataFromServer(true);
    }

    /**
     * 从 Intent 中获取参数
     */
    private void handleIntent() {
        uid = getIntent().getIntExtra("uid", 0);
    }

    /**
     * 从服务端获取数据
     */
    private void getDataFromServer(boolean isNeedRefreshVideoList) {
        // Only page 1 is requested, so the tab counts built later come from this first page.
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("page", 1);
        // The raw response passes through ApiClient.map before reaching the subscriber.
        ApiClient.getApi().movOwner(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<UserVideoInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only a toast is shown; contentLayout is not made visible on
                        // this path and mVideoInfo keeps its previous value.
                        Toast.makeText(UserVideoInfoActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UserVideoInfo userVideoInfo) {
                        // Stored before the null check, so a null result clears mVideoInfo and
                        // later follow taps are ignored.
                        mVideoInfo = userVideoInfo;
                        if(userVideoInfo != null) {
                            initInfo(userVideoInfo);
                            // Refreshes after a follow toggle pass false, keeping the existing
                            // fragments, adapter and tab titles, so tab counts are not recomputed.
                            if(isNeedRefreshVideoList)
                                initVideoList(userVideoInfo);
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 初始化用户信息
     */
    private void initInfo(UserVideoInfo userVideoInfo) {
        String avatar = userVideoInfo.getAvatar();
        String nickName = userVideoInfo.getNick_name();
        // 1 means the viewer already follows this user; any other value is treated as not
        // following.
        int isFollow = userVideoInfo.getMov_u_like();
        String likeTotal = userVideoInfo.getLike_total();
        String fansTotal = userVideoInfo.getFans_total();
        String follow = userVideoInfo.getFollow_total();
        String username = userVideoInfo.getMobile();
        Glide.with(getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .placeholder(R.mipmap.icon_head)
                                .centerCrop()
                )
                .load(avatar)
                .into(headerIv);
        // For example isFollow 1 shows "取消关注" and hides the plus sign, while 0 shows "关注" with the
        // plus sign visible.
        focusTv.setText(isFollow == 1 ? "取消关注" : "关注");
        jiahaoTv.setVisibility(isFollow == 1 ? View.GONE : View.VISIBLE);
        nameTv.setText(nickName);
        accountTv.setText("账号：" + username);
        // String concatenation turns a null total into the text "null" rather than failing.
        likeCountTv.setText(likeTotal + "");
        forkCountTv.setText(fansTotal + "");
        focusCountTv.setText(follow + "");
    }

    /**
     * 初始化 titleBar
     */
    private void initTitleBar() {
        titleTV.setText("用户主页");

        // Runs only when a user is logged in. The follow button is hidden when the viewed uid
        // equals the user's own id; for example uid 42 and login id "42" hide it. Otherwise
        // focusLl keeps its layout visibility.
        if(mSession.getUserLogin() != null) {
            String userId = mSession.getUserLogin().getUid();
            focusLl.setVisibility(String.valueOf(uid).equals(userId) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Latest non-null profile from getDataFromServer, or null before the first response; onClick
     * reads it to choose between follow and unfollow.
     */
    public UserVideoInfo mVideoInfo;
    /**
     * 初始化视频列表
     */
    private void initVideoList(UserVideoInfo userVideoInfo) {
        // Each tab count is the size of the list in this response, 0 when the list or its
        // container is null; for example 10 works gives the title "作品 10".
        UserVideoList workList = userVideoInfo.getWorks_list();
        UserVideoList likeList = userVideoInfo.getLike_list();
        int workCount = 0;
        if (workList != null && workList.getList() != null) {
            workCount = workList.getList().size();
        }
        int likeCount = 0;
        if (likeList != null && likeList.getList() != null) {
            likeCount = likeList.getList().size();
        }
        final List<String> tabList = new ArrayList<>();
        tabList.add("作品 " + workCount);
        tabList.add("喜欢 " + likeCount);
        // Type 1 is works and type 2 is likes. fragmentList order must match tabList order,
        // because the pager and the title views share the same indices.
        UserVideoFragment worksFragment = UserVideoFragment.newInstantce(uid, 1);
        UserVideoFragment likeFragment = UserVideoFragment.newInstantce(uid, 2);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(worksFragment);
        fragmentList.add(likeFragment);
        UserVideoFragmentAdapter adapter = new UserVideoFragmentAdapter(getSupportFragmentManager(), fragmentList);
        contentVp.setAdapter(adapter);


        pagerIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Always 2 here, since tabList is built just above with two entries.
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabList.get(index));

                titleView.setNormalColor(Color.parseColor("#FF999999"));
                titleView.setSelectedColor(Color.parseColor("#FF282828"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // Tapping a title moves the pager to the page at the same index.
                titleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below instead of the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setXOffset(0);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        pagerIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING);
        // Links the indicator to the pager so the underline follows swipes and page selection.
        ViewPagerHelper.bind(pagerIndicator, contentVp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_video_info;
    }

    /**
     * Both clicks reach here through the debouncing listeners set up by the binding class.
     */
    @OnClick({R.id.backIV, R.id.focusLl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.focusLl:
                // Taps are ignored until a profile has loaded, because the follow state comes from
                // mVideoInfo.
                if(mVideoInfo != null) {
                    Map<String,Object> map = new HashMap<>();
                    map.put("mov_u_id", uid);
                    // Unfollows when the profile says the viewer already follows, and follows
                    // otherwise.
                    if (mVideoInfo.getMov_u_like() == 1) {
                        ApiClient.getApi().cancelCollect(map)
                                .subscribe(new Subscriber<CollectBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(CollectBean collectBean) {
                                        // Only code 0 triggers a header-only refetch, which
                                        // updates the button label and counts; other codes and
                                        // errors leave the label as it was.
                                        if(collectBean.getCode() == 0) {
                                            getDataFromServer(false);
                                        }
                                    }
                                });
                    } else {
                        ApiClient.getApi().collect(map)
                                .subscribe(new Subscriber<CollectBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(CollectBean collectBean) {
                                        // Same as the unfollow path: a successful follow refetches
                                        // without rebuilding the tabs.
                                        if(collectBean.getCode() == 0) {
                                            getDataFromServer(false);
                                        }
                                    }
                                });
                    }

                }
                break;
        }
    }

    /**
     * These fields stay package-private so the binding class can assign them directly; it sets
     * them on bind and clears them to null on unbind.
     */
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.accountTv)
    TextView accountTv;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    @BindView(R.id.focusCountTv)
    TextView focusCountTv;
    @BindView(R.id.focusLl)
    LinearLayout focusLl;
    @BindView(R.id.focusTv)
    TextView focusTv;
    @BindView(R.id.forkCountTv)
    TextView forkCountTv;
    @BindView(R.id.headerIv)
    CircleImageView headerIv;
    @BindView(R.id.infoLl)
    LinearLayout infoLl;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.likeCountTv)
    TextView likeCountTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.pagerIndicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.jiahaoTv)
    TextView jiahaoTv;
}
