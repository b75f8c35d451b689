/*
 * Fills UnFinishFragment's recycle and hotSRl fields by looking each view up by id in source,
 * throwing if a view is absent or of the wrong type. unbind nulls both fields and drops the
 * target, so it can succeed only once.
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

public class UnFinishFragment_ViewBinding implements Unbinder {
  private UnFinishFragment target;

  @UiThread
  public UnFinishFragment_ViewBinding(UnFinishFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnFinishFragment target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later call hits the check above.
    this.target = null;

    target.recycle = null;
    target.hotSRl = null;
  }
}
