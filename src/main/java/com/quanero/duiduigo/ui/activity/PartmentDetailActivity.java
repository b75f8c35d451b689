/*
 * Shows the details of one Partment passed in through the launching Intent: its title, an image
 * carousel, price, digest, move-in time, address and remarks, and it handles taps on back,
 * contact, message and address. initViews reads the extra first, and every later init step and
 * click handler works from that same partment field. Contact asks to dial the contact number from
 * the session's BaseConfig. Message needs a logged-in user and a loaded UserInfo, fetching it from
 * the API when none is cached, before showing a ReqFeedbackDialog. Address opens a map app chooser
 * for the address text.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.stetho.common.ArrayListAccumulator;
import com.ralvonia.ui.widget.banner.AdsLooper;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.Partment;
import com.quanero.duiduigo.model.UserInfo;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.views.ReqFeedbackDialog;

import java.util.List;

import rx.Subscriber;

public class PartmentDetailActivity extends BaseActivity {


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
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.ownerTv)
    TextView ownerTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.inTimeTv)
    TextView inTimeTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.moreMoneyTv)
    TextView moreMoneyTv;
    @BindView(R.id.contactBtn)
    TextView contactBtn;
    @BindView(R.id.messageBtn)
    TextView messageBtn;

    /**
     * Set once in handleIntent; initTitleBar, initBanner and initInfo dereference it without a
     * check, while showMap and the message branch return early when it is null.
     */
    private Partment partment;

    /**
     * The extra key "partment" must match the one handleIntent reads back with
     * getSerializableExtra, or the detail screen starts with no data.
     */
    public static void startPartmentDetailActivity(Context context,Partment partment){
        Intent intent = new Intent(context, PartmentDetailActivity.class);
        intent.putExtra("partment",partment);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partment_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // handleIntent has to run first because the three init calls after it all read the
        // partment field it sets.
        handleIntent();
        initTitleBar();
        initBanner();
        initInfo();
    }

    private void initInfo() {
        // An empty or null amount leaves priceTv with its layout text; otherwise the last two
        // characters are drawn black at 0.9 size. For a 6-character amount the spans cover indices
        // 4 to 6. A one-character amount is styled in full, as the start index is clamped at 0.
        String cost_amount = partment.getCost_amount();
        if(!TextUtils.isEmpty(cost_amount)){
            SpannableString spannableString = new SpannableString(cost_amount);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black))
                    , Math.max(0, cost_amount.length() - 2), cost_amount.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.9f),
                    Math.max(0, cost_amount.length() - 2), cost_amount.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceTv.setText(spannableString);
        }
        descTv.setText(partment.getDigest());
        inTimeTv.setText("入住时间   |   "+partment.getWork_time());
        addressTv.setText(partment.getAddress());
        moreMoneyTv.setText(partment.getRemarks());
    }

    private void handleIntent() {
        // Yields null when the extra is absent or was stored under another key; callers must
        // supply it, since the init steps dereference the result.
        partment = (Partment) getIntent().getSerializableExtra("partment");
    }

    private void initTitleBar() {
        titleTV.setText(partment.getTitle());
    }

    /**
     * 广告轮播
     */
    private void initBanner() {
        // Tapping a carousel image opens PhotoShowActivity with that image's URI, which is the URL
        // copied in from getImgs below.
        banner.setOnGalleryClickListener(adsEntity -> PhotoShowActivity.startPhotoShowActivity(PartmentDetailActivity.this,adsEntity.getUri()));
        // Each picture is loaded by Glide with the default image as placeholder and
        // center-cropped; using the application context ties the load to the app's lifecycle
        // instead of this activity's.
        banner.setAdsLooperPicLoadListener((picUrl, imageView) -> Glide.with(getApplicationContext()).setDefaultRequestOptions(
                new RequestOptions().placeholder(R.mipmap.default_img).centerCrop()).load(picUrl).into(imageView));
        List<String> imgs = partment.getImgs();
        // A null or empty image list leaves the banner without data; otherwise each URL becomes
        // one AdsEntity, keeping the list's order, so three URLs give three slides.
        if (imgs != null && imgs.size() > 0) {
            List<AdsLooper.AdsEntity> datas = new ArrayListAccumulator<>();
            for (String url : imgs) {
                AdsLooper.AdsEntity adsEntity = new AdsLooper.AdsEntity();
                adsEntity.setUri(url);
                datas.add(adsEntity);
            }
            banner.setDatas(datas);
        }
    }

    @OnClick({R.id.backIV, R.id.contactBtn, R.id.messageBtn, R.id.addressLl})
    public void onClick(View view) {
        // Read once before the switch; the contact branch and the message branch both depend on it
        // and do nothing when it is null.
        BaseConfig baseConfig = mSession.getBaseConfig();
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.addressLl:
                showMap();
                break;
            case R.id.messageBtn:
                // The checks run in order: with no UserLogin the login screen opens and the tap
                // ends there; a null partment or BaseConfig then ends it silently.
                UserLogin userLogin = mSession.getUserLogin();
                UserInfo userInfo = mSession.getUserInfo();
                if(userLogin == null){
                    LoginActivity.startLoginActivity(this);
                    return;
                }
                if(partment == null){
                    return;
                }

                if(baseConfig == null){
                    return;
                }
                // With no cached UserInfo the profile is requested first; onNext stores it in the
                // session and then shows the dialog, while onError and onCompleted do nothing, so
                // a failed request shows no dialog.
                if(userInfo == null){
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
                                public void onNext(UserInfo info) {
                                    Session.getSession().setUserInfo(info);
                                    // showDialog uses none of its arguments, so only the moment of
                                    // the call matters here, after the fetched info is in the
                                    // session.
                                    showDialog(baseConfig, userLogin, userInfo);
                                }
                            });
                }else {
                    showDialog(baseConfig, userLogin, userInfo);
                }
                break;
            case R.id.contactBtn:
                if(baseConfig != null){
                    showCallDialog(baseConfig.getContact());
                }
                break;
        }
    }

    /**
     * Shows the ReqFeedbackDialog built by note for this activity; the three parameters are not
     * read.
     */
    private void showDialog(BaseConfig baseConfig, UserLogin userLogin, UserInfo userInfo) {
        ReqFeedbackDialog.note(this).show();
    }

    /**
     * Asks for confirmation before dialing num; the positive button opens the dialer with the
     * number filled in, and the negative button only closes the dialog.
     */
    private void showCallDialog(String num) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("联系客服")
                .setMessage("拨打这个号码" + num + "？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // ACTION_DIAL only opens the dialer with the tel: URI filled in, so the user
                    // still places the call; for num "12345" the URI is "tel:12345".
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .create();
        alertDialog.show();
        // getButton is called after show() because the dialog builds its buttons when shown;
        // calling it earlier could return null and the setTextColor calls would throw.
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(Color.BLUE);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(Color.BLACK);
    }

    public void showMap() {
        if(partment == null){
            return;
        }
        // The geo:0,0?q= form asks a map app to search for the query text; Uri.encode escapes
        // spaces and non-ASCII characters, so "A B" becomes "A%20B".
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(partment.getAddress()));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW);
        // The chooser wraps mapIntent, whose geo data is set on the next line before anything is
        // started.
        Intent createChooser = Intent.createChooser(mapIntent, "请选择地图软件");
        mapIntent.setData(gmmIntentUri);
        // Resolution is checked on mapIntent rather than the chooser, because a chooser intent
        // always resolves; with no map app installed the tap does nothing.
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(createChooser);
        }
    }
}
