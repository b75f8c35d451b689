/*
 * Connects GoodsOrderFragment to its layout. The constructor looks up the refresh layout, the
 * RecyclerView and the empty view by id in the source view, checks their types, and stores them in
 * the fragment's fields. unbind clears those fields and drops the target.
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

public class GoodsOrderFragment_ViewBinding implements Unbinder {
  private GoodsOrderFragment target;

  @UiThread
  public GoodsOrderFragment_ViewBinding(GoodsOrderFragment target, View source) {
    this.target = target;

    target.goodsOrderSRL = Utils.findRequiredViewAsType(source, R.id.goodsOrderSRL, "field 'goodsOrderSRL'", SmartRefreshLayout.class);
    target.goodsOrderRV = Utils.findRequiredViewAsType(source, R.id.goodsOrderRV, "field 'goodsOrderRV'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsOrderSRL = null;
    target.goodsOrderRV = null;
    target.emptyRl = null;
  }
}
