/*
 * Looks up the three view fields of ProviderCommentItemFragment by id and type in an inflated
 * view, and later clears them. Note that refreshLayout comes from R.id.mallSRL. unbind nulls the
 * same fields and may run only once per binding.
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

public class ProviderCommentItemFragment_ViewBinding implements Unbinder {
  private ProviderCommentItemFragment target;

  @UiThread
  public ProviderCommentItemFragment_ViewBinding(ProviderCommentItemFragment target, View source) {
    this.target = target;

    target.serviceRlv = Utils.findRequiredViewAsType(source, R.id.serviceRlv, "field 'serviceRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderCommentItemFragment target = this.target;
    // target was set to null by the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRlv = null;
    target.refreshLayout = null;
    target.emptyRl = null;
  }
}
