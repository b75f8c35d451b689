/*
 * Binds the search provider fragment's result list and its refresh layout from the inflated view,
 * and clears both fields again on unbind. The constructor finds each view by id and casts it to
 * the field's type. unbind works only once: it drops the target first, so a second call finds none
 * and throws.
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

public class SearchProviderFragment_ViewBinding implements Unbinder {
  private SearchProviderFragment target;

  @UiThread
  public SearchProviderFragment_ViewBinding(SearchProviderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from source or
    // the view has another type.
    target.providerRlv = Utils.findRequiredViewAsType(source, R.id.providerRlv, "field 'providerRlv'", RecyclerView.class);
    target.providerSRL = Utils.findRequiredViewAsType(source, R.id.providerSRL, "field 'providerSRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProviderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providerRlv = null;
    target.providerSRL = null;
  }
}
