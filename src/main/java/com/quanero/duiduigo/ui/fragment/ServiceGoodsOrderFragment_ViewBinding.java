/*
 * Binds the goods order fragment's refresh layout, order list and empty-state view from the
 * inflated view, and clears all three fields on unbind. Each lookup is by id and is cast to the
 * field's type. unbind forgets the target first, so only the first call succeeds and any later
 * call throws.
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

public class ServiceGoodsOrderFragment_ViewBinding implements Unbinder {
  private ServiceGoodsOrderFragment target;

  @UiThread
  public ServiceGoodsOrderFragment_ViewBinding(ServiceGoodsOrderFragment target, View source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field, when its id is missing from source or
    // its view has another type.
    target.goodsOrderSRL = Utils.findRequiredViewAsType(source, R.id.goodsOrderSRL, "field 'goodsOrderSRL'", SmartRefreshLayout.class);
    target.goodsOrderRV = Utils.findRequiredViewAsType(source, R.id.goodsOrderRV, "field 'goodsOrderRV'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceGoodsOrderFragment target = this.target;
    // A second unbind finds target already null and throws, instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsOrderSRL = null;
    target.goodsOrderRV = null;
    target.emptyRl = null;
  }
}
