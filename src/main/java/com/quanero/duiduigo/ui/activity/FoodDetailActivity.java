/*
 * Shows one local food venue in detail. The caller passes a LocalFeature: its id drives a foodInfo
 * request and its name becomes the title. initViews sets up the banner, comment list and
 * pull-to-refresh first, then fetches, and each reply fills the banner, stars, price, hours,
 * address and comments. Taps open a map search, a dialer prompt for the contact number from the
 * session config, or, for a logged-in user with loaded data, a feedback dialog after making sure
 * user info is cached.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.banner.AdsLooper;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.FoodComment;
import com.quanero.duiduigo.model.FoodInfo;
import com.quanero.duiduigo.model.LocalFeature;
import com.quanero.duiduigo.model.UserInfo;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.FoodCommentListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.ReqFeedbackDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class FoodDetailActivity extends BaseActivity {

    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;

    @BindView(R.id.banner)
    AdsLooper banner;
    @BindView(R.id.messageBtn)
    TextView messageBtn;
    @BindView(R.id.contactBtn)
    TextView contactBtn;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.startRb)
    AppCompatRatingBar startRb;
    @BindView(R.id.costAmountTv)
    TextView costAmountTv;
    @BindView(R.id.recommendFoodTv)
    TextView recommendFoodTv;
    @BindView(R.id.businessHoursTv)
    TextView businessHoursTv;
    @BindView(R.id.adderssTv)
    TextView adderssTv;
    @BindView(R.id.addressLl)
    LinearLayout addressLl;
    @BindView(R.id.commentRlv)
    RecyclerView commentRlv;
    /**
     * Venue passed in by the starter. It is read once from the intent, and the title bar and the
     * request id both read it without a null check.
     */
    private LocalFeature localFeature;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.backTV)
    TextView backTV;
    /**
     * Last reply from foodInfo, possibly null; the message button returns early while it is null.
     */
    private FoodInfo mFoodInfo;
    private FoodCommentListAdapter foodCommentListAdapter;

    /**
     * The venue travels as a Serializable extra under "localfeature", the same key handleIntent
     * reads back.
     */
    public static void startFoodDetailActivity(Context context, LocalFeature localFeature) {
        Intent intent = new Intent(context, FoodDetailActivity.class);
        intent.putExtra("localfeature", localFeature);
        context.startActivity(intent);
    }

    /**
     * Order matters. handleIntent must run before initTitleBar and getDataFromServer, which both
     * read localFeature. The adapter and banner listeners must also exist before a reply arrives
     * and calls setDatas on them.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        handleIntent();
        initTitleBar();
        initBanner();
        initInfo();
        initBusenissHours();
        initCommentList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        // A pull re-sends the request with the same venue id, so fresh data replaces the views in
        // place.
        mallSRL.setOnRefreshListener(refreshLayout -> {
            getDataFromServer();
        });
    }

    private void initCommentList() {
        // Starts with no data; comments are supplied later by setCommentList.
        foodCommentListAdapter = new FoodCommentListAdapter(this, R.layout.item_foods_comment, null);
        commentRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentRlv.setAdapter(foodCommentListAdapter);
    }

    private void initInfo() {
        // The star count is a placeholder until setInfoData replaces it with the venue's start
        // level.
        startRb.setNumStars(2);
    }

    private void initBusenissHours() {

    }

    private void initBanner() {
        // Glide loads each banner image with centre crop and a default picture while loading. It
        // uses the application context, so loads follow the application lifecycle rather than this
        // activity's.
        banner.setAdsLooperPicLoadListener((imageUrl, imageView) -> Glide.with(getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.default_img))
                .load(imageUrl).into(imageView));
        // Tapping a banner image opens PhotoShowActivity with that image's URI.
        banner.setOnGalleryClickListener(adsEntity -> PhotoShowActivity.startPhotoShowActivity(FoodDetailActivity.this,adsEntity.getUri()));
    }

    private void handleIntent() {
        Intent intent = getIntent();
        localFeature = (LocalFeature) intent.getSerializableExtra("localfeature");
    }

    private void initTitleBar() {
        titleTV.setText(localFeature.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foods_detail;
    }

    private void getDataFromServer() {
        Map<String, Object> paramsMap = new HashMap<>();
        // The venue id is the only parameter, and ApiClient::map unwraps the reply before onNext
        // sees it.
        paramsMap.put("id", localFeature.getId());
        ApiClient.getApi()
                .foodInfo(paramsMap)
                .map(ApiClient::map)
                .subscribe(new Subscriber<FoodInfo>() {
                    // The refresh spinner stops on completion and on error; a failed request also
                    // shows a short message.
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        Toast.makeText(FoodDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FoodInfo foodInfo) {
                        // The reply is stored even when null, so a null reply clears mFoodInfo and
                        // the message button stops again. Only a non-null reply refreshes the
                        // views.
                        mFoodInfo = foodInfo;
                        if (foodInfo != null) {
                            setBannerData(foodInfo);
                            setInfoData(foodInfo);
                            setBusenissHoursData(foodInfo);
                            setCommentList(foodInfo);
                        }
                    }
                });
    }

    private void setCommentList(FoodInfo foodInfo) {
        List<FoodComment> commentList = foodInfo.getComment_list();
        foodCommentListAdapter.setDatas(commentList);
    }

    private void setBusenissHoursData(FoodInfo foodInfo) {
        String busenissHours = foodInfo.getWork_time();
        String address = foodInfo.getAddress();
        businessHoursTv.setText("营业时间   |   " + busenissHours);
        adderssTv.setText(address);

    }

    private void setInfoData(FoodInfo foodInfo) {
        String name = foodInfo.getName();
        String foodRecommend = foodInfo.getFood_type_str();
        int costAmount = foodInfo.getCost_amount();
        int start = foodInfo.getStart_level();
        // setNumStars sets how many stars are drawn, so a start level of 4 shows four stars.
        startRb.setNumStars(start);
        // The integer cost is turned into a string for StringUtils.formatPriceWithPrefix, and a
        // per-person suffix is appended.
        costAmountTv.setText(StringUtils.formatPriceWithPrefix(costAmount + "") + "/人");
        nameTv.setText(name);
        recommendFoodTv.setText("店内推荐：" + foodRecommend);
    }


    private void setBannerData(FoodInfo foodInfo) {
        List<String> imgs = foodInfo.getImgs();
        List<AdsLooper.AdsEntity> looperList = new ArrayList<>();
        // Adds one banner entry per image URL, in server order; imgs must be non-null for this
        // loop.
        for (String url : imgs) {
            AdsLooper.AdsEntity adsEntity = new AdsLooper.AdsEntity();
            adsEntity.setUri(url);

            looperList.add(adsEntity);
        }
        banner.setDatas(looperList);
    }

    @OnClick({R.id.backIV, R.id.addressLl, R.id.contactBtn, R.id.messageBtn})
    public void onClick(View view) {
        // The config is read once per click. A null config makes the contact button do nothing and
        // stops the message flow.
        BaseConfig baseConfig = mSession.getBaseConfig();
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.addressLl:
                showMap();

                break;
            case R.id.contactBtn:
                if (baseConfig != null) {
                    showCallDialog(baseConfig.getContact());
                }
                break;
            case R.id.messageBtn:
                UserLogin userLogin = mSession.getUserLogin();
                UserInfo userInfo = mSession.getUserInfo();
                // Checks run in order. A user who is not logged in is sent to login and the flow
                // stops. Missing food info or config stops quietly, and only then is the dialog
                // shown.
                if (userLogin == null) {
                    LoginActivity.startLoginActivity(this);
                    return;
                }
                if (mFoodInfo == null) {
                    return;
                }

                if(baseConfig==null)
                {
                    return;
                }

                // Missing user info is fetched first and saved to the session so later taps skip
                // the request. If the fetch fails, nothing is shown.
                if(userInfo == null)
                {
                    ApiClient.getApi()
                            .userInfo()
                            .map(ApiClient::map)
                            .subscribe(new Subscriber<UserInfo>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(UserInfo userInfo) {
                                    Session.getSession().setUserInfo(userInfo);
                                    showDialog(baseConfig ,userLogin,userInfo);
                                }
                            });

                }else{
                    showDialog(baseConfig ,userLogin,userInfo);
                }



                break;


        }
    }

    private void showDialog(BaseConfig baseConfig,UserLogin userLogin,UserInfo userInfo) {
        ReqFeedbackDialog.note(this).show();
    }

    /**
     * Asks before dialling. Confirming opens the phone's dialer with the number filled in via
     * ACTION_DIAL, which does not place the call itself.
     */
    private void showCallDialog(String tel) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("联系客服")
                .setMessage("拨打这个号码" + tel + "？")
                .setPositiveButton("确定", (dialog, id) -> {
                    Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialIntent);
                })
                .setNegativeButton("取消", null)
                .create();

        alertDialog.show();
        // Button colours are set after show(), because the dialog's buttons exist only once it is
        // shown.
        alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

    }
    /**
     * Builds a geo URI with 0,0 coordinates and the encoded venue address as the query, so map
     * apps search for the address, and offers them through a chooser.
     */
    public void showMap() {
        if (localFeature == null) {
            return;
        }
        Uri mapUri = Uri.parse("geo:0,0?q=" + Uri.encode(localFeature.getAddress()));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW);
        Intent chooser = Intent.createChooser(mapIntent, "请选择地图软件");

        mapIntent.setData(mapUri);
        // The chooser starts only if some installed app handles the geo view intent; otherwise the
        // tap does nothing.
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(chooser);
        }
    }
}
