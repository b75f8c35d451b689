/*
 * Binds AllShopCateActivity's title text, title bar layout and back button from a view tree,
 * routes back-button clicks to target.onClick through a debouncing listener, and undoes all of it
 * in unbind(), which may run once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class AllShopCateActivity_ViewBinding implements Unbinder {
    private AllShopCateActivity target;

    private View backIVView;

    @UiThread
    public AllShopCateActivity_ViewBinding(AllShopCateActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllShopCateActivity_ViewBinding(final AllShopCateActivity target, View source) {
        this.target = target;

        View view;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
        // The debouncing listener drops clicks that follow too closely, so a double tap calls
        // onClick once.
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
        AllShopCateActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.titlebarLl = null;

        // Removing the listener drops its reference to target, so the activity is not held after
        // unbind.
        backIVView.setOnClickListener(null);
        backIVView = null;
    }
}
