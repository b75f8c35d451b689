/*
 * Binds twelve AddressAddAndUpdateActivity fields to views in its layout and routes taps on five
 * views to the activity's one onClick, which dispatches by view id. The constructor resolves and
 * casts each id under the source view and keeps each clickable view privately, so unbind can
 * remove the listener. unbind nulls the fields, detaches the listeners, and throws if called
 * again.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class AddressAddAndUpdateActivity_ViewBinding implements Unbinder {
  private AddressAddAndUpdateActivity target;

  /**
   * Kept only so unbind can clear the listeners; backRL and select_area have no field on the
   * activity, so these are their only references.
   */
  private View nextRLView;
  private View okTVView;
  private View tvTitlebarRightView;
  private View backRLView;
  private View selectAreaView;

  @UiThread
  public AddressAddAndUpdateActivity_ViewBinding(AddressAddAndUpdateActivity target) {
    // Uses the window decor view as the root, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddAndUpdateActivity_ViewBinding(final AddressAddAndUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // titleTV is bound as a field only and gets no listener.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextRL, "field 'nextRL' and method 'onClick'");
    // nextRL is declared as a plain View, so it is stored without a cast.
    target.nextRL = view;
    nextRLView = view;
    // Every listener calls the same onClick; the activity tells the taps apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.consigneeET = Utils.findRequiredViewAsType(source, R.id.consigneeET, "field 'consigneeET'", EditText.class);
    target.mobileET = Utils.findRequiredViewAsType(source, R.id.mobileET, "field 'mobileET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.addressET, "field 'addressET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.okTV, "field 'okTV' and method 'onClick'");
    target.okTV = Utils.castView(view, R.id.okTV, "field 'okTV'", TextView.class);
    okTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switch_default = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'switch_default'", Switch.class);
    // areaTv must be an EditText in the layout, matching its field type, or the cast throws.
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.areaTv, "field 'areaTv'", EditText.class);
    target.switchR = Utils.findRequiredViewAsType(source, R.id.switchR, "field 'switchR'", RelativeLayout.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_titlebar_right' and method 'onClick'");
    target.tv_titlebar_right = Utils.castView(view, R.id.tv_titlebar_right, "field 'tv_titlebar_right'", TextView.class);
    tvTitlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two ids are required only for their click handlers.
    view = Utils.findRequiredView(source, R.id.backRL, "method 'onClick'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_area, "method 'onClick'");
    selectAreaView = view;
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
    AddressAddAndUpdateActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.titleTV = null;
    target.nextRL = null;
    target.nextTV = null;
    target.consigneeET = null;
    target.mobileET = null;
    target.addressET = null;
    target.okTV = null;
    target.switch_default = null;
    target.areaTv = null;
    target.switchR = null;
    target.titlebarLl = null;
    target.tv_titlebar_right = null;

    // Each listener is removed before its reference is dropped, so the views stop calling the
    // activity.
    nextRLView.setOnClickListener(null);
    nextRLView = null;
    okTVView.setOnClickListener(null);
    okTVView = null;
    tvTitlebarRightView.setOnClickListener(null);
    tvTitlebarRightView = null;
    backRLView.setOnClickListener(null);
    backRLView = null;
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
  }
}
