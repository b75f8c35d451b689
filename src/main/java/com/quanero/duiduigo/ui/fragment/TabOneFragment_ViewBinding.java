/*
 * Fills TabOneFragment's five view fields and later clears them. The constructor looks up each
 * view by id in source and assigns it to the target's field, failing with a message naming the
 * field if the view is missing or has the wrong type. unbind sets the same fields to null and
 * drops the target, so each binding can be unbound only once.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabOneFragment_ViewBinding implements Unbinder {
  private TabOneFragment target;

  @UiThread
  public TabOneFragment_ViewBinding(TabOneFragment target, View source) {
    this.target = target;

    // Ids and field names differ: hotReqRlv fills providerRlv and hotSRl fills mallSRL.
    target.providerRlv = Utils.findRequiredViewAsType(source, R.id.hotReqRlv, "field 'providerRlv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'mallSRL'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", LinearLayout.class);
    target.btn_publish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btn_publish'", Button.class);
    target.btn_content = Utils.findRequiredViewAsType(source, R.id.btn_content, "field 'btn_content'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabOneFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above trips on any
    // later call.
    this.target = null;

    target.providerRlv = null;
    target.mallSRL = null;
    target.emptyRl = null;
    target.btn_publish = null;
    target.btn_content = null;
  }
}
