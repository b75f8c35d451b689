/*
 * Attaches four views of the points history layout to a PointsHistoryFragment and detaches them in
 * unbind. The constructor must run on the UI thread with a root that holds every listed id,
 * because each lookup is required and throws otherwise. unbind drops the fragment reference and
 * nulls the fields, and a second unbind throws.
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

public class PointsHistoryFragment_ViewBinding implements Unbinder {
  private PointsHistoryFragment target;

  @UiThread
  public PointsHistoryFragment_ViewBinding(PointsHistoryFragment target, View source) {
    this.target = target;

    target.pointsRlv = Utils.findRequiredViewAsType(source, R.id.pointsRlv, "field 'pointsRlv'", RecyclerView.class);
    target.potinsSRL = Utils.findRequiredViewAsType(source, R.id.potinsSRL, "field 'potinsSRL'", SmartRefreshLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after its view hierarchy is
    // gone.
    target.pointsRlv = null;
    target.potinsSRL = null;
    target.emptyRl = null;
    target.tv_title = null;
  }
}
