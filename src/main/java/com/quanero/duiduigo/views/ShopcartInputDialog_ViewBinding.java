/*
 * Connects a ShopcartInputDialog to its layout: finds inputET and wires the cancel and OK buttons
 * to the dialog's onClick, keeping those views so unbind can detach them. Binding needs the
 * dialog's content already set, because views are looked up in its decor view.
 */
package com.quanero.duiduigo.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ShopcartInputDialog_ViewBinding implements Unbinder {
    private ShopcartInputDialog target;

    private View view2131296446;
    private View view2131297159;

    @UiThread
    public ShopcartInputDialog_ViewBinding(ShopcartInputDialog target) {
        // Looks up views under the window's decor view, so the dialog's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopcartInputDialog_ViewBinding(final ShopcartInputDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field or method in the message.
        target.inputET = Utils.findRequiredViewAsType(source, R.id.inputET, "field 'inputET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancelBT, "method 'onClick'");
        view2131296446 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on OK does not call
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.okBT, "method 'onClick'");
        view2131297159 = view;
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
        ShopcartInputDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputET = null;

        // Removing the listeners stops the views from holding the dialog after unbinding.
        view2131296446.setOnClickListener(null);
        view2131296446 = null;
        view2131297159.setOnClickListener(null);
        view2131297159 = null;
    }
}
