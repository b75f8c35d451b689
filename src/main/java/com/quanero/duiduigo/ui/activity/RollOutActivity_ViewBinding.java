/*
 * The constructor must run after the layout is set, because every lookup is required and throws if
 * its id is absent. onClick tells its four sources apart by view id. unbind nulls the six view
 * fields and detaches the four listeners, and a second call throws.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

/**
 * Binds RollOutActivity's views and its four click sources to onClick.
 */
public class RollOutActivity_ViewBinding implements Unbinder {
  private RollOutActivity target;

  /**
   * The four clickable views are held here, not on the activity, only so unbind can remove their
   * listeners.
   */
  private View backIVView;

  private View tvLookupView;

  private View tvQuanbuView;

  private View tvTixianView;

  @UiThread
  public RollOutActivity_ViewBinding(RollOutActivity target) {
    // The decor view is the search root, so an id is found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RollOutActivity_ViewBinding(final RollOutActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.et_model = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'et_model'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.par = Utils.findRequiredViewAsType(source, R.id.par, "field 'par'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
    // The debouncing listener ignores a tap that arrives before the main thread runs its posted
    // reset. A quick double tap therefore calls onClick once, for example opening the payment code
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lookup, "method 'onClick'");
    tvLookupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quanbu, "method 'onClick'");
    tvQuanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onClick'");
    tvTixianView = view;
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
    RollOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeat call hits the check above.
    this.target = null;

    target.titleTV = null;
    target.titlebarLl = null;
    target.et_model = null;
    target.et_name = null;
    target.et_amount = null;
    target.par = null;

    // Removing each listener keeps the detached views from calling back into the activity after
    // unbinding.
    backIVView.setOnClickListener(null);
    backIVView = null;
    tvLookupView.setOnClickListener(null);
    tvLookupView = null;
    tvQuanbuView.setOnClickListener(null);
    tvQuanbuView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
