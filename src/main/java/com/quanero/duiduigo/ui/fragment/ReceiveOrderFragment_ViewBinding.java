/*
 * Looks up serviceOrderSRL and serviceOrderRV by id in an inflated view and assigns them to a
 * ReceiveOrderFragment, checking each view's class. unbind sets both fields back to null and works
 * only once for each binding.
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

public class ReceiveOrderFragment_ViewBinding implements Unbinder {
  private ReceiveOrderFragment target;

  @UiThread
  public ReceiveOrderFragment_ViewBinding(ReceiveOrderFragment target, View source) {
    this.target = target;

    target.serviceOrderSRL = Utils.findRequiredViewAsType(source, R.id.serviceOrderSRL, "field 'serviceOrderSRL'", SmartRefreshLayout.class);
    target.serviceOrderRV = Utils.findRequiredViewAsType(source, R.id.serviceOrderRV, "field 'serviceOrderRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveOrderFragment target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceOrderSRL = null;
    target.serviceOrderRV = null;
  }
}
