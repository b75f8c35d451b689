/*
 * Renders the string passed to newInstance in a WebView with JavaScript and zoom turned on. The
 * string stored under "url" is passed to loadDataWithBaseURL as text/html content, so the WebView
 * shows it as markup and does not fetch it as an address.
 */
package com.quanero.duiduigo.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.utils.MyWebViewClient;

public class ProviderMainFragment extends BaseFragment {
    @BindView(R.id.webview)
    WebView webView;

    public static ProviderMainFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        ProviderMainFragment fragment = new ProviderMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // getArguments() holds "url" only when the fragment was built through newInstance.
        String url = getArguments().getString("url");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//开启javaScript
        webSettings.setSupportZoom(true);//支持缩放
        webView.setWebViewClient(new MyWebViewClient());
        //设置webView加载内容的地方 在这里是网页
        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8",null);

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_provider_main;
    }

}
