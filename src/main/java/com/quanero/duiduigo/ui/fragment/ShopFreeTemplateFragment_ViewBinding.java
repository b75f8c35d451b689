/*
 * Binds the shop list RecyclerView and the SmartRefreshLayout of a ShopFreeTemplateFragment from
 * its inflated layout by id, and clears them again in unbind.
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

public class ShopFreeTemplateFragment_ViewBinding implements Unbinder {
  private ShopFreeTemplateFragment target;

  @UiThread
  public ShopFreeTemplateFragment_ViewBinding(ShopFreeTemplateFragment target, View source) {
    this.target = target;

    target.shopsListRlv = Utils.findRequiredViewAsType(source, R.id.shopsListRlv, "field 'shopsListRlv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFreeTemplateFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.shopsListRlv = null;
    target.mallSRL = null;
  }
}
