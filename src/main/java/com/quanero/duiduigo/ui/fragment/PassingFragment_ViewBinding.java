/*
 * Wires the fragment's financing RecyclerView, refresh layout and empty-state container to the
 * views with matching ids under the given root, and releases those references on unbind. A lookup
 * fails with an error naming the field when a view is missing or has the wrong type. Calling
 * unbind twice throws, because the first call clears target.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PassingFragment_ViewBinding implements Unbinder {
    private PassingFragment target;

    @UiThread
    public PassingFragment_ViewBinding(PassingFragment target, View source) {
        this.target = target;

        target.financingRlv = Utils.findRequiredViewAsType(source, R.id.financingRlv, "field 'financingRlv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.financingRlv = null;
        target.refreshLayout = null;
        target.emptyRl = null;
    }
}
