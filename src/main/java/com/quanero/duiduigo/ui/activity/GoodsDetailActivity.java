/*
 * Shows one product's detail page. The product id comes from the launching intent, and one server
 * request then fills the banner pager, prices, name, HTML body in a WebView, seller block, SKU
 * thumbnails, first comment and collect icon. Authorization flags are fetched again on every
 * resume. Those flags decide what the cart and purchase buttons do in the bottom sheet built by
 * ShowServicePopwidow. That sheet shares numbers, postart, mSkuId and the number view with
 * addShopCart. Most click paths check mGoodsDetial, which is set only after a successful detail
 * response, so before then they do nothing.
 */
package com.quanero.duiduigo.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ActivityManagerUtils;
import cn.ralvonia.api.utils.DensityUtil;
import cn.ralvonia.api.utils.ShowMessage;
import cn.ralvonia.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaeger.library.StatusBarUtil;
import com.ralvonia.ui.UiUtils;
import com.ralvonia.ui.widget.recyclerview.listener.OnItemClickListener;
import com.quanero.duiduigo.BaseResponse;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.Address;
import com.quanero.duiduigo.model.CollectBean;
import com.quanero.duiduigo.model.DelReceiverBean;
import com.quanero.duiduigo.model.GoodsBanner;
import com.quanero.duiduigo.model.GoodsDetail;
import com.quanero.duiduigo.model.Sku;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.GoodsBannerFragmentAdapter;
import com.quanero.duiduigo.ui.adapter.GoodsStanrdAdapter;
import com.quanero.duiduigo.utils.ConvertUtil;
import com.quanero.duiduigo.utils.LightStatusBarUtils;
import com.quanero.duiduigo.utils.MJavascriptInterface;
import com.quanero.duiduigo.utils.MyWebViewClient;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.views.InputJiFenZhiFuDialog;
import com.quanero.duiduigo.views.ShareBottomDialog;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView company_name;
    @BindView(R.id.tv_desc)
    TextView title;
    @BindView(R.id.image_company)
    ImageView image_company;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.bannerVp)
    ViewPager bannerVp;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.originalPriceTv)
    TextView originalPriceTv;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.companyRl)
    RelativeLayout companyRl;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.pagerIndexTv)
    TextView pagerIndexTv;
    @BindView(R.id.loginIv)
    TextView loginIv;
    @BindView(R.id.buyBtn)
    TextView buyBtn;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.qb_price)
    TextView qb_price;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.rangeLl)
    LinearLayout rangeLl;
    @BindView(R.id.tv_goods_details_city)
    TextView mCityName;
    @BindView(R.id.add_shopcart)
    TextView add_shopcart;
    @BindView(R.id.contentLl)
    LinearLayout contentLl;
    @BindView(R.id.contentRl)
    RelativeLayout contentRl;
    /**
     * Assigned from every detail response, even when the code is non-zero. collect, initCityStatus
     * and the sheet's type checks read it directly.
     */
    private GoodsDetail mData;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.nick_name)
    TextView nick_name;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.comment_num)
    TextView comment_num;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.com_isower)
    TextView company_is_owner;
    @BindView(R.id.ll_buy_layout)
    LinearLayout ll_buy_layout;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    /**
     * HTML body of the product. onStart passes it to setH5Data again, so it is still null if a
     * start happens before the first response.
     */
    private String content;
    /**
     * Product id read from the "id" extra, 0 when absent. It is sent as "id" to the detail request
     * and as "goods_id" to the collect requests.
     */
    private int id;
    private List<String> imgs;

    private GoodsBannerFragmentAdapter goodsBannerFragmentAdapter;
    /**
     * Quantity view of the most recently opened bottom sheet. It stays null until
     * ShowServicePopwidow runs, and addShopCart and the order intents read their quantity from it.
     */
    private TextView number;
    /**
     * Built again from the SKU list on each detail response and reused by every sheet. Selection
     * flags therefore live on the Sku items and carry over between sheet openings.
     */
    private GoodsStanrdAdapter goodsStanrd;
    /**
     * skuid
     */
    private int mSkuId;
    private String company_name1;
    /**
     * 0 until the isAuth request answers with code 0. While it is 0, every cart, purchase and
     * submit tap in the sheet shows the provider dialog instead of acting.
     */
    private int is_auth;
    /**
     * Quantity chosen in the sheet. It is reset to 1 on each opening and on each SKU tap, and kept
     * between 1 and the selected SKU's stock by the plus and minus buttons.
     */
    private int numbers = 1;
    /**
     * Index of the last SKU tapped. It survives between sheet openings and gives the stock, label,
     * price and mSkuId the sheet starts with.
     */
    private int postart = 0;
    private int auth_type;
    /**
     * Same object as mData once a response succeeds. Until then it is null, and the buy, shop,
     * spec and cart clicks return early.
     */
    public GoodsDetail mGoodsDetial;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    /**
     * The only extra is "id", which handleIntent reads back with a default of 0.
     */
    public static void startGoodsDetailActivity(Context context, int gid) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", gid);
        context.startActivity(intent);
    }

    /**
     * The order matters here. handleIntent sets id before getDataFromServer sends it, and
     * initBanner creates the banner adapter before the response handler calls setData on it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        showLoading();
        // Keeps the WebView's ancestors from intercepting its touches, and returns false so the
        // WebView still handles them. setH5Data later installs a direction-aware listener in place
        // of this one.
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                webview.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        handleIntent();
        initBanner();
        initPriceLayout();
        initPriceRangeLayout();
        getDataFromServer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initGoodsInfo();
    }

    /**
     * NewApi is suppressed because View.setOnScrollChangeListener exists only from API 23.
     */
    @SuppressLint("NewApi")
    private void handleIntent() {
        id = getIntent().getIntExtra("id", 0);
        scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This is integer division. With a 600 px banner, scrollY 300 gives 0 and scrollY
                // 700 gives 1, so the fraction given to changeAlpha changes in whole steps as the
                // banner is scrolled past.
                int scrolly = scrollY / bannerVp.getHeight();
                titlebarLl.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), scrolly));
                titleTV.setTextColor(changeAlpha(getResources().getColor(R.color.black), scrolly));
                // At the very top the title bar is forced fully transparent. The title text is set
                // only once the scroll passes the banner's height and is not cleared on scrolling
                // back.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    titlebarLl.setBackgroundColor(Color.argb(0, 0, 0, 0));
                } else if (scrollY > bannerVp.getHeight()) {   //滑动到banner下面设置普通颜色
                    titleTV.setText("商品详情");
                }
            }
        });
    }

    /**
     * Keeps the red, green and blue channels and scales only the alpha channel. For example,
     * opaque white (alpha 255) with fraction 0.5 gives alpha 127, because the cast truncates
     * 127.5.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    //绑定banner数据
    private void initBanner() {
        // The title bar starts transparent over the banner, and the alternate back icon replaces
        // the default one.
        titlebarLl.setBackgroundResource(R.color.transparent);
        backIV.setVisibility(View.GONE);
        backIV1.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_share_goods);
        SenextTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        statusBar.setBackgroundResource(R.color.transparent);
        // Sizes the placeholder view to the real status-bar height, because the translucent status
        // bar set below lets content draw underneath it.
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // Requests dark status-bar icons so they stay visible over the light banner and title bar.
        LightStatusBarUtils.setLightStatusBar(this, true);
        // Starts empty. setBannerData fills it once the detail response arrives.
        goodsBannerFragmentAdapter = new GoodsBannerFragmentAdapter(getSupportFragmentManager());
        bannerVp.setAdapter(goodsBannerFragmentAdapter);
        bannerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the third of five pages shows "3/5".
                pagerIndexTv.setText((position + 1) + "/" + goodsBannerFragmentAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //初始化价格区域
    private void initPriceLayout() {
        // setFlags replaces every paint flag, so anti-aliasing is set again together with the
        // strike-through.
        originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Reads is_auth and auth_type from the isAuth response. Errors are ignored, so the previous
     * values (initially 0) stay in place. A non-zero code only shows the server message.
     */
    private void initGoodsInfo() {
        ApiClient.getApi().isAuth().subscribe(new Subscriber<BaseResponse<Address>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<Address> addressBaseResponse) {
                ProgressUtils.dismiss();
                if (addressBaseResponse.getCode() == 0) {
                    is_auth = addressBaseResponse.getData().getIs_auth();
                    auth_type = addressBaseResponse.getData().getAuth_type();
                    Log.e("xcxcvcxv", "onNext: "+is_auth+"  "+auth_type );
                } else {
                    ShowMessage.showToast(mContext, addressBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Fills the seller block. A placeholder image shows while the seller's avatar loads or if it
     * fails.
     */
    private void initCompanyInfoLayout(GoodsDetail data) {
        company_name1 = data.getCompany().getShops_name();
        company_name.setText(company_name1 + "");
        mCityName.setText(data.getCompany().getCitys());
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_detail)).load(data.getCompany().getCompany_avatar()).into(image_company);
        company_name.setText(data.getCompany().getShops_name());

    }

    /**
     * Requests the product by id and, on code 0 with data, fills every section of the page. The
     * loading indicator is dismissed on both the success path and the error path.
     */
    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getApi().goodsInfo(params).subscribe(new Subscriber<BaseResponse<GoodsDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request only logs and hides the loading indicator, so the page keeps
                // its empty layout.
                Log.e("zxczczx", "onError: " + e.toString());
                dismissLoading();
            }

            @Override
            public void onNext(BaseResponse<GoodsDetail> goodsDetailBaseResponse) {
                Log.e("zxczczx", "onNext: " + goodsDetailBaseResponse.getData());
                mData = goodsDetailBaseResponse.getData();
                if (goodsDetailBaseResponse.getCode() == 0 && mData != null) {
                    if (mData != null) {
                        mGoodsDetial = mData;
                        // The share button stays hidden unless share data exists. The share click
                        // reads getShare_data() when it builds the dialog.
                        if (mData.getShare_data() != null) {
                            SenextTV.setVisibility(View.VISIBLE);
                        }
                        setBannerData(mData);
                        setPriceData(mData);
                        setDescData(mData);
                        content = mData.getContent();
                        setH5Data(content);
                        // A seller id of 0 means no seller, so the whole seller block is hidden.
                        if (mData.getCompany().getId() != 0) {
                            initCompanyInfoLayout(mData);
                        } else {
                            companyRl.setVisibility(View.GONE);
                        }
                    }
                    // Type 2 products get a greyed cart button. The cart click and the sheet
                    // refuse type 2 for the cart, and the sheet's submit sends them to
                    // ServiceConfirmOrderActivity.
                    if (mData.getType() == 2){
                        add_shopcart.setBackgroundColor(getResources().getColor(R.color.color_ash));
                    }
                    // A new adapter per response. It wraps the SKU list that ShowServicePopwidow
                    // and initCityStatus work with.
                    goodsStanrd = new GoodsStanrdAdapter(mContext, R.layout.item_goods_stanrd, mData.getSku());
                    // Fills as many of the four thumbnail slots as there are SKUs, hiding the
                    // unused ones. For example, 2 SKUs load img1 and img2 and hide img3 and img4.
                    // A list of more than four SKUs matches no branch, so the slots keep their
                    // layout state.
                    if (mGoodsDetial.getSku() != null && mGoodsDetial.getSku().size() > 0) {
                        for (int i = 0; i < mGoodsDetial.getSku().size(); i++) {
                            num.setText(mGoodsDetial.getSku().size() + "种颜色分类可选");
                            if (mGoodsDetial.getSku().size() == 1) {
                                Glide.with(mContext).load(mGoodsDetial.getSku().get(0).getImg()).into(img1);
                                img2.setVisibility(View.GONE);
                                img3.setVisibility(View.GONE);
                                img4.setVisibility(View.GONE);
                            } else if (mGoodsDetial.getSku().size() == 2) {
                                Glide.with(mContext).load(mGoodsDetial.getSku().get(0).getImg()).into(img1);
                                Glide.with(mContext).load(mGoodsDetial.getSku().get(1).getImg()).into(img2);
                                img3.setVisibility(View.GONE);
                                img4.setVisibility(View.GONE);
                            } else if (mGoodsDetial.getSku().size() == 3) {
                                Glide.with(mContext).load(mGoodsDetial.getSku().get(0).getImg()).into(img1);
                                Glide.with(mContext).load(mGoodsDetial.getSku().get(1).getImg()).into(img2);
                                Glide.with(mContext).load(mGoodsDetial.getSku().get(2).getImg()).into(img3);
                                img4.setVisibility(View.GONE);
                            } else if (mGoodsDetial.getSku().size() == 4) {
                                Glide.with(mContext).load(mGoodsDetial.getSku().get(0).getImg()).into(img1);
                                Glide.with(mContext).load(mGoodsDetial.getSku().get(1).getImg()).into(img2);
                                Glide.with(mContext).load(mGoodsDetial.getSku().get(2).getImg()).into(img3);
                                Glide.with(mContext).load(mGoodsDetial.getSku().get(3).getImg()).into(img4);
                            }
                        }
                    }
                    Log.e("bvcxbxbvx", "onNext: "+mData.getComment());
                    // When a comment exists, its text, count, avatar and nickname are shown.
                    // Otherwise the comment title reads "no reviews" and both comment rows are
                    // hidden, including rl, whose click opens the full comment list.
                    if (mData.getComment()!=null){
                        tv_content.setText(mData.getComment().getContent() + "");
                        comment_num.setText("宝贝评价（" + mData.getComment().getComment_num() + "）");
                        Glide.with(mContext).load(mData.getComment().getAvatar()).into(iv_avatar);
                        nick_name.setText(mData.getComment().getNick_name() + "");
                    }else {
                        comment_num.setVisibility(View.VISIBLE);
                        comment_num.setText("暂无评价");
                        ll.setVisibility(View.GONE);
                        rl.setVisibility(View.GONE);
                    }
                    // An is_collect of 1 shows the filled icon, and any other value shows the
                    // empty one. initCollectStatus uses the same mapping after a toggle.
                    int collect = mData.getIs_collect() == 1 ? R.mipmap.icon_collected : R.mipmap.icon_bg_radius;
                    iv_collect.setImageResource(collect);
                } else {
                    ShowMessage.showToast(mContext, goodsDetailBaseResponse.getMsg());
                }
                // Runs for both the success and the non-zero-code branches, so the indicator never
                // stays up after a response.
                dismissLoading();
            }
        });
    }

    /**
     * Reloads the HTML body each time the activity starts, which also rebuilds the WebView
     * settings, client and listeners.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setH5Data(content);
    }

    /**
     * Injects a script that sets an onclick on every img element present at that moment. Each
     * onclick calls openImage with the image URL on the object registered as "imagelistener".
     */
    private void addImageClickListener(WebView w) {
        w.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++) " +
                " { " +
                "   objs[i].onclick=function() " +
                "     { " +
                "         window.imagelistener.openImage(this.src); " +  //通过js代码找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行连接
                "     } " +
                " }" +
                "})()");
    }

    /**
     * Each call resets the WebView's settings, JavaScript bridge, client and touch listener, then
     * loads the content as an HTML string.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setH5Data(String content) {
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);                    //设置js可用
        webSetting.setSupportZoom(true);
        webview.setWebViewClient(new MyWebViewClient());

        // The name must match the "window.imagelistener" that the injected script calls.
        webview.addJavascriptInterface(new MJavascriptInterface(this),"imagelistener");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Pops any open PhotoShowActivity whenever a new page begins loading.
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Makes sure network images are allowed and loaded automatically once the page is
                // finished.
                webSetting.setBlockNetworkImage(false);
                if (!webSetting.getLoadsImagesAutomatically()) {
                    webSetting.setLoadsImagesAutomatically(true);
                }
                // Runs after the page has finished so that the img elements already exist when the
                // handlers are attached.
                addImageClickListener(view);  //添加对图片的点击事件
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel links start a phone call. Every other link is loaded inside this same
                // WebView, after the image bridge has been removed.
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                if (url.startsWith("tel:")){
                    // Takes the part after the last slash and strips "tel:". For example,
                    // "tel:12345" has no slash, so lastIndexOf gives -1, substring(0) keeps the
                    // whole string, and the result is "12345".
                    String mobile = url.substring(url.lastIndexOf("/") + 1).replace("tel:", "");
                    Log.e("mobile----------->", mobile);
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intent.setData(data);
                    // Without CALL_PHONE the permission is requested with request code 1 and the
                    // link is consumed without dialing, so the call is not placed on this tap.
                    if (ActivityCompat.checkSelfPermission(GoodsDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(GoodsDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return true;

                    }
                    startActivity(intent);
                    return true;
                }else {
                    view.removeJavascriptInterface("imagelistener");
                    view.loadUrl(url);
                }
                dismissLoading();
               // Returning true stops the WebView from handling the URL itself, which is why the
               // else branch loads it explicitly.
               return true;
            }
        });
        dismissLoading();
        // The base URL is null, so relative links and image paths inside the content have no base
        // to resolve against.
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        // Decides on each move who handles the drag. A mostly horizontal drag (for example 30 px
        // across, 10 px down) keeps the parent from intercepting, so the WebView scrolls sideways.
        // A mostly vertical drag lets the NestedScrollView take over. Returning false still passes
        // every event to the WebView.
        webview.setOnTouchListener(new View.OnTouchListener(){
            private float starty;
            private float startx;
            private float offsetx;
            private float offsety;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        startx = event.getX();
                        starty = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        offsetx = Math.abs(event.getX() - startx);
                        offsety = Math.abs(event.getY() - starty);
                        if (offsetx > offsety) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                return false;
            }
        });

    }

    //初始化商品标题和描述
    private void setDescData(GoodsDetail data) {
        // Puts the product name in the view bound to tv_desc.
        String name = data.getName();
        title.setText(name);
    }

    /**
     * The main price shows the RMB price converted to a float and back to text, so a value
     * converted to 12.5f appears as "12.5". The points price is shown as "+<qb_price>Q贝", and the
     * struck-through original price is prefixed with "价格:".
     */
    private void setPriceData(GoodsDetail mData) {
        int is_points = mData.getIs_points();//设置可使用rmb支付
        String cost_price = mData.getCost_price();
        String price = mData.getPrice();//商品原价
        String rbm_price = mData.getRbm_price();//人民币价格
        String qb_price = mData.getQb_price();//全币价格
        int can_buy = mData.getCan_buy();//是否可购买

        float convertToFloat = ConvertUtil.convertToFloat(rbm_price, 0);
        priceTv.setText(convertToFloat + "");
        String priceText = "+" + qb_price + "Q贝";
        this.qb_price.setText(priceText);
        originalPriceTv.setText("价格:" + price);

        int is_owner = mData.getIs_owner();
        int is_follow = mData.getIs_follow();
    }

    private void setBannerData(GoodsDetail mData) {
        // Assumes a non-null image list. An empty list shows the default image as the pager
        // background and hides the page counter.
        List<GoodsBanner> img_list = mData.getImg_list();

        if (img_list.size() > 0) {
            // A first item of type 1 with no mov_url is switched to type 2 before the adapter sees
            // it.
            if (img_list.get(0).getType() == 1 &&
                    TextUtils.isEmpty(img_list.get(0).getMov_url())) {
                img_list.get(0).setType(2);
            }
            // Set here because onPageSelected does not fire for the initial page.
            pagerIndexTv.setText("1/" + img_list.size());
            goodsBannerFragmentAdapter.setData(img_list);
        } else {
            bannerVp.setBackgroundResource(R.mipmap.default_detail);
            pagerIndexTv.setVisibility(View.GONE);
        }
    }

    /**
     * A null userLogin means no login, and most branches then open LoginActivity. The back, share
     * and comment-list branches do not check login.
     */
    @OnClick({R.id.buyBtn, R.id.ContactRl, R.id.ll_collect, R.id.loginIv, R.id.add_shopcart, R.id.rangeLl, R.id.backIV1, R.id.SenextTV, R.id.rl})
    public void onClick(View v) {
        mSession.getBaseConfig();
        UserLogin userLogin = mSession.getUserLogin();
        switch (v.getId()) {
            case R.id.backIV1:
                finish();
                break;
            case R.id.ContactRl: {
                if (userLogin == null) {
                    LoginActivity.startLoginActivity(this);
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    // Posts the string "11" on the default EventBus before starting MainActivity.
                    EventBus.getDefault().post("11");
                    startActivity(intent);
                }
                break;
            }
            case R.id.ll_collect:
                if (userLogin != null) {
                    collect();
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.buyBtn:
                if (mGoodsDetial != null) {
                    // Buying needs the product to be loaded and a non-empty login token. It opens
                    // the sheet in mode 2, where only the submit button shows.
                    if (userLogin != null && !TextUtils.isEmpty(userLogin.getToken())) {
                        ShowServicePopwidow(2);
                    } else {
                        LoginActivity.startLoginActivity(this);
                    }
                }
                break;
            case R.id.loginIv:
                if (mGoodsDetial == null) break;
                // Opens the seller's shop using the company id from the loaded product.
                int company_id = mGoodsDetial.getCompany().getId();
                ShopActivity.startShopActivity(mContext, company_id, "");
                break;
            case R.id.rangeLl:
                if (mGoodsDetial == null) break;
                if (userLogin != null) {
                    // Mode 3 hides the single submit button and shows the separate cart and
                    // purchase buttons.
                    ShowServicePopwidow(3);
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.add_shopcart:
                if (mGoodsDetial == null) break;
                if (userLogin != null) {
                    // Type 2 products are refused before the sheet opens. Other types open mode 1,
                    // whose submit adds to the cart.
                    if (mData.getType() == 2){
                        ToastUtil.showToast(mContext,"此商品不能加入购物车");
                    }else {
                        ShowServicePopwidow(1);
                    }
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.SenextTV:

                // The share button becomes visible only after a response with share data. The
                // dialog appears only if the cover bitmap loads, and the link is the configured
                // detail URL with "?id=" and the product id.
                try {
                    // The cover is fetched off the main thread; the dialog opens once it has arrived.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(mGoodsDetial.getCover())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    if (mGoodsDetial != null) {
                                        new ShareBottomDialog(GoodsDetailActivity.this,
                                                mSession.getBaseConfig().goodsDetail + "?id=" + mGoodsDetial.getId(),
                                                "我在兑兑购平台发现了个好东西，快来看看吧", mGoodsDetial.getShare_data().getDesc()).setShareImg(bitmap).show();

                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.rl: {
                Intent intent = new Intent(mContext, AllCommentActivity.class);
                // Opens the full comment list for this product's id.
                intent.putExtra("id", Integer.valueOf(mData.getId()));
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Adds the current mSkuId with the quantity shown in the sheet's number view. It is only
     * meaningful after ShowServicePopwidow has run. A failed request is only logged, and a
     * non-zero code shows the server message.
     */
    private void addShopCart() {
       HashMap<String, Object> params = new HashMap<>();
        params.put("sku_id", mSkuId);
        params.put("number", number.getText().toString());
        ApiClient.getApi().addCart(params)
                .subscribe(new Subscriber<DelReceiverBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zxczcz", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(DelReceiverBean addBean) {
                        if (addBean.getCode() == 0) {
                            ShowMessage.showToast(GoodsDetailActivity.this.mContext, "添加成功");
                        } else {
                            ShowMessage.showToast(GoodsDetailActivity.this.mContext, addBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds and shows a full-screen bottom dialog for choosing a SKU and quantity. coment 3 shows
     * separate cart and purchase buttons, while 1 and 2 show one submit button. That submit adds
     * to the cart in mode 1, otherwise it opens the service or goods order screen depending on
     * type.
     */
    private void ShowServicePopwidow(int coment) {
        // Returns before any get(postart) call, which would fail on an empty list.
        if (mGoodsDetial.getSku() == null || mGoodsDetial.getSku().isEmpty()) {
            ToastUtil.showToast(mContext, "该商品暂无可选规格");
            return;
        }
        // Each opening starts at quantity 1, even though the SKU index in postart is kept.
        numbers = 1;
        Dialog mDialog = new Dialog(GoodsDetailActivity.this, R.style.DialogWindowStyle_Shop_bg);
        View popwindowInputCount = LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.popwindow_input_count, (ViewGroup) findViewById(android.R.id.content), false);
        mDialog.setContentView(popwindowInputCount);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowStyle);//设置窗口弹出动画
        window.setGravity(Gravity.BOTTOM);//设置对话框显示在底部
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Both dimensions are MATCH_PARENT, and together with the transparent background and
        // bottom gravity the layout's own content decides what is visible.
        int[] wh = {WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT};
        p.width = wh[0];
        p.height = wh[1];
        window.setAttributes(p);

        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }

        TextView priceTv = popwindowInputCount.findViewById(R.id.priceTv);
        // Stored in a field rather than a local so addShopCart can read the quantity.
        number = popwindowInputCount.findViewById(R.id.number);
        TextView add = popwindowInputCount.findViewById(R.id.add);
        TextView jian = popwindowInputCount.findViewById(R.id.jian);
        TextView submit = popwindowInputCount.findViewById(R.id.submit);

        ImageView image = popwindowInputCount.findViewById(R.id.image);
        RecyclerView standRlv = popwindowInputCount.findViewById(R.id.standRlv);
        LinearLayout ll = popwindowInputCount.findViewById(R.id.ll);
        TextView tv_guige = popwindowInputCount.findViewById(R.id.tv_guige);
        TextView tv_cart = popwindowInputCount.findViewById(R.id.tv_cart);
        TextView tv_purchase = popwindowInputCount.findViewById(R.id.tv_purchase);
        TextView stock = popwindowInputCount.findViewById(R.id.stock);
        String stockName = "库存:" + mGoodsDetial.getSku().get(postart).getStock() + "件";
        stock.setText(String.valueOf(stockName));
        if (coment == 3) {
            submit.setVisibility(View.GONE);
        } else if (coment == 1) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.GONE);
        }
        standRlv.setLayoutManager(new FlowLayoutManager());
        int space = UiUtils.dip2px(mContext, 5);
        standRlv.addItemDecoration(new SpaceItemDecoration(space));
        standRlv.setAdapter(goodsStanrd);
        // The adapter is shared between openings, so its listener is replaced each time to point
        // at the views of the newest sheet.
        goodsStanrd.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, View itemView, RecyclerView.ViewHolder holder, int position, Object data) {
                // initCityStatus clears every flag first, so the toggle that follows always ends
                // with only the tapped SKU selected.
                initCityStatus();
                Sku item = (Sku) data;
                item.setSelected(!item.isSelected());
                goodsStanrd.notifyDataSetChanged();
                mSkuId = item.getSku_id();
                tv_guige.setText("已选：" + item.getAttr());
                priceTv.setText("¥" + item.getRmb_price() + "+" + item.getQb_price() + "Q贝");
                postart = position;
                String stockName = "库存:" + mGoodsDetial.getSku().get(position).getStock() + "件";
                stock.setText(String.valueOf(stockName));
                // Quantity goes back to 1 because the newly selected SKU may have a smaller stock.
                numbers = 1;
                number.setText(numbers + "");
            }
        });
        if (mGoodsDetial != null) {
            // After the loop the image shows the last SKU's picture, while mSkuId already comes
            // from postart. The lines below then overwrite the label and price with postart's SKU.
            for (int i = 0; i < mGoodsDetial.getSku().size(); i++) {
                Log.e("vcxcvcxv", "ShowServicePopwidow: " + mGoodsDetial.getSku().toString());
                priceTv.setText("¥" + mGoodsDetial.getSku().get(i).getRmb_price() + "+" + mGoodsDetial.getSku().get(i).getQb_price() + "Q贝");
                if (mGoodsDetial.getImg_list() != null) {
                    Glide.with(mContext).load(mGoodsDetial.getSku().get(i).getImg()).into(image);
                }
                mSkuId = mGoodsDetial.getSku().get(postart).getSku_id();
            }
            if (mGoodsDetial.getSku() != null) {
                tv_guige.setText("已选：" + mGoodsDetial.getSku().get(postart).getAttr());
                priceTv.setText("¥" + mGoodsDetial.getSku().get(postart).getRmb_price() + "+" + mGoodsDetial.getSku().get(postart).getQb_price() + "Q贝");
            }
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Caps the quantity at the selected SKU's stock. With stock 3 and quantity 3,
                    // 3 + 1 > 3 returns without a change.
                    if (numbers + 1 > mGoodsDetial.getSku().get(postart).getStock()) {
                        return;
                    }
                    numbers++;
                    number.setText(numbers + "");
                }
            });
            jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Never drops below 1.
                    if (numbers > 1) {
                        numbers--;
                        number.setText(numbers + "");
                    }
                }
            });

            // A no-op listener, so taps on the views element are consumed by it.
            popwindowInputCount.findViewById(R.id.views).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            popwindowInputCount.findViewById(R.id.delBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            if (mData.getType() == 2){
                tv_cart.setBackgroundColor(getResources().getColor(R.color.color_ash));
            }
            tv_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not authorized: the dialog's setNum opens the provider application, and
                    // setNum1 does nothing.
                    if (is_auth == 0) {
                        new InputJiFenZhiFuDialog(GoodsDetailActivity.this) {
                            @Override
                            protected void setNum() {

                                ProviderActivity.startApplyProviderActivity(mContext);

                            }

                            @Override
                            protected void setNum1() {
                            }
                        }.show();
                    } else if (mData.getType()==2){
                        tv_cart.setBackgroundColor(getResources().getColor(R.color.color_ash));
                        ToastUtil.showToast(mContext,"此商品不能加入购物车");
                    } else {
                        addShopCart();
                    }

                }
            });
            tv_purchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (is_auth == 0) {
                        new InputJiFenZhiFuDialog(GoodsDetailActivity.this) {
                            @Override
                            protected void setNum() {
                                ProviderActivity.startApplyProviderActivity(mContext);

                            }

                            @Override
                            protected void setNum1() {
                            }
                        }.show();

                    } else {
                        // The SKU id and quantity travel as strings under "id" and "num".
                        Intent intent = new Intent(mContext, GoodsOrderConfirmActivity.class);
                        intent.putExtra("id", mSkuId + "");
                        intent.putExtra("num", number.getText().toString());
                        startActivity(intent);
                        numbers = 1;
                    }
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (is_auth == 0) {
                        new InputJiFenZhiFuDialog(GoodsDetailActivity.this) {
                            @Override
                            protected void setNum() {
                                ProviderActivity.startApplyProviderActivity(mContext);

                            }

                            @Override
                            protected void setNum1() {
                            }
                        }.show();

                    } else {
                        // Mode 1 adds to the cart. Otherwise type 2 products go to
                        // ServiceConfirmOrderActivity and all others to GoodsOrderConfirmActivity,
                        // with the same "id" and "num" extras.
                        if (coment == 1) {
                            addShopCart();
                        } else if (mData.getType() == 2) {
                            Intent intent = new Intent(GoodsDetailActivity.this, ServiceConfirmOrderActivity.class);
                            intent.putExtra("id", mSkuId + "");
                            intent.putExtra("num", number.getText().toString());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, GoodsOrderConfirmActivity.class);
                            intent.putExtra("id", mSkuId + "");
                            intent.putExtra("num", number.getText().toString());
                            startActivity(intent);
                            numbers = 1;
                        }
                    }

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 清除规格选中状态
     */
    private void initCityStatus() {
        // Clears the selection on every SKU in mData's list. The sheet's item click relies on this
        // to keep a single selection.
        for (Sku item : mData.getSku()) {
            item.setSelected(false);
        }
    }

    private void collect() {
        // Picks the endpoint from the locally stored flag: 1 cancels the collect and anything else
        // collects. The flag and the icon change only on code 0, so the next tap calls the
        // opposite endpoint. The server message is shown in every response, and errors are
        // ignored.
        int is_follow = mData.getIs_collect();
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", id);
        if (is_follow == 1) {
            ApiClient.getApi().cancelCollect(params).subscribe(new Subscriber<CollectBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(CollectBean collectBean) {
                    if (collectBean != null) {
                        int code = collectBean.getCode();
                        String msg = collectBean.getMsg();
                        ShowMessage.showToast(GoodsDetailActivity.this, msg);
                        if (code == 0) {
                            initCollectStatus(0);
                            mData.setIs_collect(0);
                        }
                    }
                }
            });
        } else {
            ApiClient.getApi().collect(params).subscribe(new Subscriber<CollectBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(CollectBean collectBean) {
                    if (collectBean != null) {
                        int code = collectBean.getCode();
                        String msg = collectBean.getMsg();
                        ShowMessage.showToast(GoodsDetailActivity.this, msg);
                        if (code == 0) {
                            initCollectStatus(1);
                            mData.setIs_collect(1);
                        }
                    }
                }
            });
        }
    }

    private void initCollectStatus(int is_follow) {
        // 1 maps to the filled icon and anything else to the empty one, matching the mapping used
        // when the detail response loads.
        int collect = is_follow == 1 ? R.mipmap.icon_collected : R.mipmap.icon_bg_radius;
        iv_collect.setImageResource(collect);
    }

    private void initPriceRangeLayout() {
    }

}
