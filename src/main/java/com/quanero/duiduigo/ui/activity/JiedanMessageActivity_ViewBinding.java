/*
 * The constructor looks up seven views in the source view and stores each in the matching
 * JiedanMessageActivity field. It throws IllegalStateException at bind time if any id is missing
 * or holds another view type. backIV has no field; it is bound only for clicks and kept in
 * backIVView. unbind may run once; it nulls the seven fields, detaches that listener and drops the
 * activity.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds JiedanMessageActivity's views and its single click handler on backIV.
 */
public class JiedanMessageActivity_ViewBinding implements Unbinder {
  private JiedanMessageActivity target;

  private View backIVView;

  @UiThread
  public JiedanMessageActivity_ViewBinding(JiedanMessageActivity target) {
    // Uses the decor view so the lookups cover the whole window; setContentView must have run
    // first, as BaseActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiedanMessageActivity_ViewBinding(final JiedanMessageActivity target, View source) {
    this.target = target;

    View view;
    target.messageSRL = Utils.findRequiredViewAsType(source, R.id.messageSRL, "field 'messageSRL'", SmartRefreshLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // tv_title holds the empty-list message that the activity sets; it is a separate id from
    // titleTV.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.messageRV = Utils.findRequiredViewAsType(source, R.id.messageRV, "field 'messageRV'", RecyclerView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
    // Debounced, so a second tap that comes before the main thread re-enables clicks is dropped
    // and finish is requested once.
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
    JiedanMessageActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageSRL = null;
    target.titleTV = null;
    target.tv_title = null;
    target.emptyRl = null;
    target.messageRV = null;
    target.titlebarLl = null;
    target.emptyView = null;

    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
