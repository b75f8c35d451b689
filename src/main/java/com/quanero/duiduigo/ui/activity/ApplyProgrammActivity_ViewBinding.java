/*
 * Wires ApplyProgrammActivity's layout to its fields and routes taps on backIV, publishBtn and
 * relative to the activity's onClick(View). The constructor looks up each id in the source view
 * and stores it in the activity's field with a type check. Those three clickable views are also
 * kept in this binding's own fields so unbind can detach their listeners. unbind runs after the
 * constructor and only once; it clears every activity field the constructor set, removes the three
 * listeners, then drops the activity reference.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class ApplyProgrammActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as spent, which
     * is what the second-call check in unbind tests.
     */
    private ApplyProgrammActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the activity's own backIV field
     * is cleared separately.
     */
    private View backIVView;
    private View publishBtnView;
    private View relativeView;

    @UiThread
    public ApplyProgrammActivity_ViewBinding(ApplyProgrammActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window; the content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyProgrammActivity_ViewBinding(final ApplyProgrammActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent, and fails the cast when the view has another type. A layout change that drops or
        // retypes any of these ids therefore fails here at bind time, not later when the field is
        // used.
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.statusBar, "field 'statusBar'", View.class);
        // The description names both the field and the method because this one view serves both;
        // the string is used only in the exception text.
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        backIVView = view;
        // DebouncingOnClickListener drops a tap that comes before an earlier handled tap has been
        // re-enabled on the main thread, so a quick double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
        target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
        target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
        target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
        target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.titleDividerView = Utils.findRequiredViewAsType(source, R.id.titleDividerView, "field 'titleDividerView'", View.class);
        target.finaTitleEt = Utils.findRequiredViewAsType(source, R.id.finaTitleEt, "field 'finaTitleEt'", EditText.class);
        // titleTv (an EditText) and titleTV (a TextView) are separate fields bound to separate ids
        // that differ only in letter case.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", EditText.class);
        target.liangdianEt = Utils.findRequiredViewAsType(source, R.id.liangdianEt, "field 'liangdianEt'", EditText.class);
        target.industryEt = Utils.findRequiredViewAsType(source, R.id.industryEt, "field 'industryEt'", EditText.class);
        target.personEt = Utils.findRequiredViewAsType(source, R.id.personEt, "field 'personEt'", EditText.class);
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
        target.amountEt = Utils.findRequiredViewAsType(source, R.id.amountEt, "field 'amountEt'", EditText.class);
        target.bussnissRlv = Utils.findRequiredViewAsType(source, R.id.bussnissRlv, "field 'bussnissRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
        target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
        publishBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
        target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
        target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
        target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
        target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
        target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
        target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
        // relative has no field on the activity: it is looked up only to attach the click, and
        // relativeView is its only reference here.
        view = Utils.findRequiredView(source, R.id.relative, "method 'onClick'");
        relativeView = view;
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
        ApplyProgrammActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so the binding already counts as spent if a later
        // step throws.
        this.target = null;

        target.statusBar = null;
        target.backIV = null;
        target.backTV = null;
        target.backRL = null;
        target.nextTV = null;
        target.SenextTV = null;
        target.nextRL = null;
        target.titleTV = null;
        target.titleRL = null;
        target.ivSearch = null;
        target.titleDividerView = null;
        target.finaTitleEt = null;
        target.titleTv = null;
        target.liangdianEt = null;
        target.industryEt = null;
        target.personEt = null;
        target.mobileEt = null;
        target.amountEt = null;
        target.bussnissRlv = null;
        target.publishBtn = null;
        target.titlebarLl = null;
        target.secondTitleTv = null;
        target.searchTV = null;
        target.titleSearchET = null;
        target.titleSearchDeleteIV = null;
        target.titleSearchLL = null;
        target.titleIV = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so these
        // views no longer reach it through this binding.
        backIVView.setOnClickListener(null);
        backIVView = null;

        publishBtnView.setOnClickListener(null);
        publishBtnView = null;

        relativeView.setOnClickListener(null);
        relativeView = null;
    }
}
