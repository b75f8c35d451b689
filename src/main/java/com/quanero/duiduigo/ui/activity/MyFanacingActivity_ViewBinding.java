/*
 * Connects MyFanacingActivity's annotated fields and its onClick handler to the views in the
 * activity's layout. The constructor looks up each view by id and assigns it to the matching
 * field. For five ids it also installs a debouncing listener that forwards the click to
 * target.onClick, and keeps those five views in its own fields. unbind reverses this work: it
 * nulls every assigned field on the activity, removes the five listeners and drops its own
 * references. It may be called only once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class MyFanacingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private MyFanacingActivity target;

    /**
     * Each of these fields holds a view that received a click listener, so unbind can detach it.
     * relevancyTv and impowerRl have no activity field and are reachable only through these.
     */
    private View view2131296355;
    private View view2131296861;
    private View view2131297336;
    private View view2131297826;
    private View view2131297776;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found by id.
     */
    @UiThread
    public MyFanacingActivity_ViewBinding(MyFanacingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup uses the required variants, which throw if the id is missing under source. The
     * quoted description names the field or method in that error message.
     */
    @UiThread
    public MyFanacingActivity_ViewBinding(final MyFanacingActivity target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", ImageView.class);
        // backIV both fills a field and gets a listener, so the view is found once, cast to
        // ImageView, and reused for both.
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        view2131296355 = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled. A quick double tap on tv_qb therefore opens one dialog or screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.backIV1 = Utils.findRequiredViewAsType(source, R.id.backIV1, "field 'backIV1'", ImageView.class);
        target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
        target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
        target.nextIv1 = Utils.findRequiredViewAsType(source, R.id.nextIv1, "field 'nextIv1'", ImageView.class);
        target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
        target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
        target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
        target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
        target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
        target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
        target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
        target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
        // The untyped lookup suits fields declared as plain View, so no cast is checked.
        target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
        target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
        view = Utils.findRequiredView(source, R.id.tv_zhuanchu, "field 'tv_zhuanchu' and method 'onClick'");
        target.tv_zhuanchu = Utils.castView(view, R.id.tv_zhuanchu, "field 'tv_zhuanchu'", TextView.class);
        view2131297826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qb, "field 'tv_qb' and method 'onClick'");
        target.tv_qb = Utils.castView(view, R.id.tv_qb, "field 'tv_qb'", TextView.class);
        view2131297776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.qb_amount = Utils.findRequiredViewAsType(source, R.id.qb_amount, "field 'qb_amount'", TextView.class);
        target.frozen_qb_amount = Utils.findRequiredViewAsType(source, R.id.frozen_qb_amount, "field 'frozen_qb_amount'", TextView.class);
        target.frozen_amount = Utils.findRequiredViewAsType(source, R.id.frozen_amount, "field 'frozen_amount'", TextView.class);
        target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
        // relevancyTv and impowerRl are only click targets, so the view is found but never
        // assigned to the activity.
        view = Utils.findRequiredView(source, R.id.relevancyTv, "method 'onClick'");
        view2131297336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.impowerRl, "method 'onClick'");
        view2131296861 = view;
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
        // The target is copied to a local and the field is nulled first, so a second call sees
        // null and throws IllegalStateException instead of touching the views again.
        MyFanacingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any activity code that reads these fields gets null.
        target.statusBar = null;
        target.shadowView = null;
        target.backIV = null;
        target.backIV1 = null;
        target.backTV = null;
        target.backRL = null;
        target.text = null;
        target.nextIV = null;
        target.nextIv1 = null;
        target.nextTV = null;
        target.SenextTV = null;
        target.nextRL = null;
        target.titleIV = null;
        target.titleTV = null;
        target.secondTitleTv = null;
        target.titleRL = null;
        target.ivSearch = null;
        target.titleSearchET = null;
        target.searchTV = null;
        target.titleSearchDeleteIV = null;
        target.titleSearchLL = null;
        target.titleDividerView = null;
        target.lineView = null;
        target.tv_zhuanchu = null;
        target.tv_qb = null;
        target.amount = null;
        target.qb_amount = null;
        target.frozen_qb_amount = null;
        target.frozen_amount = null;
        target.titlebarLl = null;

        // Each listener is removed before the reference is dropped, so the view no longer holds
        // the anonymous listener that captures target.
        view2131296355.setOnClickListener(null);
        view2131296355 = null;
        view2131297826.setOnClickListener(null);
        view2131297826 = null;
        view2131297776.setOnClickListener(null);
        view2131297776 = null;
        view2131297336.setOnClickListener(null);
        view2131297336 = null;
        view2131296861.setOnClickListener(null);
        view2131296861 = null;
    }
}
