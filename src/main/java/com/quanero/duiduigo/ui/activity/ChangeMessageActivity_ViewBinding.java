/*
 * Binds ChangeMessageActivity's seven view fields from the layout under a root view and routes
 * taps on backIV to the activity's onClick through a debouncing listener. unbind nulls those
 * fields, detaches the listener, and throws if it is called a second time.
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

public class ChangeMessageActivity_ViewBinding implements Unbinder {
  private ChangeMessageActivity target;

  /**
   * backIV has no field on the activity, so this reference is the only one unbind can use to
   * remove its listener.
   */
  private View backIVView;

  @UiThread
  public ChangeMessageActivity_ViewBinding(ChangeMessageActivity target) {
    // Searches the decor view, so the activity's content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMessageActivity_ViewBinding(final ChangeMessageActivity target, View source) {
    this.target = target;

    View view;
    target.messageSRL = Utils.findRequiredViewAsType(source, R.id.messageSRL, "field 'messageSRL'", SmartRefreshLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.messageRV = Utils.findRequiredViewAsType(source, R.id.messageRV, "field 'messageRV'", RecyclerView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The string names only the method, because backIV is bound for its click alone and not
    // assigned to a field.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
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
    ChangeMessageActivity target = this.target;
    // A null target means unbind already ran, and calling it again throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageSRL = null;
    target.titleTV = null;
    target.emptyRl = null;
    target.messageRV = null;
    target.titlebarLl = null;
    target.emptyView = null;
    target.tv_title = null;

    // Removing the listener stops later taps from reaching the activity once its fields are gone.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
