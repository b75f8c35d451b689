/*
 * Binds ApplicationFragment's five view fields by id under the given source view, checking each
 * against its declared class and failing if a view is absent or of another type. unbind nulls the
 * same five fields, and the fragment calls it from onDestroyView.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplicationFragment_ViewBinding implements Unbinder {
  private ApplicationFragment target;

  @UiThread
  public ApplicationFragment_ViewBinding(ApplicationFragment target, View source) {
    this.target = target;

    // Each lookup is independent, so the order of these lines differs from the field declarations
    // without effect.
    target.goodsOrderRV = Utils.findRequiredViewAsType(source, R.id.goodsOrderRV, "field 'goodsOrderRV'", RecyclerView.class);
    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.goodsOrderSRL = Utils.findRequiredViewAsType(source, R.id.goodsOrderSRL, "field 'goodsOrderSRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException rather than run
    // twice.
    this.target = null;

    target.goodsOrderRV = null;
    target.imgview = null;
    target.tv_title = null;
    target.emptyRl = null;
    target.goodsOrderSRL = null;
  }
}
