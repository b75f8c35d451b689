/*
 * Butter Knife binder: the constructor finds titleTV, titlebarLl, emptyView and bookRV in the root
 * and assigns them to the activity. It also routes clicks on backIV and nextTV to target.onClick
 * through debouncing listeners. It keeps both clicked views, so unbind can null the activity's
 * fields, detach both listeners and drop those views. A second unbind throws.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

/**
 * Binds MyBookActivity's views and its click handlers on backIV and nextTV.
 */
public class MyBookActivity_ViewBinding implements Unbinder {
  private MyBookActivity target;

  /**
   * Held only so unbind can remove the listener set below.
   */
  private View backIVView;

  private View nextTVView;

  @UiThread
  public MyBookActivity_ViewBinding(MyBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookActivity_ViewBinding(final MyBookActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.bookRV = Utils.findRequiredViewAsType(source, R.id.bookRV, "field 'bookRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
    // A DebouncingOnClickListener passes a click on to doClick only when no earlier click is still
    // pending, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTV, "method 'onClick'");
    nextTVView = view;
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
    MyBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.titlebarLl = null;
    target.emptyView = null;
    target.bookRV = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    backIVView.setOnClickListener(null);
    backIVView = null;
    nextTVView.setOnClickListener(null);
    nextTVView = null;
  }
}
