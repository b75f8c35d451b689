/*
 * Binds ShopMessageActivity's seven view fields from its layout and wires the backIV view to
 * onClick through a debounced listener. Every lookup is required, so a missing id fails during
 * binding with the field name in its message. unbind sets those fields to null, removes the
 * listener and clears target, so it works once and throws IllegalStateException on a second call.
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

public class ShopMessageActivity_ViewBinding implements Unbinder {
  private ShopMessageActivity target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  private View backIVView;

  @UiThread
  public ShopMessageActivity_ViewBinding(ShopMessageActivity target) {
    // Uses the window's decor view as the root of every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMessageActivity_ViewBinding(final ShopMessageActivity target, View source) {
    this.target = target;

    View view;
    target.messageSRL = Utils.findRequiredViewAsType(source, R.id.messageSRL, "field 'messageSRL'", SmartRefreshLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.messageRV = Utils.findRequiredViewAsType(source, R.id.messageRV, "field 'messageRV'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    // backIV has no matching field in the activity and is held here only through backIVView.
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
    ShopMessageActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageSRL = null;
    target.titleTV = null;
    target.tv_title = null;
    target.titlebarLl = null;
    target.emptyRl = null;
    target.messageRV = null;
    target.emptyView = null;

    // Detaching the listener drops the reference that the back view holds to the activity.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
