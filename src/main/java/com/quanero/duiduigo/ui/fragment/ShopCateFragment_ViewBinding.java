/*
 * Assigns the view with id requirementCateRlv to the fragment's RecyclerView field, and sets it
 * back to null on unbind. A second unbind throws IllegalStateException because target is cleared
 * on the first.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ShopCateFragment_ViewBinding implements Unbinder {
  private ShopCateFragment target;

  @UiThread
  public ShopCateFragment_ViewBinding(ShopCateFragment target, View source) {
    this.target = target;

    target.requirementCateRlv = Utils.findRequiredViewAsType(source, R.id.requirementCateRlv, "field 'requirementCateRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requirementCateRlv = null;
  }
}
