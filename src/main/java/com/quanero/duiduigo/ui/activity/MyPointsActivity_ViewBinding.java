/*
 * Connects a MyPointsActivity to the views of its layout. The constructor looks up each view by id
 * under a root view, checks its type and stores it in the activity's fields. It also installs one
 * click listener, on the back icon, that forwards to the activity's onClick. unbind reverses all
 * of this, clearing every stored field and the listener, and may run only once per binding. The
 * activity's fields are usable between construction and unbind, and both are meant for the main
 * thread.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the activity only until unbind; a null target afterwards marks the binding as spent.
 */
public class MyPointsActivity_ViewBinding implements Unbinder {
    private MyPointsActivity target;

    /**
     * Kept apart from target.backIV so that unbind can still reach the view after the activity's
     * fields are nulled, and detach its listener.
     */
    private View backIVView;

    @UiThread
    public MyPointsActivity_ViewBinding(MyPointsActivity target) {
        // Uses the window's decor view as the search root, so this form needs the activity's
        // content view to be set already; otherwise every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPointsActivity_ViewBinding(final MyPointsActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception text if the id is absent or of the wrong
        // class, naming both the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        backIVView = view;
        // The debouncing wrapper passes the clicked view through, so onClick can branch on its id;
        // a click arriving while an earlier one is still being handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each findRequiredViewAsType throws IllegalStateException when the id is not under
        // source, so a layout missing any of these views fails here at bind time rather than later
        // with a null field.
        target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
        target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
        target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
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
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
        target.countPointTv = Utils.findRequiredViewAsType(source, R.id.countPointTv, "field 'countPointTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field first makes the binding read as cleared while
        // the rest of the method still empties the activity.
        MyPointsActivity target = this.target;
        // A second unbind call lands here and throws, rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIV = null;
        target.backTV = null;
        target.backRL = null;
        target.nextIV = null;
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
        target.indicator = null;
        target.contentVp = null;
        target.countPointTv = null;

        // Removing the forwarding listener means the view no longer reaches the activity through
        // the anonymous class.
        backIVView.setOnClickListener(null);
        backIVView = null;
    }
}
