/*
 * Sets FirstCateFragment's requirementCateRlv to the RecyclerView with that id in source, and
 * clears it on unbind.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class FirstCateFragment_ViewBinding implements Unbinder {
  private FirstCateFragment target;

  @UiThread
  public FirstCateFragment_ViewBinding(FirstCateFragment target, View source) {
    this.target = target;

    // Throws and names the field if source has no such id or the view is not a RecyclerView.
    target.requirementCateRlv = Utils.findRequiredViewAsType(source, R.id.requirementCateRlv, "field 'requirementCateRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstCateFragment target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requirementCateRlv = null;
  }
}
