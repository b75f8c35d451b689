/*
 * Supplies child rows for an expandable list, rendering each child as HTML in its own web view.
 * The base class calls MyChildView with group and child positions, and the child value is turned
 * into a string and loaded with JavaScript and zoom enabled.
 */
package com.quanero.duiduigo.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.utils.MyWebViewClient;
import com.quanero.duiduigo.views.BetterWebView;

public class LocalAdapter extends MyBaseAdapter {
    /**
     * 显示图片和文字信息的显示
     */
    private BetterWebView betterWebView;
    private Context mContext;

    public LocalAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View MyChildView(int groupPostion, int childPostion, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and the passed convertView is never reused, so
        // each child gets its own web view.
        convertView = mlayoutInflater.inflate(R.layout.item_elv_child, parent, false);
        // The field only ever points at the web view of the row built most recently, and
        // initWebView reads it straight after this assignment.
        betterWebView = ((BetterWebView) convertView.findViewById(R.id.webview));
        initWebView(String.valueOf(getChild(groupPostion, childPostion)));
        return convertView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String content) {
        WebSettings webSettings = betterWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//允许缩放

        betterWebView.setWebViewClient(new MyWebViewClient());

        // The content is loaded as an HTML string, not fetched from a URL.
        betterWebView.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
    }
}
