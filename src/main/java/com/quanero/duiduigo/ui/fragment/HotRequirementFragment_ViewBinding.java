/*
 * Connects HotRequirementFragment's list and refresh-layout fields to the views with ids hotReqRlv
 * and hotSRl under a given root, and sets them back to null on unbind. unbind clears its fragment
 * reference before the fields, so a second call finds it null and throws IllegalStateException.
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

public class HotRequirementFragment_ViewBinding implements Unbinder {
  private HotRequirementFragment target;

  @UiThread
  public HotRequirementFragment_ViewBinding(HotRequirementFragment target, View source) {
    this.target = target;

    target.hotReqRlv = Utils.findRequiredViewAsType(source, R.id.hotReqRlv, "field 'hotReqRlv'", RecyclerView.class);
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRequirementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotReqRlv = null;
    target.hotSRl = null;
  }
}
