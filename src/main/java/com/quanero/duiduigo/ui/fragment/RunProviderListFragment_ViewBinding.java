/*
 * Binds RunProviderListFragment's five view fields from the inflated layout and nulls them on
 * unbind. No click listeners are set here; the fragment attaches its button listeners itself.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RunProviderListFragment_ViewBinding implements Unbinder {
    private RunProviderListFragment target;

    @UiThread
    public RunProviderListFragment_ViewBinding(RunProviderListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has another view type, and
        // names the field in the error.
        target.providerRlv = Utils.findRequiredViewAsType(source, R.id.providerRlv, "field 'providerRlv'", RecyclerView.class);
        target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", LinearLayout.class);

        target.btn_publish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btn_publish'", Button.class);
        target.btn_content = Utils.findRequiredViewAsType(source, R.id.btn_content, "field 'btn_content'", Button.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        RunProviderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw "Bindings already cleared." instead of
        // silently repeating.
        this.target = null;

        target.providerRlv = null;
        target.mallSRL = null;
        target.emptyRl = null;
        target.btn_publish = null;
        target.btn_content = null;
    }
}
