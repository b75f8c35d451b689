/*
 * Binds the search service fragment's result list and its refresh layout from the inflated view,
 * and clears both fields again on unbind. Each view is found by id and cast to the field's type.
 * After the first unbind, the target is gone, so another unbind throws.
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

public class SearchServiceFragment_ViewBinding implements Unbinder {
  private SearchServiceFragment target;

  @UiThread
  public SearchServiceFragment_ViewBinding(SearchServiceFragment target, View source) {
    this.target = target;

    target.serviceRlv = Utils.findRequiredViewAsType(source, R.id.serviceRlv, "field 'serviceRlv'", RecyclerView.class);
    target.serviceSRL = Utils.findRequiredViewAsType(source, R.id.serviceSRL, "field 'serviceSRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchServiceFragment target = this.target;
    // The check comes before the fields are cleared, so a repeated unbind fails loudly instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRlv = null;
    target.serviceSRL = null;
  }
}
