/*
 * Connects a ProjectMessageActivity to its inflated views. It finds and casts seven view fields
 * and attaches a debounced click on backIV that forwards to the activity's onClick. backIV gets no
 * activity field; only its listener is bound. unbind nulls the fields, detaches that listener and
 * throws if called a second time.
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

public class ProjectMessageActivity_ViewBinding implements Unbinder {
  private ProjectMessageActivity target;

  /**
   * Kept only so unbind can remove the back-button click listener, since the activity holds no
   * field for this view.
   */
  private View backIVView;

  @UiThread
  public ProjectMessageActivity_ViewBinding(ProjectMessageActivity target) {
    // Searches for ids from the window's decor view, so the entire window hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectMessageActivity_ViewBinding(final ProjectMessageActivity target, View source) {
    this.target = target;

    View view;
    target.messageSRL = Utils.findRequiredViewAsType(source, R.id.messageSRL, "field 'messageSRL'", SmartRefreshLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.messageRV = Utils.findRequiredViewAsType(source, R.id.messageRV, "field 'messageRV'", RecyclerView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description mentions only the method, because backIV is required solely for its click
    // handler.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectMessageActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageSRL = null;
    target.titleTV = null;
    target.emptyRl = null;
    target.messageRV = null;
    target.titlebarLl = null;
    target.emptyView = null;
    target.tv_title = null;

    // Detaching the listener stops the view from keeping a path back to the activity through the
    // anonymous click handler.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
