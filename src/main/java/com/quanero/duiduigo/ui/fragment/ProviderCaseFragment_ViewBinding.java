/*
 * Binds ProviderCaseFragment's caseRlv from the inflated layout and fails if the id is absent;
 * unbind clears the field again and may run only once.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ProviderCaseFragment_ViewBinding implements Unbinder {
  private ProviderCaseFragment target;

  @UiThread
  public ProviderCaseFragment_ViewBinding(ProviderCaseFragment target, View source) {
    this.target = target;

    target.caseRlv = Utils.findRequiredViewAsType(source, R.id.caseRlv, "field 'caseRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderCaseFragment target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseRlv = null;
  }
}
