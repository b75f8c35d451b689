/*
 * Assigns InviteTheMerchantsFragment's four view fields from the views with matching ids under a
 * given root: the refresh layout, the list, the title text and the empty panel. It sets them back
 * to null on unbind. The fragment reference is cleared at the start of unbind, so unbinding the
 * same binding twice throws IllegalStateException instead of running again. Each lookup requires
 * the view to exist with the expected type, and the quoted field name describes a failed lookup.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteTheMerchantsFragment_ViewBinding implements Unbinder {
  private InviteTheMerchantsFragment target;

  @UiThread
  public InviteTheMerchantsFragment_ViewBinding(InviteTheMerchantsFragment target, View source) {
    this.target = target;

    target.goodsOrderSRL = Utils.findRequiredViewAsType(source, R.id.goodsOrderSRL, "field 'goodsOrderSRL'", SmartRefreshLayout.class);
    target.goodsOrderRV = Utils.findRequiredViewAsType(source, R.id.goodsOrderRV, "field 'goodsOrderRV'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteTheMerchantsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsOrderSRL = null;
    target.goodsOrderRV = null;
    target.tv_title = null;
    target.emptyRl = null;
  }
}
