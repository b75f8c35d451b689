/*
 * Fills UnFinishDOFragment's recycle and hotSRl fields by id from source, throwing if either view
 * is missing or has the wrong type. unbind sets both fields back to null and drops the target, so
 * a second unbind throws.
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

public class UnFinishDOFragment_ViewBinding implements Unbinder {
  private UnFinishDOFragment target;

  @UiThread
  public UnFinishDOFragment_ViewBinding(UnFinishDOFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnFinishDOFragment target = this.target;
    // A repeat call finds target null and throws "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes a later call fail the check above.
    this.target = null;

    target.recycle = null;
    target.hotSRl = null;
  }
}
