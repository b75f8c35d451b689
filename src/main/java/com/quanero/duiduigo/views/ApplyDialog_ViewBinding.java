/*
 * Finds ApplyDialog's three views, stores each in the dialog's field and routes their clicks to
 * the dialog's onClick through debouncing listeners. The binding keeps its own references to the
 * views so that unbind can detach the listeners after clearing the dialog's fields. Unbind may run
 * only once.
 */
package com.quanero.duiduigo.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ApplyDialog_ViewBinding implements Unbinder {
  private ApplyDialog target;

  private View confirmBtnView;
  private View closeIvView;
  private View lookBtnView;

  @UiThread
  public ApplyDialog_ViewBinding(ApplyDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDialog_ViewBinding(final ApplyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text if the id is absent, and castView fails if
    // the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a double tap from running
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.closeIv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'lookBtn' and method 'onClick'");
    target.lookBtn = Utils.castView(view, R.id.btn_look, "field 'lookBtn'", Button.class);
    lookBtnView = view;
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
    ApplyDialog target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBtn = null;
    target.closeIv = null;
    target.lookBtn = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    lookBtnView.setOnClickListener(null);
    lookBtnView = null;
  }
}
