/*
 * Drives the account screen: it shows the session user's balances, counters, role labels, masked
 * member ID and order-count badges, and sends taps on its entries to other screens or web pages.
 * Each time the fragment resumes or is unhidden, checkLogin draws the cached UserInfo at once,
 * refetches it from the API, saves it to the session and redraws; when no login is stored it calls
 * resetViews instead. The seven badge views are built lazily by whichever of resetViews and
 * initUserInfo runs first, and both share them after that. Most tap cases pass through
 * toLoginIfNotLogin, which opens the login screen and ends the case when signed out. QR scanning
 * chains permission requests, the capture screen and submit through request codes 11002 to 11004.
 */
package com.quanero.duiduigo.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.google.zxing.activity.CaptureActivity;
import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Address;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.GoodsOrderType;
import com.quanero.duiduigo.model.LoginAddressBean;
import com.quanero.duiduigo.model.ServiceType;
import com.quanero.duiduigo.model.UserInfo;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.model.isPayBean;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.AddressListActivity;
import com.quanero.duiduigo.ui.activity.AgencyActivity;
import com.quanero.duiduigo.ui.activity.ApplyActivity;
import com.quanero.duiduigo.ui.activity.FinancingActivity;
import com.quanero.duiduigo.ui.activity.GoodsOrderActivity;
import com.quanero.duiduigo.ui.activity.HotRequirementWebViewActivity;
import com.quanero.duiduigo.ui.activity.MyRequirementActivity;
import com.quanero.duiduigo.ui.activity.LittleShopActivity;
import com.quanero.duiduigo.ui.activity.LoginActivity;
import com.quanero.duiduigo.ui.activity.MainVideoActivity;
import com.quanero.duiduigo.ui.activity.MyCollectGoodsActivity;
import com.quanero.duiduigo.ui.activity.MyCommentActivity;
import com.quanero.duiduigo.ui.activity.MyFanacingActivity;
import com.quanero.duiduigo.ui.activity.MyFocusActivity;
import com.quanero.duiduigo.ui.activity.MyOrderListActivity;
import com.quanero.duiduigo.ui.activity.MyPointsActivity;
import com.quanero.duiduigo.ui.activity.MyServiceOrderListActivity;
import com.quanero.duiduigo.ui.activity.MyTeamActivity;
import com.quanero.duiduigo.ui.activity.ProviderActivity;
import com.quanero.duiduigo.ui.activity.RefundsActivity;
import com.quanero.duiduigo.ui.activity.RunShopActivity;
import com.quanero.duiduigo.ui.activity.SettingsActivity;
import com.quanero.duiduigo.ui.activity.ShopWebViewActivity;
import com.quanero.duiduigo.ui.activity.UserInfoActivity;
import com.quanero.duiduigo.ui.activity.WebViewActivity;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.views.InputJiFenZhiFuDialog;
import com.quanero.duiduigo.views.PasswordCenterDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import q.rorbin.badgeview.QBadgeView;

import rx.Subscriber;

