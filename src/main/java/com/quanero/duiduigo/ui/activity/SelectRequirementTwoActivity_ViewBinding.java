/*
 * Attaches SelectRequirementTwoActivity's two category lists and its title to the activity's
 * fields, and sends clicks on backRL to the activity's onClick. unbind, which may run only once,
 * nulls those three fields and removes that one click listener.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class SelectRequirementTwoActivity_ViewBinding implements Unbinder {
    private SelectRequirementTwoActivity target;

    private View backRLView;

    @UiThread
    public SelectRequirementTwoActivity_ViewBinding(SelectRequirementTwoActivity target) {
        // The decor view is the lookup root, so the activity's content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRequirementTwoActivity_ViewBinding(final SelectRequirementTwoActivity target, View source) {
        this.target = target;

        View view;
        target.leftCategoryRV = Utils.findRequiredViewAsType(source, R.id.leftCategoryRV, "field 'leftCategoryRV'", RecyclerView.class);
        target.rightCategoryRV = Utils.findRequiredViewAsType(source, R.id.rightCategoryRV, "field 'rightCategoryRV'", RecyclerView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        // backRL has no field on the activity, so it is kept in backRLView for unbind. Its click
        // goes through the debouncing listener, which ignores a second tap that arrives before the
        // main thread re-enables clicks.
        view = Utils.findRequiredView(source, R.id.backRL, "method 'onClick'");
        backRLView = view;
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
        SelectRequirementTwoActivity target = this.target;
        // Throws on a repeat call, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftCategoryRV = null;
        target.rightCategoryRV = null;
        target.titleTV = null;

        // Detaching the listener stops backRL from reaching the unbound activity.
        backRLView.setOnClickListener(null);
        backRLView = null;
    }
}
