/*
 * Loads the page given in the "url" extra into a WebView with JavaScript and DOM storage on, and
 * shows the page's own title in the title bar. It exposes MJavascriptInterface to page scripts
 * under the name "imagelistener". Both the system back key and the back icon go through
 * onBackPressed, which steps back through the page history before leaving the screen.
 */
package com.quanero.duiduigo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.utils.MJavascriptInterface;
import com.quanero.duiduigo.utils.MyWebViewClient;

/**
 * 网页: the page of the "url" extra, titled by the page; links stay inside and the page's pictures
 * open full screen through the "imagelistener" bridge.
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    public static void showH5(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initViews(Bundle savedInstanceState) {
        TextView titleTv = findViewById(R.id.titleTV);
        // Routed through onBackPressed rather than finish, so the icon also steps back through
        // page history.
        findViewById(R.id.backIV).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Holds back images fetched over the network while this block is set.
        settings.setBlockNetworkImage(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Runs each time a page reports its title, so navigating to another page updates
                // the bar.
                titleTv.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
