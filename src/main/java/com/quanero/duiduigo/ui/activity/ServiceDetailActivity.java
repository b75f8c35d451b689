/*
 * Shows the detail screen for one service. The caller passes a service id in the launch intent.
 * The screen requests that service's info once from initViews and fills a picture banner, price,
 * purchase count, title, summary, provider block and a list of deal cases from the reply.
 * currentServiceInfo holds the last reply and is shared with the collect toggle, which reads its
 * is_collect flag to choose between the cancel and collect requests and writes the new flag back
 * on success. The contact button shows a dial dialog with the number from the session's base
 * config, fetching and caching that config first when the session has none.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import cn.ralvonia.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.ralvonia.ui.widget.banner.AdsLooper;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.BaseConfig;
import com.quanero.duiduigo.model.CollectBean;
import com.quanero.duiduigo.model.Provider;
import com.quanero.duiduigo.model.ProviderCase;
import com.quanero.duiduigo.model.ServiceInfo;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.DealCaseListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ServiceDetailActivity extends BaseActivity {
    @BindView(R.id.banner_detail)
    AdsLooper bannerDetail;

    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_order)
    TextView tvOrder;

    @BindView(R.id.iv_provider)
    ImageView ivProvider;
    @BindView(R.id.tv_provider_name)
    TextView tvProviderName;
    @BindView(R.id.providerDescTv)
    TextView providerDescTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.contentRlv)
    RecyclerView contentRlv;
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Service id read from the launch intent's "id" extra, or 0 when the extra is missing; collect
     * sends it to the server as service_id.
     */
    private int id;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.dealCountTv)
    TextView dealCountTv;
    @BindView(R.id.collectIconIv)
    ImageView collectIconIv;
    @BindView(R.id.serviceNameTv)
    TextView serviceNameTv;
    @BindView(R.id.serviceDescTv)
    TextView serviceDescTv;

    /**
     * Last reply from the service info request. It is null before the reply arrives and after a
     * null reply, and collect does nothing while it is null. After each successful toggle its
     * is_collect flag is kept in step with the collect icon.
     */
    private ServiceInfo currentServiceInfo;

    /**
     * Puts the id under the "id" key, which is the key handleIntent and getDataFromServer read
     * back.
     */
    public static void startServiceDetailActivity(Context context, int serviceId) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra("id", serviceId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // handleIntent runs first so id is set before any click can reach collect. The banner
        // listeners are installed before the request, so they are in place when the reply fills
        // the banner.
        handleIntent();

        initTitleBar();
        initBanner();
        getDataFromServer();
    }


    private void handleIntent() {
        Intent intent = getIntent();
        // A missing extra yields 0.
        id = intent.getIntExtra("id", 0);
    }

    private void initBanner() {
        bannerDetail.setAdsLooperPicLoadListener(new AdsLooper.AdsLooperPicLoadListener() {
            @Override
            public void onAdsLooperPicLoad(String uri, ImageView ivPic) {
                // The banner may ask for a picture after the screen has started finishing; loading
                // is skipped from then on.
                if (isFinishing()) {
                    return;
                }
                // Each banner picture is center-cropped without animation, and the middle default
                // image shows both while loading and when loading fails.
                Glide.with(ServiceDetailActivity.this)
                     .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).dontAnimate().centerCrop()
                             .error(R.mipmap.default_image_middle))
                     .load(uri)
                     .into(ivPic);
            }
        });

        // Tapping a banner picture opens PhotoShowActivity with that picture's uri under the "url"
        // extra.
        bannerDetail.setOnGalleryClickListener(entity -> {
            startActivity(new Intent(ServiceDetailActivity.this, PhotoShowActivity.class).putExtra("url", entity.getUri()));
        });
    }

    /**
     * Banner entries, rebuilt from each reply's image list; they are cleared first so a later
     * reply replaces the earlier entries instead of appending to them.
     */
    private List<AdsLooper.AdsEntity> adsEntities = new ArrayList<>();

    private void getDataFromServer() {
        // Reads the same "id" extra as handleIntent, so the info request and the collect requests
        // refer to the same service.
        int intExtra = getIntent().getIntExtra("id", 0);
        Map<String, Object> map = new HashMap<>();
        map.put("id", intExtra);

        // ApiClient::map turns the raw reply into a ServiceInfo before onNext. onCompleted and
        // onError are empty, so a failed request leaves every view with its layout defaults.
        ApiClient.getApi()
                 .serviceInfo(map)
                 .map(ApiClient::map)
                 .subscribe(new Subscriber<ServiceInfo>() {
                     @Override public void onCompleted() {

                     }

                     @Override public void onError(Throwable e) {

                     }

                     @Override public void onNext(ServiceInfo serviceInfo) {
                         // Stored before the null check, so a null reply also resets the stored
                         // info to null, which makes collect do nothing.
                         currentServiceInfo = serviceInfo;
                         if (serviceInfo == null) {
                             return;
                         }
                         List<String> imgs = serviceInfo.getImgs();

                         adsEntities.clear();
                         // With no image list, the banner keeps whatever it already showed. An
                         // empty list still reaches setDatas, which receives no entries.
                         if (imgs != null) {
                             for (String img : imgs) {
                                 AdsLooper.AdsEntity adsEntity = new AdsLooper.AdsEntity();
                                 adsEntity.setUri(img);
                                 adsEntities.add(adsEntity);
                             }

                             bannerDetail.setDatas(adsEntities);
                         }

                         String price = serviceInfo.getPrice();

                         priceTv.setText(StringUtils.formatPriceWithPrefix(price));
                         // The count is followed by a fixed suffix; for example, a count of 12
                         // shows as 12人已购买.
                         dealCountTv.setText(serviceInfo.getBuy_number() + "人已购买");

                         int is_collect = serviceInfo.getIs_collect();
                         //1是收藏 0表示取消收藏
                         initCollectStatus(is_collect);

                         serviceNameTv.setText(serviceInfo.getTitle());
                         serviceDescTv.setText(serviceInfo.getDigest());

                         // The provider block reuses the service's cover image, with the default
                         // image as placeholder, while the name and description come from the
                         // provider fields of the same reply.
                         Glide.with(ServiceDetailActivity.this)
                              .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_img).centerCrop())
                              .load(serviceInfo.getCover())
                              .into(ivProvider);
                         tvProviderName.setText(serviceInfo.getS_p_name());
                         providerDescTv.setText(serviceInfo.getProvider_digest());

                         // A new layout manager and adapter are made on every reply, so a later
                         // reply replaces the whole case list.
                         contentRlv.setLayoutManager(new LinearLayoutManager(ServiceDetailActivity.this));
                         DealCaseListAdapter dealCaseListAdapter =
                                 new DealCaseListAdapter(ServiceDetailActivity.this, R.layout.item_deal_case, serviceInfo.getCase_list());
                         contentRlv.setAdapter(dealCaseListAdapter);

                         // The item is cast to ProviderCase to match the case list given to the
                         // adapter; tapping a case opens its url in WebViewActivity.
                         dealCaseListAdapter.setOnItemClickListener((adapter, itemView, holder, position, item) -> {
                             ProviderCase providerCase = (ProviderCase) item;
                             WebViewActivity.showH5(ServiceDetailActivity.this, providerCase.getUrl());
                         });
                     }
                 });
    }

    /**
     * Chooses the icon from the flag alone: 1 shows the collected icon, and 0 or any other value
     * shows the uncollected one. It serves both the first reply and each successful toggle.
     */
    private void initCollectStatus(int collectStatus) {
        //1是收藏 0表示取消收藏
        @DrawableRes int collectedEvent = collectStatus == 1 ? R.mipmap.icon_collected : R.mipmap.icon_uncollected;
        collectIconIv.setImageResource(collectedEvent);
    }

    /**
     * Makes the title bar and status bar strip transparent and sets a black back arrow. It then
     * makes the system status bar fully transparent (alpha 0) so the content, including the
     * banner, draws beneath it.
     */
    private void initTitleBar() {
        titlebarLl.setBackgroundResource(R.color.transparent);
        backIV.setImageResource(R.mipmap.icon_back_black);
        statusBar.setBackgroundResource(R.color.transparent);

        statusBar.getLayoutParams().height = DensityUtil.getStatusBarHeight(this) / 3;
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    /**
     * Handles taps by view id: back finishes the screen, contact shows the dial dialog, and the
     * collect icon toggles the collect state.
     */
    @OnClick({R.id.tv_contact, R.id.tv_order, R.id.collectIconIv, R.id.backIV, R.id.providerLl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.tv_contact:

                // Uses the session's cached config when there is one. Otherwise it fetches the
                // config, stores it in the session so later taps skip the request, and shows the
                // dialog with the fetched contact.
                BaseConfig baseConfig = mSession.getBaseConfig();

                if (baseConfig != null) {
                    String contact = baseConfig.getContact();
                    showCallDialog(contact);
                } else {
                    ApiClient.getApi().baseConfig().subscribe(new Subscriber<BaseResponse<BaseConfig>>() {
                        @Override public void onCompleted() {

                        }

                        @Override public void onError(Throwable e) {

                        }

                        @Override public void onNext(BaseResponse<BaseConfig> baseConfigBaseResponse) {
                            BaseConfig data = baseConfigBaseResponse.getData();
                            mSession.setBaseConfig(data);

                            String contact = data.getContact();
                            showCallDialog(contact);
                        }
                    });
                }
                break;
            case R.id.tv_order:
                Provider provider = new Provider();
                break;
            case R.id.collectIconIv: //收藏
                collect();
                break;
        }
    }

    /**
     * Confirming opens the dialer with the number filled in through a tel: uri; it does not place
     * the call. Cancel only closes the dialog.
     */
    private void showCallDialog(String contact) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setTitle("联系客服");
        dialog.setMessage("拨打这个号码" + contact + "？");

        dialog.setPositiveButton("确定", (dialogInterface, i) -> {

            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });

        dialog.setNegativeButton("取消", null);

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

        // getButton returns the buttons only once show has built the dialog, which is why the
        // colours are set after show.
        Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnPositive.setTextColor(Color.BLUE);

        Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnNegative.setTextColor(Color.BLACK);

    }

    /**
     * Needs a logged-in user; without one it opens login and sends nothing. It also returns until
     * a service info reply has been stored. The stored is_collect flag picks the request: 1 sends
     * cancelCollect, and any other value sends collect. Both send the service id under service_id.
     */
    private void collect() {
        if (mSession.getUserLogin() == null) {
            LoginActivity.startLoginActivity(this);
            return;
        }

        if (currentServiceInfo == null) {
            return;
        }

        int is_collect = currentServiceInfo.getIs_collect();
        Map<String, Object> map = new HashMap<>();
        map.put("service_id", id);

        // Disabled while a request is in flight so repeat taps cannot send overlapping requests;
        // re-enabled in onCompleted or onError.
        collectIconIv.setEnabled(false);
        if (is_collect == 1) { //取消收藏
            ApiClient.getApi().cancelCollect(map).subscribe(new Subscriber<CollectBean>() {
                @Override public void onCompleted() {
                    collectIconIv.setEnabled(true);
                }

                @Override public void onError(Throwable e) {
                    collectIconIv.setEnabled(true);
                    ShowMessage.showToast(ServiceDetailActivity.this, e.getMessage());
                }

                @Override public void onNext(CollectBean collectBean) {
                    if (collectBean != null) {
                        int code = collectBean.getCode();
                        String msg = collectBean.getMsg();
                        ShowMessage.showToast(ServiceDetailActivity.this, msg);

                        // Only code 0 counts as success; then the icon and the stored flag both
                        // switch to uncollected. Any other code leaves both unchanged, but the
                        // server message is still shown.
                        if (code == 0) {
                            initCollectStatus(0);

                            currentServiceInfo.setIs_collect(0);
                        }
                    }
                }
            });
        } else {
            ApiClient.getApi().collect(map).subscribe(new Subscriber<CollectBean>() {
                @Override public void onCompleted() {
                    collectIconIv.setEnabled(true);
                }

                @Override public void onError(Throwable e) {
                    collectIconIv.setEnabled(true);
                    ShowMessage.showToast(ServiceDetailActivity.this, e.getMessage());
                }

                @Override public void onNext(CollectBean collectBean) {
                    if (collectBean != null) {
                        int code = collectBean.getCode();
                        String msg = collectBean.getMsg();

                        ShowMessage.showToast(ServiceDetailActivity.this, msg);

                        // Mirrors the cancel branch: on code 0 the icon and the stored flag become
                        // collected, so the next tap sends cancelCollect.
                        if (code == 0) {
                            initCollectStatus(1);

                            currentServiceInfo.setIs_collect(1);
                        }
                    }
                }
            });
        }
    }
}
