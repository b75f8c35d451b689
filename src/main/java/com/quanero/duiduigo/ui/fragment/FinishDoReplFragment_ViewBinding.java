/*
 * Sets a FinishDoReplFragment's recycle and hotSRl fields from the views with the same ids in
 * source, and clears them again when unbind is called.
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

public class FinishDoReplFragment_ViewBinding implements Unbinder {
  private FinishDoReplFragment target;

  @UiThread
  public FinishDoReplFragment_ViewBinding(FinishDoReplFragment target, View source) {
    this.target = target;

    // Fails at once with an exception that names the field if the layout lacks the id or holds a
    // view of another type.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishDoReplFragment target = this.target;
    // After this check, target is set to null, so a later unbind is refused with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.hotSRl = null;
  }
}
