/*
 * Wires ManagerListActivity to its views and undoes the wiring. The one-argument constructor
 * searches the activity's decor view; the other looks up the RecyclerView, Toolbar and
 * SmartRefreshLayout by id, throwing if one is missing or of another type, and sends image_back
 * clicks to target.onClick through a debouncing listener. unbind clears those fields and the
 * listener.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerListActivity_ViewBinding implements Unbinder {
  private ManagerListActivity target;

  /**
   * The image_back view, kept so unbind can remove its click listener.
   */
  private View view7f080243;

  @UiThread
  public ManagerListActivity_ViewBinding(ManagerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerListActivity_ViewBinding(final ManagerListActivity target, View source) {
    this.target = target;

    View view;
    target.providerRlv = Utils.findRequiredViewAsType(source, R.id.providerRlv, "field 'providerRlv'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    view7f080243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providerRlv = null;
    target.mToolbar = null;
    target.refreshLayout = null;

    view7f080243.setOnClickListener(null);
    view7f080243 = null;
  }
}
