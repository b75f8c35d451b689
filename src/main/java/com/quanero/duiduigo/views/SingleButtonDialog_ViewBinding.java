/*
 * Binds a SingleButtonDialog to its layout, finding titleTV and routing clicks on okBT to the
 * dialog's onClick; unbind reverses this.
 */
package com.quanero.duiduigo.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class SingleButtonDialog_ViewBinding implements Unbinder {
    private SingleButtonDialog target;

    private View view2131297159;

    @UiThread
    public SingleButtonDialog_ViewBinding(SingleButtonDialog target) {
        // The decor view is searched, so the layout must already be set on the dialog.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleButtonDialog_ViewBinding(final SingleButtonDialog target, View source) {
        this.target = target;

        View view;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.okBT, "method 'onClick'");
        view2131297159 = view;
        // Debounced, so rapid repeat taps reach onClick once.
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
        SingleButtonDialog target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;

        // Dropping the listener breaks the view's reference back to the dialog.
        view2131297159.setOnClickListener(null);
        view2131297159 = null;
    }
}
