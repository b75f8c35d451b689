/*
 * Binds the views of a PlanProviderListFragment. The constructor looks up five views by id inside
 * the given root and stores them in the fragment's fields, and unbind clears those fields again.
 * The binding holds the fragment only until unbind runs, so unbind can be called once; a second
 * call throws.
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

public class PlanProviderListFragment_ViewBinding implements Unbinder {
  private PlanProviderListFragment target;

  @UiThread
  public PlanProviderListFragment_ViewBinding(PlanProviderListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field name appears in the message.
    target.providerRlv = Utils.findRequiredViewAsType(source, R.id.providerRlv, "field 'providerRlv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", LinearLayout.class);
    target.btn_publish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btn_publish'", Button.class);
    target.btn_content = Utils.findRequiredViewAsType(source, R.id.btn_content, "field 'btn_content'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanProviderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providerRlv = null;
    target.mallSRL = null;
    target.emptyRl = null;
    target.btn_publish = null;
    target.btn_content = null;
  }
}
