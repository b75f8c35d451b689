/*
 * Fills LocalFeatureFragment's category and item RecyclerView fields from the views with matching
 * ids under a given root, and sets them back to null on unbind. unbind clears its fragment
 * reference before the fields, so a second call finds it null and throws IllegalStateException.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class LocalFeatureFragment_ViewBinding implements Unbinder {
  private LocalFeatureFragment target;

  @UiThread
  public LocalFeatureFragment_ViewBinding(LocalFeatureFragment target, View source) {
    this.target = target;

    target.fatureCateRlv = Utils.findRequiredViewAsType(source, R.id.fatureCateRlv, "field 'fatureCateRlv'", RecyclerView.class);
    target.foodListRlv = Utils.findRequiredViewAsType(source, R.id.foodListRlv, "field 'foodListRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFeatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatureCateRlv = null;
    target.foodListRlv = null;
  }
}
