/*
 * Connects ByStageFragment's three bound view fields to views in the given layout, and clears them
 * again when unbind is called. ButterKnife.bind in BaseFragment yields an instance of this class,
 * and BaseFragment's onDestroyView calls its unbind.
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

public class ByStageFragment_ViewBinding implements Unbinder {
  private ByStageFragment target;

  @UiThread
  public ByStageFragment_ViewBinding(ByStageFragment target, View source) {
    this.target = target;

    // ButterKnife throws if a required view is missing or has the wrong type.
    target.financingRlv = Utils.findRequiredViewAsType(source, R.id.financingRlv, "field 'financingRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ByStageFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.financingRlv = null;
    target.refreshLayout = null;
    target.emptyRl = null;
  }
}
