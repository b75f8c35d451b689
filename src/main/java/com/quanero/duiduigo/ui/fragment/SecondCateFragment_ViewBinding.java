/*
 * Binds the requirement category grid of the second category fragment from its inflated view by
 * id, and clears it on unbind. unbind can run only once, because it forgets the target before
 * clearing the field.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class SecondCateFragment_ViewBinding implements Unbinder {
  private SecondCateFragment target;

  @UiThread
  public SecondCateFragment_ViewBinding(SecondCateFragment target, View source) {
    this.target = target;

    // Fails, naming the quoted field, when requirementCateRlv is missing or is not a RecyclerView.
    target.requirementCateRlv = Utils.findRequiredViewAsType(source, R.id.requirementCateRlv, "field 'requirementCateRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondCateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requirementCateRlv = null;
  }
}
