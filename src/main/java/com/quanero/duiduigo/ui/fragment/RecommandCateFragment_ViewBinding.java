/*
 * Binds RecommandCateFragment's two view fields from the inflated layout and nulls them again on
 * unbind. unbind works once; a second call throws.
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

public class RecommandCateFragment_ViewBinding implements Unbinder {
    private RecommandCateFragment target;

    @UiThread
    public RecommandCateFragment_ViewBinding(RecommandCateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and
        // names the field in its message.
        target.cateListView = Utils.findRequiredViewAsType(source, R.id.cateRlv, "field 'cateListView'", RecyclerView.class);
        target.videoSRL = Utils.findRequiredViewAsType(source, R.id.videoSRL, "field 'videoSRL'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommandCateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind throw "Bindings already
        // cleared." instead of running twice.
        this.target = null;

        target.cateListView = null;
        target.videoSRL = null;
    }
}
