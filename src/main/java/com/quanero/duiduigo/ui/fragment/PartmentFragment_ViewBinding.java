/*
 * Assigns the fragment's RecyclerView and refresh layout from views found by id under the given
 * root, and nulls them on unbind. A missing or mistyped view makes the constructor fail with a
 * message naming the field. A second unbind throws because the first one already cleared target.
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

public class PartmentFragment_ViewBinding implements Unbinder {
    private PartmentFragment target;

    @UiThread
    public PartmentFragment_ViewBinding(PartmentFragment target, View source) {
        this.target = target;

        target.partmentRlv = Utils.findRequiredViewAsType(source, R.id.partmentRlv, "field 'partmentRlv'", RecyclerView.class);
        target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartmentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.partmentRlv = null;
        target.mallSRL = null;
    }
}
