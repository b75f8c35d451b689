/*
 * Finds serviceRlv, refreshLayout (from R.id.mallSRL) and emptyRl in an inflated view and assigns
 * them to a ProviderServiceFragment, checking each view's type. unbind clears those same fields
 * again and can succeed only once.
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

public class ProviderServiceFragment_ViewBinding implements Unbinder {
  private ProviderServiceFragment target;

  @UiThread
  public ProviderServiceFragment_ViewBinding(ProviderServiceFragment target, View source) {
    this.target = target;

    target.serviceRlv = Utils.findRequiredViewAsType(source, R.id.serviceRlv, "field 'serviceRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderServiceFragment target = this.target;
    // The first unbind set target to null, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRlv = null;
    target.refreshLayout = null;
    target.emptyRl = null;
  }
}
