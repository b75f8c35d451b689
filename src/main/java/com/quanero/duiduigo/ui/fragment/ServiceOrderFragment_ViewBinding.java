/*
 * Finds the refresh layout and the list by id in the inflated view and assigns them to the
 * fragment's fields. unbind sets those fields back to null. findRequiredViewAsType fails with the
 * field name in its message if a view is missing or of another type.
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

public class ServiceOrderFragment_ViewBinding implements Unbinder {
  private ServiceOrderFragment target;

  @UiThread
  public ServiceOrderFragment_ViewBinding(ServiceOrderFragment target, View source) {
    this.target = target;

    target.serviceOrderSRL = Utils.findRequiredViewAsType(source, R.id.serviceOrderSRL, "field 'serviceOrderSRL'", SmartRefreshLayout.class);
    target.serviceOrderRV = Utils.findRequiredViewAsType(source, R.id.serviceOrderRV, "field 'serviceOrderRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderFragment target = this.target;
    // unbind may run only once; target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceOrderSRL = null;
    target.serviceOrderRV = null;
  }
}
