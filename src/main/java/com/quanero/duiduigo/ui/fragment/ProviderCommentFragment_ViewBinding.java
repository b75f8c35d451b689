/*
 * Binds ProviderCommentFragment's list, refresh layout and empty view to ids in the inflated
 * layout, and clears them again in unbind. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time, and unbind may run only once.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProviderCommentFragment_ViewBinding implements Unbinder {
  private ProviderCommentFragment target;

  @UiThread
  public ProviderCommentFragment_ViewBinding(ProviderCommentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The field mallSRL is bound to the view with id hotSRl.
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'mallSRL'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderCommentFragment target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mallSRL = null;
    target.emptyRl = null;
  }
}
