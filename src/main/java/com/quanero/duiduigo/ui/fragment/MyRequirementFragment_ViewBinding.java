/*
 * Binds the fragment's refresh layout and RecyclerView fields to views found by id under the given
 * root view, and sets them back to null on unbind. Each lookup fails with an error naming the
 * field if the view is missing or has another type. Unbind works once: a second call finds target
 * already null and throws.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRequirementFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private MyRequirementFragment target;

    @UiThread
    public MyRequirementFragment_ViewBinding(MyRequirementFragment target, View source) {
        this.target = target;

        target.myRequirementSRL = Utils.findRequiredViewAsType(source, R.id.myRequirementSRL, "field 'myRequirementSRL'", SmartRefreshLayout.class);
        target.myRequirementRV = Utils.findRequiredViewAsType(source, R.id.myRequirementRV, "field 'myRequirementRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRequirementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myRequirementSRL = null;
        target.myRequirementRV = null;
    }
}