/**
 * mSesson and mActivity are not declared in this class, so they come from BaseFragment. Nearly
 * every decision below reads mSesson for the stored login, user info and config.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.mineReqLl)
    LinearLayout mineReqLl;
    @BindView(R.id.ll_Is_company)
    LinearLayout ll_Is_company;
    @BindView(R.id.mineVideoLL)
    LinearLayout mineVideoLL;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.businessLl)
    LinearLayout businessLl;
    @BindView(R.id.shanghu)
    TextView shanghu;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.vipnum)
    TextView vipnum;
    @BindView(R.id.headerIv)
    CircleImageView headerIv;
    @BindView(R.id.changeUser_toPro)
    ImageView changeUser_toPro;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.falseMoneyTv)
    TextView falseMoneyTv;
    @BindView(R.id.requeLl)
    LinearLayout requeLl;
    @BindView(R.id.pointsLl)
    LinearLayout pointsLl;
    @BindView(R.id.focustLl)
    LinearLayout focustLl;//我的关注
    @BindView(R.id.relevancyTv)
    LinearLayout relevancyTv;
    @BindView(R.id.relevancyTv1)
    LinearLayout relevancyTv1;

    @BindView(R.id.collectLl)
    LinearLayout collectLl;//我的收藏
    @BindView(R.id.moreOrderTv)
    TextView moreOrderTv;//查看所有订单
    @BindView(R.id.unpayLl)
    LinearLayout unpayLl;
    @BindView(R.id.unPayRl)
    TextView unPayRl;
    @BindView(R.id.unPayTv)
    TextView unPayTv;
    @BindView(R.id.unSendLL)
    LinearLayout unSendLL;
    @BindView(R.id.unSendTv)
    TextView unSendTv;
    @BindView(R.id.unRecevRl)
    TextView unRecevRl;
    @BindView(R.id.unReceivedLl)
    LinearLayout unReceivedLl;
    @BindView(R.id.unReceivedTv)
    TextView unReceivedTv;
    @BindView(R.id.deliveryLl)
    LinearLayout deliveryLl;
    @BindView(R.id.unCommentLL)
    LinearLayout unCommentLL;
    @BindView(R.id.unCommendTv)
    TextView unCommendTv;
    @BindView(R.id.unPayRl1)
    TextView unPayRl1;
    @BindView(R.id.PayRl1)
    TextView PayRl1;
    @BindView(R.id.tv_pingjia1)
    TextView tv_pingjia1;
    @BindView(R.id.collectCountTv)
    TextView collectCountTv;
    @BindView(R.id.focusCountTv)
    TextView focusCountTv;
    @BindView(R.id.pointsTv)
    TextView pointsTv;
    @BindView(R.id.reqCountTv)
    TextView reqCountTv;
    @BindView(R.id.feedBackRl)
    RelativeLayout feedBackRl;
    @BindView(R.id.ll_login_address)
    LinearLayout mCompanyLoginAddress;
    @BindView(R.id.mineProLL)
    LinearLayout mineProLL;
    @BindView(R.id.yiqiangReqLl)
    LinearLayout yiqiangReqLl;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    /**
     * Seven count badges, one per order-status label. Each is created only while still null, which
     * keeps one badge object per label across repeated refreshes whether the user is signed in or
     * out.
     */
    private QBadgeView qBadgeView;
    private QBadgeView unReceivedBv;
    private QBadgeView unCommentBv;
    private QBadgeView unComLL;
    private QBadgeView unCommentQB;
    private QBadgeView unCommentUse;
    private QBadgeView unComment;
    @BindView(R.id.mineJijLl)
    LinearLayout mineJijLl;//我的粉丝
    Unbinder unbinder;
    /**
     * Filled from the isAuth response in initGoodsInfo. Both stay 0 until a response with code 0
     * arrives.
     */
    private int is_auth;
    private int auth_type;
    /**
     * Holds the UserInfo most recently drawn by initUserInfo, whether it came from the session
     * cache or the network.
     */
    private UserInfo userInfo1;

    public static MineFragment newInstance(String param1, String param2) {
        // Builds a fragment with an empty argument Bundle attached.
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Layout used for this screen. Every required @BindView id above must exist in it, or
        // ButterKnife fails when binding.
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews(View root, @Nullable Bundle savedInstanceState) {

        // Alpha 0 makes the status bar fully transparent, and the null view means no view is
        // pushed down below it, so the header draws under the status bar.
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        // Auth status is fetched once per view creation. User info, by contrast, is refetched by
        // checkLogin on every resume or unhide.
        initGoodsInfo();
    }


    /**
     * A fragment switched with hide and show stays resumed, so onResume does not fire when it
     * reappears. Refreshing here once it becomes visible covers that case.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkLogin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the first display and every return from a screen launched from here, such as
        // login or an order list, so the counts reflect changes made there.
        checkLogin();
    }

    /**
     * A non-null login object is enough to take the signed-in path here, unlike isLogin, which
     * also needs a non-empty uid. The cached UserInfo is drawn first so the screen fills without
     * waiting. If no copy is cached, the views keep their previous values until the response
     * lands.
     */
    private void checkLogin() {
        if (mSesson.getUserLogin() != null) {
            UserInfo userInfo = mSesson.getUserInfo();
            if (userInfo != null) {
                initUserInfo(userInfo);
            }
            //已登录,获取用户信息,刷新界面
            ApiClient.getApi()
                    .userInfo()
                    .map(ApiClient::map)
                    .subscribe(new Subscriber<UserInfo>() {
                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged: there is no toast and no reset, so
                            // whatever was drawn before stays on screen.
                            Log.e("zxczxczxczzcz", "onError: " + e.toString());
                        }

                        // Saving before drawing means the next checkLogin can show this copy
                        // straight from the session before its own request returns.
                        @Override
                        public void onNext(UserInfo userInfo) {
                            //存储到本地
                            mSesson.setUserInfo(userInfo);
                            //刷新界面
                            initUserInfo(userInfo);
                            Log.e("zzxczczxcx", "onNext: " + userInfo.toString());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        } else {
            resetViews();
        }
        // Sent at the end of every check, signed in or not, to whatever receivers are registered
        // for this action. getContext() is only non-null while the fragment is attached.
        getContext().sendBroadcast(new Intent("com.fat.fatrabbit.refresh"));

    }

    /**
     * 未登录情况
     */
    private void resetViews() {
        // Placeholder state for a signed-out user: zero counters and balances, the default head
        // icon, the member ID and every role label hidden, and all seven badges cleared.
        pointsTv.setText("0");
        reqCountTv.setText("0");
        focusCountTv.setText("0");
        collectCountTv.setText("0");
        headerIv.setImageResource(R.mipmap.icon_head);
        nameTv.setText("未登录");
        moneyTv.setText("0.0");
        falseMoneyTv.setText("0.0");
        changeUser_toPro.setVisibility(View.GONE);
        vipnum.setVisibility(View.GONE);
        vip.setVisibility(View.GONE);
        shanghu.setVisibility(View.GONE);
        ll_Is_company.setVisibility(View.GONE);
        // Built here only if initUserInfo has not created it already. The same badge object then
        // serves both the signed-in and signed-out states.
        if (qBadgeView == null) {
            /**
             * 右上角的小红点
             */
            qBadgeView = new QBadgeView(getContext());
            // Each badge attaches to a single target label. This one sits on the goods wait-pay
            // entry.
            qBadgeView.bindTarget(unPayRl);
            qBadgeView.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            qBadgeView.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            // The true flag gives the text size in scaled units rather than pixels.
            // setGravityOffset's flag likewise marks its two offsets as dp.
            qBadgeView.setBadgeTextSize(10, true);
            qBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
            qBadgeView.setGravityOffset(10, 10, true);
        }
        // A count of 0 hides a QBadgeView badge, so signing out clears every red dot.
        qBadgeView.setBadgeNumber(0);
        if (unReceivedBv == null) {
            /**
             * 右上角的小红点
             */
            unReceivedBv = new QBadgeView(getContext());
            unReceivedBv.bindTarget(unSendTv);
            unReceivedBv.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            unReceivedBv.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            unReceivedBv.setBadgeTextSize(10, true);
            unReceivedBv.setBadgeGravity(Gravity.END | Gravity.TOP);
            qBadgeView.setGravityOffset(10, 10, true);
        }
        unReceivedBv.setBadgeNumber(0);
        if (unCommentBv == null) {
            /**
             * 右上角的小红点
             */
            unCommentBv = new QBadgeView(getContext());
            unCommentBv.bindTarget(unRecevRl);
            unCommentBv.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            unCommentBv.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            unCommentBv.setBadgeTextSize(10, true);
            unCommentBv.setBadgeGravity(Gravity.END | Gravity.TOP);
            qBadgeView.setGravityOffset(10, 10, true);
        }
        unCommentBv.setBadgeNumber(0);
        if (unComLL == null) {
            /**
             * 右上角的小红点
             */
            unComLL = new QBadgeView(getContext());
            unComLL.bindTarget(unCommendTv);
            unComLL.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            unComLL.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            unComLL.setBadgeTextSize(10, true);
            unComLL.setBadgeGravity(Gravity.END | Gravity.TOP);
            qBadgeView.setGravityOffset(10, 10, true);
        }
        unComLL.setBadgeNumber(0);

        if (unCommentQB == null) {
            /**
             * 右上角的小红点
             */
            unCommentQB = new QBadgeView(getContext());
            unCommentQB.bindTarget(unPayRl1);
            unCommentQB.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            unCommentQB.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            unCommentQB.setBadgeTextSize(10, true);
            unCommentQB.setBadgeGravity(Gravity.END | Gravity.TOP);
            qBadgeView.setGravityOffset(10, 10, true);
        }
        unCommentQB.setBadgeNumber(0);
        if (unCommentUse == null) {
            /**
             * 右上角的小红点
             */
            unCommentUse = new QBadgeView(getContext());
            unCommentUse.bindTarget(PayRl1);
            unCommentUse.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            unCommentUse.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            unCommentUse.setBadgeTextSize(10, true);
            unCommentUse.setBadgeGravity(Gravity.END | Gravity.TOP);
            // Badges on the service-order row use a wider 35,15 offset, where the goods-order row
            // uses 10,10.
            unCommentUse.setGravityOffset(35, 15, true);

        }
        unCommentUse.setBadgeNumber(0);
        if (unComment == null) {
            /**
             * 右上角的小红点
             */
            unComment = new QBadgeView(getContext());
            unComment.bindTarget(tv_pingjia1);
            unComment.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            unComment.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            unComment.setBadgeTextSize(10, true);
            unComment.setBadgeGravity(Gravity.END | Gravity.TOP);
            unComment.setGravityOffset(35, 15, true);
        }
        unComment.setBadgeNumber(0);
    }

    /**
     * 已登陆的情况
     */
    private void initUserInfo(UserInfo userInfo) {
        // getOrder(), getLocal_order(), getMobile() and getAvatar() must all be non-null. A null
        // throws part-way through, leaving some views updated and others not.
        Log.e("zzxczczxcx", "initUserInfo: " + userInfo.toString());
        userInfo1 = userInfo;
        String avatar = userInfo.getAvatar();
        String nickName = userInfo.getNick_name();
        int collectTotal = userInfo.getCollect_total();
        int followTotal = userInfo.getFollow_total();
        int demandsTotal = userInfo.getDemands_total();
        int pointsAmount = userInfo.getPoints_amount();
        String rmb_amount = userInfo.getRmb_amount();
        String qb_amount = userInfo.getQb_amount();
        // Balances are shown exactly as the server formats them. No parsing or rounding happens
        // here.
        moneyTv.setText(rmb_amount);
        falseMoneyTv.setText(qb_amount);
        Log.e("mmm", "initUserInfo: " + userInfo.getIs_agent());
        // An agent flag of 0 shows the apply-for-agent icon and hides the agent label. Any other
        // value shows the agent icon and the label. Taps on this icon are handled by the
        // changeUser_toPro case in onClick.
        if (userInfo.getIs_agent() == 0) {
            changeUser_toPro.setVisibility(View.VISIBLE);
            changeUser_toPro.setImageResource(R.mipmap.icon_agency);
            vip.setVisibility(View.GONE);
        } else {
            changeUser_toPro.setVisibility(View.VISIBLE);
            changeUser_toPro.setImageResource(R.mipmap.icon_agencyyes);
            //代理商
            vip.setVisibility(View.VISIBLE);
            vip.setText("代理商");

        }
        // Any non-zero company flag counts as a merchant: the merchant text is set, and the
        // login-address and company rows appear. Otherwise those rows are removed and the label is
        // hidden.
        if (userInfo.getIs_company() != 0) {
            shanghu.setText("商户");
            mCompanyLoginAddress.setVisibility(View.VISIBLE);
            ll_Is_company.setVisibility(View.VISIBLE);
        } else {
            ll_Is_company.setVisibility(View.GONE);
            shanghu.setText("普通会员");
            shanghu.setVisibility(View.GONE);
            mCompanyLoginAddress.setVisibility(View.INVISIBLE);
        }
        // Re-shows the label only for a user who is neither merchant nor agent. Trace: company 0
        // with agent 1 keeps it hidden from the else branch above and shows the agent label
        // instead. Company 0 with agent 0 shows it with the ordinary-member text.
        if (userInfo.getIs_company() == 0 && userInfo.getIs_agent() == 0) {
            shanghu.setText("普通会员");
            shanghu.setVisibility(View.VISIBLE);
        }
        vipnum.setVisibility(View.VISIBLE);
        String mobile = userInfo.getMobile();
        // Masks the middle of the phone number: the first three characters, four asterisks, then
        // everything from index 7 on. For 12345678901 that gives 123****8901. A number shorter
        // than 7 characters makes substring throw.
        String substring = mobile.substring(0, 3);
        String substring1 = mobile.substring(7, userInfo.getMobile().length());
        vipnum.setText("会员ID:" + substring + "****" + substring1);
        // An empty avatar string falls back to the bundled default head icon. Either image is
        // loaded by Glide into the circular view.
        if (!avatar.equals("")) {
            Glide.with(getContext()).load(avatar).into(headerIv);
        } else {
            Glide.with(getContext()).load(R.mipmap.icon_head).into(headerIv);
        }
        // String concatenation turns a null nick name into the text null instead of throwing.
        nameTv.setText("" + nickName);
        collectCountTv.setText(String.valueOf(collectTotal));
        focusCountTv.setText(String.valueOf(followTotal));
        reqCountTv.setText(String.valueOf(demandsTotal));
        pointsTv.setText(String.valueOf(pointsAmount));


        if (qBadgeView == null) {
            /**
             * 右上角的小红点
             */
            qBadgeView = new QBadgeView(getContext());
            qBadgeView.bindTarget(unPayRl);
            qBadgeView.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            qBadgeView.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            qBadgeView.setBadgeTextSize(10, true);
            qBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
            qBadgeView.setGravityOffset(10, 10, true);
        }
        // Goods-order counts come from getOrder(). Wait-pay, wait-shipping, wait-receive and
        // wait-appraise land, in that order, on the four goods labels.
        qBadgeView.setBadgeNumber(userInfo.getOrder().getWait_pay_num());
        if (unReceivedBv == null) {
            /**
             * 右上角的小红点
             */
            unReceivedBv = new QBadgeView(getContext());
            unReceivedBv.bindTarget(unSendTv);
            unReceivedBv.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            unReceivedBv.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            unReceivedBv.setBadgeTextSize(10, true);
            unReceivedBv.setBadgeGravity(Gravity.END | Gravity.TOP);
            unReceivedBv.setGravityOffset(10, 10, true);
        }
        unReceivedBv.setBadgeNumber(userInfo.getOrder().getWait_shipping_num());
        if (unCommentBv == null) {
            /**
             * 右上角的小红点
             */
            unCommentBv = new QBadgeView(getContext());
            unCommentBv.bindTarget(unRecevRl);
            unCommentBv.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            unCommentBv.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            unCommentBv.setBadgeTextSize(10, true);
            unCommentBv.setBadgeGravity(Gravity.END | Gravity.TOP);
            unCommentBv.setGravityOffset(10, 10, true);
        }
        unCommentBv.setBadgeNumber(userInfo.getOrder().getWait_receive_num());
        if (unComLL == null) {
            /**
             * 右上角的小红点
             */
            unComLL = new QBadgeView(getContext());
            unComLL.bindTarget(unCommendTv);
            unComLL.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            unComLL.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            unComLL.setBadgeTextSize(10, true);
            unComLL.setBadgeGravity(Gravity.END | Gravity.TOP);
            unComLL.setGravityOffset(10, 10, true);
        }
        unComLL.setBadgeNumber(userInfo.getOrder().getWait_appraise_num());
        if (unCommentQB == null) {
            /**
             * 右上角的小红点
             */
            unCommentQB = new QBadgeView(getContext());
            unCommentQB.bindTarget(unPayRl1);
            unCommentQB.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            unCommentQB.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            unCommentQB.setBadgeTextSize(10, true);
            unCommentQB.setBadgeGravity(Gravity.END | Gravity.TOP);
            unCommentQB.setGravityOffset(35, 15, true);
        }
        // Service-order counts come from getLocal_order(). Wait-pay, wait-use and wait-appraise
        // feed the three badges on the second row.
        unCommentQB.setBadgeNumber(userInfo.getLocal_order().getWait_pay_num());
        if (unCommentUse == null) {
            /**
             * 右上角的小红点
             */
            unCommentUse = new QBadgeView(getContext());
            unCommentUse.bindTarget(PayRl1);
            unCommentUse.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            unCommentUse.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            unCommentUse.setBadgeTextSize(10, true);
            unCommentUse.setBadgeGravity(Gravity.END | Gravity.TOP);
            unCommentUse.setGravityOffset(35, 15, true);

        }
        unCommentUse.setBadgeNumber(userInfo.getLocal_order().getWait_use_num());
        if (unComment == null) {
            /**
             * 右上角的小红点
             */
            unComment = new QBadgeView(getContext());
            unComment.bindTarget(tv_pingjia1);
            unComment.setBadgeTextColor(getContext().getResources().getColor(R.color.color_maintitle));
            unComment.setBadgeBackground(getResources().getDrawable(R.drawable.shape_bage));
            unComment.setBadgeTextSize(10, true);
            unComment.setBadgeGravity(Gravity.END | Gravity.TOP);
            unComment.setGravityOffset(35, 15, true);
        }
        unComment.setBadgeNumber(userInfo.getLocal_order().getWait_appraise_num());
        // The unread flag is forwarded by broadcast under the isread extra so listeners for this
        // action can update their own indicator. It is sent on every redraw, including the one
        // drawn from the cache.
        int has_unread_msg = userInfo.getHas_unread_msg();
        Log.e("has_unread_msg", "initUserInfo: " + has_unread_msg);
        Intent intent = new Intent("com.fat.message");
        intent.putExtra("isread", has_unread_msg);
        getContext().sendBroadcast(intent);
    }

    /**
     * Copied from the session login at the start of each onClick, then appended as the uid query
     * value to web-page URLs. It stays empty until a login has been seen.
     */
    private String huid = "";

    /**
     * ButterKnife routes a click on any id listed here to this single handler, which then
     * dispatches on the view id.
     */
    @OnClick({R.id.customerLl, R.id.helpLL, R.id.finishRl,
            R.id.unPayRl, R.id.moreOrderTv, R.id.moreOrderTvall, R.id.unSendTv, R.id.deliveryLl, R.id.unReceivedLl,
            R.id.unCommendTv, R.id.collectLl,
            R.id.mineProLL, R.id.requeLl, R.id.mineReqLl, R.id.yiqiangReqLl, R.id.focustLl, R.id.pointsLl,
            R.id.addressLl, R.id.changeUser_toPro, R.id.nameTv, R.id.nextTV, R.id.shangjiaRl, R.id.headerIv,
            R.id.realNameLl, R.id.feedBackRl, R.id.PayRl1, R.id.tv_pingjia1, R.id.unPayRl1,
            R.id.ll_contact_service, R.id.ll_login_address, R.id.ll_team, R.id.InviteFriendsLl,
            R.id.relevancyTv, R.id.mineMoneyRl, R.id.mineRl, R.id.mineJijLl, R.id.iv_capital
            , R.id.reportLl, R.id.ll_comment, R.id.relevancyTv1
    })
    public void onClick(View view) {
        // The config is read once per click. It may be null before it has been loaded, so the URL
        // cases either do nothing or fetch it first.
        BaseConfig baseConfig = mSesson.getBaseConfig();
        UserLogin userLogin = mSesson.getUserLogin();
        if (userLogin != null) {
            huid = userLogin.getHuid();
        }
        switch (view.getId()) {
            case R.id.mineMoneyRl://我的资金
                // Guard used throughout: when signed out, toLoginIfNotLogin has already opened the
                // login screen, and the return ends the case.
                if (toLoginIfNotLogin()) return;
                // Page URLs are the configured base plus ?uid= and huid. A base of /assets with
                // huid 42 opens /assets?uid=42. Without a config the tap does nothing.
                if (baseConfig != null) ShopWebViewActivity.showH5(mActivity, baseConfig.getAssetsList() + "?uid=" + huid);
                break;
            case R.id.mineRl:
                if (toLoginIfNotLogin()) return;
                // getUserInfo() is only set after a successful login and user-info fetch; until
                // then the tap does nothing.
                if (mSesson.getUserInfo() == null) return;
                // An auth value of 0 opens a dialog whose setNum starts the provider application;
                // setNum1 does nothing. Any other value asks the server, through ispay, which shop
                // page to open.
                if (mSesson.getUserInfo().getIs_auth() == 0) {
                    new InputJiFenZhiFuDialog(mActivity) {
                        @Override
                        protected void setNum() {
                            ProviderActivity.startApplyProviderActivity(mContext);
                        }

                        @Override
                        protected void setNum1() {

                        }
                    }.show();
                } else {
                    ispay();
                }


                break;
            case R.id.iv_capital:
                if (toLoginIfNotLogin()) return;
                // Opens the same screen as the mineJijLl entry.
                MyFanacingActivity.startMyFanacingActivity(getContext());
                break;
            case R.id.businessLl://融资
                FinancingActivity.stcartFinancingActivity(mActivity);
                break;
            case R.id.shangjiaRl://开店
                startActivity(new Intent(getContext(), RunShopActivity.class));
                break;
            case R.id.mineVideoLL://短视频
                MainVideoActivity.startMainVideoActivity(getContext());
                break;
            case R.id.ll_comment:
                if (toLoginIfNotLogin()) return;
                startActivity(new Intent(getActivity(), MyCommentActivity.class));
                break;
            case R.id.mineJijLl://我的粉丝
                if (toLoginIfNotLogin()) return;
                MyFanacingActivity.startMyFanacingActivity(getContext());
                break;
            case R.id.reportLl://我的报表
                if (toLoginIfNotLogin()) return;
                // The report and debt-list pages follow the same base-plus-uid pattern, and both
                // need the config to be loaded.
                if (baseConfig != null) ShopWebViewActivity.showH5(mActivity, baseConfig.getDebt() + "?uid=" + huid);
                break;
            case R.id.relevancyTv://债务列表
                if (toLoginIfNotLogin()) return;
                if (baseConfig != null) ShopWebViewActivity.showH5(mActivity, baseConfig.getDebtList() + "?uid=" + huid);
                break;
            case R.id.ll_team://我的团队
                if (toLoginIfNotLogin()) return;
                MyTeamActivity.startMyTeamActivity(mActivity);
                break;
            case R.id.InviteFriendsLl://邀请好友
                if (toLoginIfNotLogin()) return;
                // With a config, the login is read again and its huid used directly; passing
                // toLoginIfNotLogin ensures the login is non-null. Without one, the config is
                // fetched, saved to the session for later clicks, and the code page opens without
                // a uid.
                if (baseConfig != null) {
                    userLogin = mSesson.getUserLogin();
                    String huid = userLogin.getHuid();
                    Log.i("TAG", "onClick: ***111 ***** " + baseConfig.getCode() + "?uid=" + huid);
                    ShopWebViewActivity.showH5(getContext(), baseConfig.getCode() + "?uid=" + huid);
                } else {
                    ApiClient.getApi()
                            .baseConfig()
                            .subscribe(new Subscriber<BaseResponse<BaseConfig>>() {
                                @Override
                                public void onCompleted() {

                                }

                                // A failed config fetch is dropped, so the tap then has no visible
                                // effect.
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(BaseResponse<BaseConfig> baseResponse) {
                                    BaseConfig data = baseResponse.getData();
                                    mSesson.setBaseConfig(data);
                                    // The response can arrive after the fragment has gone.
                                    // Skipping the page in that case avoids opening it with a
                                    // missing context.
                                    if (!isDetached()) {
                                        WebViewActivity.showH5(getContext(), data.getCode());
                                    }
                                }
                            });
                }
                break;
            case R.id.ll_login_address://登录地址
                if (toLoginIfNotLogin()) return;
                // Fetches the login-address details from the server and shows them in a dialog.
                getLoginPassword();
                break;
            case R.id.relevancyTv1://关联数据
                if (toLoginIfNotLogin()) return;
                // Scans a QR code and submits its text. Any missing permission is requested first.
                startQrCode();
                break;
            case R.id.moreOrderTv:
                if (toLoginIfNotLogin()) return;
                // The all-goods list opens with GoodsOrderType.ALL; the next case opens the
                // all-services list with ServiceType.ALL.
                MyOrderListActivity.startOrderaListActivity(getContext(), GoodsOrderType.ALL);
                break;
            case R.id.moreOrderTvall:
                if (toLoginIfNotLogin()) return;
                MyServiceOrderListActivity.startOrderaListActivity(getContext(), ServiceType.ALL);
                break;
            case R.id.headerIv:
            case R.id.nameTv:
                //个人信息
                if (toLoginIfNotLogin()) return;
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            // Settings opens without a login check, so signed-out users can reach it.
            case R.id.nextTV:
                //设置
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            case R.id.customerLl:
                if (toLoginIfNotLogin()) return;
                if (toLoginIfNotLogin()) return;
                if (baseConfig != null) {
                    // Same fetch-if-missing pattern as the invite case, but it opens the about
                    // page.
                    WebViewActivity.showH5(getContext(), baseConfig.getAbout());
                } else {
                    ApiClient.getApi()
                            .baseConfig()
                            .subscribe(new Subscriber<BaseResponse<BaseConfig>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(BaseResponse<BaseConfig> baseResponse) {
                                    BaseConfig data = baseResponse.getData();
                                    mSesson.setBaseConfig(data);
                                    if (!isDetached()) {
                                        WebViewActivity.showH5(getContext(), data.getAbout());
                                    }
                                }
                            });
                }

                break;
            case R.id.helpLL://帮助
                if (toLoginIfNotLogin()) return;
                if (baseConfig != null) {
                    // Help page, fetched the same way when the config has not been loaded.
                    WebViewActivity.showH5(getContext(), baseConfig.getHelp_url());
                } else {
                    ApiClient.getApi()
                            .baseConfig()
                            .subscribe(new Subscriber<BaseResponse<BaseConfig>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(BaseResponse<BaseConfig> baseResponse) {
                                    BaseConfig data = baseResponse.getData();
                                    mSesson.setBaseConfig(data);
                                    if (!isDetached()) {
                                        WebViewActivity.showH5(getContext(), data.getHelp_url());
                                    }
                                }
                            });
                }
                break;
            case R.id.finishRl://售后 ,已完成
                if (toLoginIfNotLogin()) return;
                // The after-sales and finished entry opens the goods list filtered by the CANCEL
                // type.
                MyOrderListActivity.startOrderaListActivity(getContext(), GoodsOrderType.CANCEL);
                break;
            case R.id.requeLl://商户
                if (toLoginIfNotLogin()) return;
                startActivity(new Intent(getContext(), ApplyActivity.class));
                break;
            case R.id.mineReqLl://我的需求
                if (toLoginIfNotLogin()) return;
                startActivity(new Intent(getContext(), MyRequirementActivity.class));
                break;
            case R.id.yiqiangReqLl://我发布的需求

                if (toLoginIfNotLogin()) return;
                break;
            case R.id.mineProLL://我的服务

                if (toLoginIfNotLogin()) return;
                startActivity(new Intent(getContext(), GoodsOrderActivity.class));
                break;
            case R.id.focustLl:
                if (toLoginIfNotLogin()) return;
                MyFocusActivity.startMyFocusActivity(getContext());
                break;
            case R.id.pointsLl:
                if (toLoginIfNotLogin()) return;
                MyPointsActivity.startMyPointsActivity(getContext());
                break;
            case R.id.collectLl:
                if (toLoginIfNotLogin()) return;
                MyCollectGoodsActivity.startMyCollectServiceActivity(getContext());
                break;
            case R.id.feedBackRl:
                if (toLoginIfNotLogin()) return;
                RefundsActivity.startFeedBackActivity(getContext());
                break;
            case R.id.addressLl:
                if (toLoginIfNotLogin()) return;
                AddressListActivity.startAddressListActivity(getContext());
                break;
            case R.id.changeUser_toPro:
                //实名验证
                if (toLoginIfNotLogin()) return;
                if (mSesson.getUserInfo() == null) return;
                // Verified agents go to AgencyActivity with argument 1. Verified non-agents get
                // the agent application page, but only if the config is loaded. Unverified users
                // get the same provider-application dialog as the mineRl case.
                if (mSesson.getUserInfo().getIs_auth() == 1) {
                    if (mSesson.getUserInfo().getIs_agent() == 1) {
                        AgencyActivity.startMineRequirementActivity(mActivity, 1);
                    } else if (baseConfig != null) {
                        HotRequirementWebViewActivity.showH5(mActivity, baseConfig.getAgentApply() + "?uid=" + huid);
                    }
                } else {
                    new InputJiFenZhiFuDialog(mActivity) {
                        @Override
                        protected void setNum() {
                            ProviderActivity.startApplyProviderActivity(mContext);
                        }

                        @Override
                        protected void setNum1() {

                        }
                    }.show();
                }


                break;
            case R.id.realNameLl:
                if (toLoginIfNotLogin()) return;
                ProviderActivity.startApplyProviderActivity(mActivity);
                break;
            case R.id.unPayRl:
                if (toLoginIfNotLogin()) return;
                MyOrderListActivity.startOrderaListActivity(getContext(), GoodsOrderType.UNPAY);
                break;
            case R.id.unPayRl1:
                if (toLoginIfNotLogin()) return;
                MyServiceOrderListActivity.startOrderaListActivity(mActivity, ServiceType.UNPAY);
                break;
            case R.id.unSendTv:
            // The label and its surrounding row share one case, so both open the same list.
            case R.id.deliveryLl:
                if (toLoginIfNotLogin()) return;
                MyOrderListActivity.startOrderaListActivity(getContext(), GoodsOrderType.WAIT_RECEIVE);
                break;
            case R.id.unRecevRl:
            case R.id.unReceivedLl:
                if (toLoginIfNotLogin()) return;
                MyOrderListActivity.startOrderaListActivity(getContext(), GoodsOrderType.UNRECEIVED);
                break;
            case R.id.PayRl1:
                if (toLoginIfNotLogin()) return;
                MyServiceOrderListActivity.startOrderaListActivity(getContext(), ServiceType.UNREMARK);
                break;
            case R.id.tv_pingjia1:
                if (toLoginIfNotLogin()) return;
                MyServiceOrderListActivity.startOrderaListActivity(getContext(), ServiceType.DONE);
                break;
            case R.id.unCommendTv: // 待评价
                if (toLoginIfNotLogin()) return;
                MyOrderListActivity.startOrderaListActivity(getContext(), GoodsOrderType.UNCOMMENT);
                break;
            case R.id.ll_contact_service://联系客服
                // Available without login. A confirmation dialog appears before the dialer opens.
                showCallDialog("010-12345678");
                break;
        }
    }


    /**
     * 获取登录地址
     */
    private void getLoginPassword() {
        // Code 0 opens PasswordCenterDialog with the returned URL, mobile and password-display
        // flag. Any other code shows the server's message, and a transport failure shows the
        // exception text.
        ApiClient.getApi()
                .getLoginPassword()
                .subscribe(new Subscriber<BaseResponse<LoginAddressBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(mActivity, e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<LoginAddressBean> response) {
                        if (response.getCode() == 0) {
                            LoginAddressBean data = response.getData();
                            new PasswordCenterDialog(mActivity, data.getUrl(), data.getMobile(), data.getShow_password()).show();
                        } else {
                            ShowMessage.showToast(mActivity, response.getMsg());
                        }
                    }
                });
    }

    /**
     * 如果没有登录则登录
     *
     * @return 是否需要登录
     */
    private boolean toLoginIfNotLogin() {
        // Returns true after launching LoginActivity, so the caller can return at once. False
        // means the session holds a login with a uid.
        if (!isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * 校验是否已经登录了
     *
     * @return 是否已登录
     */
    private boolean isLogin() {
        // Both a login object and a non-empty uid are needed. A login whose uid is empty counts as
        // signed out.
        UserLogin userLogin = mSesson.getUserLogin();
        return userLogin != null && !TextUtils.isEmpty(userLogin.getUid());
    }

    /**
     * Stores the real-name auth flag and auth type in the fields. A non-zero code shows the server
     * message and leaves the fields unchanged, and request failures are dropped silently.
     */
    private void initGoodsInfo() {
        //获取是否实名认证type
        ApiClient.getApi()
                .isAuth()
                .subscribe(new Subscriber<BaseResponse<Address>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<Address> AddressInfo) {
                        // Dismisses any progress dialog on arrival, whatever the response code.
                        ProgressUtils.dismiss();
                        if (AddressInfo.getCode() == 0) {
                            is_auth = AddressInfo.getData().getIs_auth();
                            auth_type = AddressInfo.getData().getAuth_type();
                        } else {
                            ShowMessage.showToast(mActivity, AddressInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * Data 1 means the shop application exists and opens LittleShopActivity. Any other value opens
     * the settled-in page, and only when the config gives one. A missing config opens nothing on
     * that path.
     */
    private void ispay() {
        ApiClient.getApi()
                .isApply()
                .subscribe(new Subscriber<isPayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Request failures are dropped, so the tap then opens nothing and shows
                    // nothing.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(isPayBean baseResponse) {
                        // Any progress dialog is dismissed before the page is chosen.
                        ProgressUtils.dismiss();

                        if (baseResponse.getData() == 1) {
                            Intent intent = new Intent(mActivity, LittleShopActivity.class);
                            mActivity.startActivity(intent);
                        } else {
                            String settledIn = mSesson.getBaseConfig() != null ? mSesson.getBaseConfig().getSettledIn() : null;
                            if (settledIn != null) {
                                ShopWebViewActivity.showH5(mActivity, settledIn);
                            }
                        }
                    }
                });
    }

    String finalScanResult;

    /**
     * Code 11002 is the scanner launched by startQrCode. Code 11003 re-enters startQrCode on an OK
     * result. Other codes go straight to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            //解析二维码,得到二维码扫描到的内容
            case 11002:
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK the capture screen is expected to put its text under
                    // qr_scan_result in the extras. A result with no extras would throw here.
                    String scanResult = intent.getExtras().getString("qr_scan_result");
                    // The text is sent to the server and also echoed in a toast.
                    submit(scanResult);
                    ToastUtil.showToast(mActivity, scanResult);
                    Log.e("二维码结果回调", "onActivityResult: " + scanResult);
                }
                break;
            case 11003:
                if (resultCode == Activity.RESULT_OK) {
                    startQrCode();
                }
                break;


        }
        // super runs after the handling, so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, intent);

    }

    private void submit(String encrypt) {
        // The scanned text is sent unchanged as encrypt_order_id to localUse; nothing here parses
        // or checks it.
        Map<String, Object> map = new HashMap<>();
        map.put("encrypt_order_id", encrypt);
        // Shown before the call. Each callback path dismisses it, so it closes on success, on a
        // server error code or on a transport failure.
        ProgressUtils.show(mActivity);
        ApiClient.getApi()
                .localUse(map)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {
                        ProgressUtils.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressUtils.dismiss();

                    }

                    @Override
                    public void onNext(BaseResponse<String> data) {
                        // Success and failure codes both show the server message as a toast.
                        if (data.getCode() == 0) {
                            ProgressUtils.dismiss();
                            ShowMessage.showToast(getActivity(), data.getMsg());
                        } else {
                            ShowMessage.showToast(getActivity(), data.getMsg());
                        }
                        ProgressUtils.dismiss();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Continues the chain started by startQrCode. Trace with neither permission granted: a tap
        // requests storage under 11004. Granting it calls startQrCode, which now requests the
        // camera under 11003. Granting that calls startQrCode again, which launches the scanner. A
        // denial at either step shows a toast naming that permission and stops.
        switch (requestCode) {
            case 11003:
                //判断是否解析二维码需要的权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrCode();
                } else {
                    Toast.makeText(mActivity, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                }
                break;
            case 11004:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrCode();
                } else {
                    Toast.makeText(mActivity, "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_LONG).show();
                }
                break;

        }
        // Passed on to super so the base fragment still receives the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Checks storage first, then camera, returning after each request so only one prompt is
     * pending at a time. The fragment's own requestPermissions and startActivityForResult send the
     * answers to this fragment's callbacks.
     */
    private void startQrCode() {
        // 申请存储和相机权限
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11004);
            return;
        }
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 11003);
            return;
        }
        // Code 11002 ties the scanner's result to the scan case in onActivityResult.
        startActivityForResult(new Intent(mActivity, CaptureActivity.class), 11002);
    }

    private void showCallDialog(String kfphoneHome) {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + kfphoneHome + "？");
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call, so no call permission is needed. NEW_TASK starts it in its own task.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + "010-12345678"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Button views exist only after show(); getButton returns null before that, which is why
        // the colors are set afterward.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(Color.BLACK);
    }
}
