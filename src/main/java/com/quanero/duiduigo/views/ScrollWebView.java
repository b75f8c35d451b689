/*
 * A WebView that turns on JavaScript and DOM storage when built and measures itself to the full
 * height of its page, so it can sit inside a scrolling parent.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ScrollWebView extends WebView {
    public ScrollWebView(Context context) {
        this(context, null);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Reached from every constructor through chaining, so each instance gets these settings before
     * any page loads.
     */
    private void init() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode exists only from API 21; NEVER_ALLOW stops an HTTPS page from
        // loading HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新计算高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits the size bits next to the two mode bits of a MeasureSpec,
        // and AT_MOST lets the view report its whole content height instead of the parent's bound.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
