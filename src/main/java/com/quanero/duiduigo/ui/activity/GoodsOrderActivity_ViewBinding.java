/*
 * Binds a GoodsOrderActivity to its layout. The constructor looks up the title, next, tab and
 * pager views into the activity's fields and forwards clicks on backRL to the activity's onClick.
 * unbind undoes both, and it may run only once for each binding.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class GoodsOrderActivity_ViewBinding implements Unbinder {
  private GoodsOrderActivity target;

  private View view7f090066;

  @UiThread
  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target) {
    // With no root given, views are looked up under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderActivity_ViewBinding(final GoodsOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has a different type.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.goodsOrderTL = Utils.findRequiredViewAsType(source, R.id.goodsOrderTL, "field 'goodsOrderTL'", TabLayout.class);
    target.goodsOrderVP = Utils.findRequiredViewAsType(source, R.id.goodsOrderVP, "field 'goodsOrderVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.backRL, "method 'onClick'");
    view7f090066 = view;
    // The debouncing listener drops repeat clicks that arrive while one is still being handled, so
    // a fast double tap reaches onClick once.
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
    GoodsOrderActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.nextTV = null;
    target.goodsOrderTL = null;
    target.goodsOrderVP = null;

    // Removing the listener drops the view's reference back to target's onClick.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
