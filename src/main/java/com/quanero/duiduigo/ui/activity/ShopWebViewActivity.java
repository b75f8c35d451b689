/*
 * Hosts a web page in a WebView for the shop flows and lets that page drive native screens. showH5
 * passes the page address as the url extra. initViews configures the WebView and loads the page
 * behind a loading indicator that onPageFinished removes, and the title is replaced by the page's
 * own once received. Navigation stays inside the WebView except for tel: links, which go to the
 * dialer. Script on the page reaches the app through the MJavascriptInterface object exposed as
 * Top, whose methods open goods, shop, project, login, enterprise and share screens.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.ActivityManagerUtils;

import com.jaeger.library.StatusBarUtil;
import com.quanero.duiduigo.R;
import com.quanero.duiduigo.utils.AndroidWorkaround;
import com.quanero.duiduigo.views.ShareBottomDialog;

public class ShopWebViewActivity extends BaseActivity {
    @BindView(R.id.backTV)
    TextView backTv;
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    private String loadUrl;
    private String mType;
    private int mId1;
    /**
     * The url extra set here is the only source of loadUrl; initViews reads it back.
     */
    public static void showH5(Context pContext,String urlPath){
        Intent intent=new Intent(pContext,ShopWebViewActivity.class);
        intent.putExtra("url",urlPath);
        pContext.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_detail;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews(Bundle mSavedInstanceState) {
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        // Paired with dismissLoading in onPageFinished, and also in shouldOverrideUrlLoading for
        // in-page navigation.
        showLoading();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebarLl.setBackgroundResource(R.mipmap.icon_bg_color);
        // The close icon is attached to backTv even though the view is hidden here, so making it
        // visible later shows only the icon, with no text.
        backTv.setText("");
        backTv.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_h5_close);
        backTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        loadUrl = getIntent().getStringExtra("url");
        // Placeholder title; Title replaces it with the page's title when one arrives.
        titleTv.setText("企业入驻");
        Log.e("Dddddd", loadUrl);
        final WebSettings settings = webView.getSettings();

        // Network images stay blocked while the page loads, so text and layout appear first;
        // onPageFinished lifts the block and turns on automatic image loading.
        settings.setBlockNetworkImage(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Page script calls these methods as window.Top; @JavascriptInterface methods run on a
        // WebView background thread, not the UI thread.
        webView.addJavascriptInterface(new MJavascriptInterface(ShopWebViewActivity.this), "Top");
        webView.setWebChromeClient(new Title());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page asks ActivityManagerUtils to pop PhotoShowActivity, as
                // shouldOverrideUrlLoading also does.
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                dismissLoading();


            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);

                if(url.startsWith("tel:")){
                    // Phone links carry the number after the last slash
                    String num = url.substring(url.lastIndexOf("/") + 1);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(num);
                    intent.setData(data);
                    startActivity(intent);

                }else {
                    view.loadUrl(url);
                    dismissLoading();
                }

                // Returning true tells the WebView the url was handled here, since the other
                // branch already loads it in the same view.
                return true;
            }
        });
        webView.loadUrl(loadUrl);


    }



    private void addImageClickListener(WebView webView) {
        webView.loadUrl("javascript:(function aclick(self){alert(self.getAttribute('pay_type'));    {          window.imagelistener.openImage(this.src);      }  }})()");
    }

    /**
     * Instances are bound to this activity, so loadUrl and mSession are read at call time.
     */
    public class MJavascriptInterface {
        private Context context;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }


        @JavascriptInterface
        public void goodsDetail(int goodsId) {
            // An id query parameter in the loaded page's address overrides goodsId: with ...?id=42
            // the detail opens for 42, whatever the page passed. That id must be numeric, or
            // Integer.valueOf throws NumberFormatException.
            Uri parse = Uri.parse(loadUrl);
            String id = parse.getQueryParameter("id");

            if(id != null){
                GoodsDetailActivity.startGoodsDetailActivity(mContext,Integer.valueOf(id));
                return;
            }
            GoodsDetailActivity.startGoodsDetailActivity(mContext, goodsId);
        }

        @JavascriptInterface
        public void goShop(int shopId) {
            ShopActivity.startShopActivity(mContext, shopId, "");
        }

        @JavascriptInterface
        public void settledint() {
            // This screen closes itself after starting the enterprise application, so back returns
            // past it.
            EnterpriseMoveActivity.startApplyProviderActivity(ShopWebViewActivity.this);
            ShopWebViewActivity.this.finish();
        }

        @JavascriptInterface
        public void goProject(int type) {
            Log.e("goProject", type + "" );
            // A null login sends the user to LoginActivity without acting on type.
            if(mSession.getUserLogin()!=null){
                // The page's type picks the part of the project work: 2 tasks, 3 work logs, any
                // other a new project over the project list, which the member chooser refreshes on
                // its way out.
                if (type == 2) {
                    startActivity(new Intent(mContext, TaskActivity.class));
                    return;
                } else if (type == 3) {
                    startActivity(new Intent(mContext, WriteLogActivity.class));
                    return;
                }
                ProgrammActivity.startProgrammActivity(mContext);
                CreateProgrammActivity.startCreateProgrammActivity(mContext);
            }else {
                LoginActivity.startLoginActivity(mContext);
            }
        }
        @JavascriptInterface
        public void agentShare(String inviteCode,String shareUrl){
            // shareUrl+"" turns a null shareUrl into the text null rather than passing null on.
            new ShareBottomDialog(mContext,inviteCode,shareUrl+"",null).show();
        }
        @JavascriptInterface
        public void userInvite(String inviteCode,String shareUrl){
            // The link appends shareUrl as the code query to the configured wapLogin address,
            // while inviteCode names the inviter in the share title.
            new ShareBottomDialog(mContext,mSession.getBaseConfig().wapLogin+"?code="+shareUrl,inviteCode+"邀请您加入兑兑购平台","以物换物，放心无忧").show();
        }
        @JavascriptInterface
        public void agentInvite(String inviteCode){
            // The shared link is the configured download address, with a fixed title and an empty
            // description.
            new ShareBottomDialog(mContext,mSession.getBaseConfig().download,"兑兑购平台诚邀商户入驻，免费帮商户开店","").show();
        }
    }

    @OnClick({R.id.backTV, R.id.backIV})
    public void onClick(View v) {
        // Both ids close the screen; backIV has no field here and is bound only for this click.
        switch (v.getId()) {
            case R.id.backTV:
                finish();
                break;
            case R.id.backIV:
                finish();
                break;
        }
    }
    /**
     * Keeps the title bar in step with the page: each non-null title received replaces the text,
     * so it changes as navigation moves between pages.
     */
    public class Title extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if(title!=null)
            titleTv.setText(title);
        }
    }
}
