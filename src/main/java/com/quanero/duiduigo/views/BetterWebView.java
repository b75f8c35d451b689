/*
 * Measures with a very large AT_MOST height instead of the parent's height limit, so the WebView
 * takes its full content height when nested in a scrolling parent.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class BetterWebView extends WebView {

    private boolean isScrollEnable = false;

    public BetterWebView(Context context) {
        super(context);
    }

    public BetterWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
          /*
         * 进行高度调整，解决WebView嵌套在ScrollView中只能显示一屏内容的问题。
         */
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Only the height spec is replaced; the width keeps the parent's constraint.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
