/*
 * Shows the detail page for one local feature passed in through the intent. It loads that
 * feature's record from the server by id and fills a banner, an info block, hours and address, and
 * a list of goods from it. initViews runs its setup steps in a fixed order: it reads the intent
 * first because the title and every request need its id, then configures the views, then sends the
 * first request. Pull to refresh repeats that same request. The last successful response is kept
 * in specialtlyDetail, which the click handler reads for the map and the message button.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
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

import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvonia.ui.widget.banner.AdsLooper;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.LocalFeature;
import com.quanero.duiduigo.model.SpecialtlyDetail;
import com.quanero.duiduigo.model.SpecialtlyGoods;
import com.quanero.duiduigo.model.UserInfo;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.SpecialGoodsListAdapter;
import com.quanero.duiduigo.utils.SmartRefreshLayoutUtils;
import com.quanero.duiduigo.views.decoration.SpacesItemDecoration;
import com.quanero.duiduigo.views.ReqFeedbackDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SpecialtlyDetailActivity extends BaseActivity {


    /**
     * Entry point for this screen. The LocalFeature is put under the "localfeature" key, the same
     * key handleIntent reads back, so the two must stay in step; handleIntent reads it as a
     * Serializable.
     */
    public static void startFoodDetailActivity(Context context, LocalFeature localFeature) {
        Intent intent = new Intent(context, SpecialtlyDetailActivity.class);
        intent.putExtra("localfeature", localFeature);
        context.startActivity(intent);
    }

    @BindView(R.id.startRb)
    AppCompatRatingBar startRb;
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
    @BindView(R.id.banner)
    AdsLooper banner;
    @BindView(R.id.goodsRlv)
    RecyclerView goodsRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.nameTv)
    TextView nameTv;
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
    @BindView(R.id.contactBtn)
    TextView contactBtn;
    @BindView(R.id.messageBtn)
    TextView messageBtn;

    /**
     * Read once from the intent. The title and every request dereference it, so it must be
     * non-null after handleIntent.
     */
    private LocalFeature localFeature;
    /**
     * Last response received. It is null until the first request succeeds, and it is set back to
     * null when a response arrives empty, which turns the map and message actions into no-ops.
     */
    private SpecialtlyDetail specialtlyDetail;
    private SpecialGoodsListAdapter specialGoodsListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_specialty_detail;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        handleIntent();
        initTitleBar();
        initBanner();
        initInfo();
        initBusenissHours();
        initSpecialGoodsList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        // A pull to refresh repeats the same request. The refresh indicator is ended from
        // onCompleted or onError.
        mallSRL.setOnRefreshListener(refreshLayout -> getDataFromServer());
    }

    private void initSpecialGoodsList() {
        // Starts with no data; setSpecialGoodsList supplies the rows once a response arrives.
        specialGoodsListAdapter = new SpecialGoodsListAdapter(this, R.layout.item_special_goods, null);
        goodsRlv.setLayoutManager(new LinearLayoutManager(this));
        // Rows are spaced by the value DensityUtil.dip2px returns for 10, drawn in the app
        // background color.
        goodsRlv.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dip2px(this, 10), getResources().getColor(R.color.app_color_bg)));
        goodsRlv.setAdapter(specialGoodsListAdapter);
        specialGoodsListAdapter.setOnItemClickListener((parent, view, holder, position, item) -> {
            // The adapter hands the item back as an Object, so it is cast to the list's element
            // type before its id is used to open the goods detail.
            SpecialtlyGoods specialtlyGoods = (SpecialtlyGoods) item;
            GoodsDetailActivity.startGoodsDetailActivity(this, specialtlyGoods.getId());
        });
    }

    private void initBusenissHours() {

    }

    private void initInfo() {
        // Placeholder star count until setInfoData replaces it with the star level from the
        // response.
        startRb.setNumStars(2);
    }

    private void initBanner() {
        banner.setAdsLooperPicLoadListener((url, imageView) -> {
            // Each banner image is loaded through Glide with the application context, cropped to
            // fill its view, and shows the default image until the download finishes.
            Glide.with(getApplicationContext())
                    .setDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.default_img))
                    .load(url)
                    .into(imageView);
        });
        // Tapping an image opens PhotoShowActivity with the URI of the tapped entity.
        banner.setOnGalleryClickListener(entity ->
                PhotoShowActivity.startPhotoShowActivity(this, entity.getUri()));
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // Returns null if the activity was started without the extra, in which case initTitleBar
        // fails at the next step.
        localFeature = (LocalFeature) intent.getSerializableExtra("localfeature");
    }

    private void initTitleBar() {
        titleTV.setText(localFeature.getName());
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        // The feature id is the only request parameter, and the same request serves both the first
        // load and pull to refresh.
        params.put("id", localFeature.getId());
        ApiClient.getApi().specInfo(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<SpecialtlyDetail>() {
                    @Override
                    public void onCompleted() {
                        // Only reached on success. A failed request ends the refresh indicator
                        // in onError.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        // Besides the toast, the views keep whatever the last successful response
                        // put there.
                        Toast.makeText(SpecialtlyDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SpecialtlyDetail foodDetail) {
                        // Stored before the null check, so an empty response also clears the
                        // previous detail.
                        specialtlyDetail = foodDetail;
                        if (foodDetail == null)
                            return;
                        // Each setter reads only its own fields of the response and writes only
                        // its own views, so their order does not matter.
                        setBannerData(foodDetail);
                        setInfoData(foodDetail);
                        setBusenissHoursData(foodDetail);
                        setSpecialGoodsList(foodDetail);
                    }
                });
    }

    private void setSpecialGoodsList(SpecialtlyDetail foodDetail) {
        List<SpecialtlyGoods> list = foodDetail.getGoods_list();
        specialGoodsListAdapter.setDatas(list);
    }

    private void setBusenissHoursData(SpecialtlyDetail foodDetail) {
        String businessHours = foodDetail.getWork_time();
        String address = foodDetail.getAddress();
        // Example: a work time of "9:00-21:00" shows as "营业时间   |   9:00-21:00"; a null work time
        // is concatenated as the text "null".
        businessHoursTv.setText("营业时间" + "   |   " + businessHours);
        adderssTv.setText(address);
    }

    private void setInfoData(SpecialtlyDetail foodDetail) {
        String name = foodDetail.getName();
        String supplyTypeLables = foodDetail.getFood_type_str();
        int cost_amount = foodDetail.getCost_amount();
        int start_level = foodDetail.getStart_level();
        // The star level from the server becomes the number of stars the bar shows, replacing the
        // 2 set by initInfo.
        startRb.setNumStars(start_level);
        // The int cost is turned into a string before formatting, e.g. 50 becomes "50", and "/人"
        // is appended to whatever formatPriceWithPrefix returns.
        costAmountTv.setText(StringUtils.formatPriceWithPrefix("" + cost_amount) + "/人");
        nameTv.setText(name);
        recommendFoodTv.setText("店内推荐：" + supplyTypeLables);
    }

    private void setBannerData(SpecialtlyDetail foodDetail) {
        List<String> imgs = foodDetail.getImgs();
        List<AdsLooper.AdsEntity> list = new ArrayList<>();
        // Builds one banner entity per image URL, in the order the server sent them; an empty list
        // gives the banner no entities.
        for (String str : imgs) {
            AdsLooper.AdsEntity entity = new AdsLooper.AdsEntity();
            entity.setUri(str);
            list.add(entity);
        }

        banner.setDatas(list);
    }

    /**
     * Does nothing until a detail has loaded, since the address comes from the response.
     */
    public void showMap() {
        if (specialtlyDetail == null)
            return;
        // A geo URI with 0,0 coordinates and a q parameter asks a map app to search for the
        // address rather than show a point. Uri.encode escapes spaces and non-ASCII characters so
        // the address survives as one query value.
        Uri geoLocation = Uri.parse("geo:0,0?q=" + Uri.encode(specialtlyDetail.getAddress()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Intent chooser = Intent.createChooser(intent, "请选择地图软件");
        intent.setData(geoLocation);
        // The chooser is started only when some installed app can handle the view intent, so on a
        // device with no map app the tap does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(chooser);
        }
    }


    @OnClick({R.id.backIV, R.id.addressLl, R.id.contactBtn, R.id.messageBtn})
    public void onClick(View view) {
        // Read from the session on every click, so a config that arrived after this screen opened
        // is still used.
        BaseConfig baseConfig = mSession.getBaseConfig();
        UserLogin userLogin;
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.addressLl:
                showMap();
                break;
            case R.id.contactBtn:
                // Without a loaded base config there is no contact number, so the tap is ignored.
                if (baseConfig == null)
                    return;
                showCallDialog(baseConfig.getContact());
                break;
            case R.id.messageBtn:
                userLogin = mSession.getUserLogin();
                UserInfo userInfo = mSession.getUserInfo();
                // Login is checked before anything else, so a logged-out user is sent to the login
                // screen even while the detail is still loading.
                if (userLogin == null) {
                    LoginActivity.startLoginActivity(this);
                    return;
                }

                if (specialtlyDetail == null)
                    return;
                if (baseConfig == null)
                    return;
                // Without cached user info, the info is fetched first and stored in the session so
                // later taps skip the request. If the fetch fails, onError does nothing and no
                // dialog appears.
                if (userInfo == null) {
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
                                    showDialog(baseConfig, userLogin, userInfo);
                                }
                            });
                } else {
                    showDialog(baseConfig, userLogin, userInfo);
                }
                break;
        }
    }


    private void showDialog(BaseConfig baseConfig, UserLogin userLogin, UserInfo userInfo) {
        ReqFeedbackDialog.note(this).show();
    }

    private void showCallDialog(final String tel) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + tel + "？");

        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            // ACTION_DIAL only opens the dialer with the number filled in, so the user still has
            // to press call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();

        // getButton returns the buttons only after the dialog has been shown, so the colors must
        // be set after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

    }

}
