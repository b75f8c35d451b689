/*
 * Binds ReleaseRequirementsFragment's title view and puts a debounced click listener on the back
 * area that forwards to target.onClick. unbind removes that listener, clears the references, and
 * throws if it is called twice.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ReleaseRequirementsFragment_ViewBinding implements Unbinder {
    private ReleaseRequirementsFragment target;

    /**
     * The view is kept so that unbind can remove the listener from the same view it was set on.
     */
    private View backRLView;

    @UiThread
    public ReleaseRequirementsFragment_ViewBinding(final ReleaseRequirementsFragment target, View source) {
        this.target = target;

        View view;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backRL, "method 'onClick'");
        backRLView = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so onClick
        // runs once per burst of taps.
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
        ReleaseRequirementsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail fast with IllegalStateException.
        this.target = null;

        target.titleTV = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        backRLView.setOnClickListener(null);
        backRLView = null;
    }
}
