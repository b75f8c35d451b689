/*
 * Binds HotRequirementWebViewActivity's views into its fields and routes taps on backTV, tv_vip
 * and backIV to its onClick(View). Some fields bind to ids spelled differently: backTv from
 * backTV, titleTv from titleTV, seNextTv from SenextTV, webView from webview. The binding keeps
 * the three clickable views so unbind can remove their listeners after clearing the activity's six
 * fields. unbind may run only once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class HotRequirementWebViewActivity_ViewBinding implements Unbinder {
    private HotRequirementWebViewActivity target;

    /**
     * backIV has no field on the activity; this is its only reference, kept so unbind can detach
     * the listener.
     */
    private View backIVView;
    private View backTVView;
    private View tv_vipView;

    @UiThread
    public HotRequirementWebViewActivity_ViewBinding(HotRequirementWebViewActivity target) {
        // The decor view covers the whole window, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotRequirementWebViewActivity_ViewBinding(final HotRequirementWebViewActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException at bind time if the layout lacks webview or the view there
        // is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backTV, "field 'backTv' and method 'onClick'");
        target.backTv = Utils.castView(view, R.id.backTV, "field 'backTv'", TextView.class);
        backTVView = view;
        // Debounced, so a second tap that comes before the main thread re-enables clicks is
        // dropped and onClick sees one back action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.seNextTv = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'seNextTv'", TextView.class);
        target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onClick'");
        target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
        tv_vipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for the click only; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotRequirementWebViewActivity target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.titleTv = null;
        target.backTv = null;
        target.seNextTv = null;
        target.titlebarLl = null;
        target.tv_vip = null;

        backIVView.setOnClickListener(null);
        backIVView = null;

        backTVView.setOnClickListener(null);
        backTVView = null;

        tv_vipView.setOnClickListener(null);
        tv_vipView = null;
    }
}
