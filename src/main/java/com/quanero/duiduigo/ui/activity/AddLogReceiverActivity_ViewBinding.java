/*
 * Binds AddLogReceiverActivity to its layout. The constructor assigns titleTV, mRecyclerView,
 * nextIV, text and hotSRl and routes clicks on nextIV, backIV and btn_summit through debouncing
 * listeners to target.onClick. unbind nulls those fields, detaches the three listeners and throws
 * if called a second time.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddLogReceiverActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is what the repeat-call check tests.
   */
  private AddLogReceiverActivity target;

  /**
   * Views carrying listeners, kept only so unbind can detach them.
   */
  private View nextIVView;
  private View backIVView;
  private View btnSummitView;

  @UiThread
  public AddLogReceiverActivity_ViewBinding(AddLogReceiverActivity target) {
    // With no source given, ids are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLogReceiverActivity_ViewBinding(final AddLogReceiverActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // nextIV is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'onClick'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    nextIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
    // backIV and btn_summit are bound only for clicks, so they get no field and no type cast.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_summit, "method 'onClick'");
    btnSummitView = view;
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
    AddLogReceiverActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.mRecyclerView = null;
    target.nextIV = null;
    target.text = null;
    target.hotSRl = null;

    // Detaching removes the listeners' captured reference to the activity.
    nextIVView.setOnClickListener(null);
    nextIVView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
    btnSummitView.setOnClickListener(null);
    btnSummitView = null;
  }
}
