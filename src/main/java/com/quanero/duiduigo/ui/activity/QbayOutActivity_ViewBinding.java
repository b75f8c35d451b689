/*
 * Connects a QbayOutActivity to its views. The constructor looks up each view by id inside the
 * given root, casts it to the field's type and stores it on the target. For backIV, tv_lookup,
 * tv_quanbu and tv_tixian it also installs a debounced click listener that forwards to
 * target.onClick. unbind reverses this, clearing every stored field and detaching those four
 * listeners, so the target no longer holds the view tree. unbind may run only once; a second call
 * throws.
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

public class QbayOutActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private QbayOutActivity target;

    /**
     * These four references exist only so unbind can remove the click listeners from the same
     * views they were set on.
     */
    private View backIVView;
    private View tv_quanbuView;
    private View tv_lookupView;
    private View tv_tixianView;

    @UiThread
    public QbayOutActivity_ViewBinding(QbayOutActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QbayOutActivity_ViewBinding(final QbayOutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id; the description string goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        backIVView = view;
        // The debouncing listener drops rapid repeat clicks, so a fast double tap reaches
        // target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The views bound from here on, apart from the three clickable ones below, are stored as
        // fields only; they get no listener, so unbind just clears their references.
        target.backIV1 = Utils.findRequiredViewAsType(source, R.id.backIV1, "field 'backIV1'", ImageView.class);
        target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
        target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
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
        target.titleDividerView = Utils.findRequiredViewAsType(source, R.id.titleDividerView, "field 'titleDividerView'", View.class);
        target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBar'", View.class);
        target.et_model = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'et_model'", EditText.class);
        target.et_sqb_amout = Utils.findRequiredViewAsType(source, R.id.et_sqb_amout, "field 'et_sqb_amout'", EditText.class);
        // tv_lookup, tv_quanbu, tv_tixian and backIV all call the same target.onClick, so that
        // method must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_lookup, "field 'tv_lookup' and method 'onClick'");
        target.tv_lookup = Utils.castView(view, R.id.tv_lookup, "field 'tv_lookup'", TextView.class);
        tv_lookupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quanbu, "field 'tv_quanbu' and method 'onClick'");
        target.tv_quanbu = Utils.castView(view, R.id.tv_quanbu, "field 'tv_quanbu'", TextView.class);
        tv_quanbuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tv_tixian' and method 'onClick'");
        target.tv_tixian = Utils.castView(view, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
        tv_tixianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each lookup checks the found view against the declared class and throws if it does not
        // fit. For example, et_name must be a TextView or a subclass of it.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.par = Utils.findRequiredViewAsType(source, R.id.par, "field 'par'", TextView.class);
        target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", View.class);
        target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", ImageView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QbayOutActivity target = this.target;
        // Stops a second unbind, which would otherwise call setOnClickListener on view references
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the activity keeps no references into its view tree after
        // unbinding.
        target.backIV = null;
        target.backIV1 = null;
        target.backTV = null;
        target.backRL = null;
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
        target.titlebarLl = null;
        target.statusBar = null;
        target.et_model = null;
        target.et_sqb_amout = null;
        target.tv_lookup = null;
        target.tv_quanbu = null;
        target.tv_tixian = null;
        target.text = null;
        target.par = null;
        target.lineView = null;
        target.shadowView = null;
        target.et_name = null;

        // Each listener is detached before its view reference is dropped, so a later click cannot
        // reach the unbound target.
        backIVView.setOnClickListener(null);
        backIVView = null;

        tv_quanbuView.setOnClickListener(null);
        tv_quanbuView = null;

        tv_lookupView.setOnClickListener(null);
        tv_lookupView = null;

        tv_tixianView.setOnClickListener(null);
        tv_tixianView = null;
    }
}
