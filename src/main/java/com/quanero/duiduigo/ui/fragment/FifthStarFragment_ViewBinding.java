/*
 * ButterKnife binding that assigns the fragment's RecyclerView, SmartRefreshLayout and empty-state
 * layout from the inflated view, throwing if an ID is missing or has the wrong type. unbind nulls
 * the three fields and throws if the bindings were already cleared. No click listeners are bound.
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

public class FifthStarFragment_ViewBinding implements Unbinder {
  private FifthStarFragment target;

  @UiThread
  public FifthStarFragment_ViewBinding(FifthStarFragment target, View source) {
    this.target = target;

    target.providerRlv = Utils.findRequiredViewAsType(source, R.id.providerRlv, "field 'providerRlv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthStarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providerRlv = null;
    target.mallSRL = null;
    target.emptyRl = null;
  }
}
