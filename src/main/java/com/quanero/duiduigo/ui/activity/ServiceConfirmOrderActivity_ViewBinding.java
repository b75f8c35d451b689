/*
 * Links ServiceConfirmOrderActivity's annotated fields and its onClick method to views from a
 * layout, and later undoes those links. The constructor looks up each view by id under source,
 * casts it into the matching field, and routes the clicks of tv_confirm_order, payTv and backIV to
 * target.onClick through DebouncingOnClickListener. unbind clears the fields, detaches those three
 * listeners and may only run once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ServiceConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields; null after unbind marks the bindings as cleared.
   */
  private ServiceConfirmOrderActivity target;

  /**
   * The three click views are held only so unbind can later remove their listeners.
   */
  private View confirmOrderView;

  private View payView;

  private View backView;

  @UiThread
  public ServiceConfirmOrderActivity_ViewBinding(ServiceConfirmOrderActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceConfirmOrderActivity_ViewBinding(final ServiceConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.mDingjinLayout = Utils.findRequiredViewAsType(source, R.id.ll_dingjinweikuan, "field 'mDingjinLayout'", LinearLayout.class);
    target.mHuodaofukuanLayout = Utils.findRequiredViewAsType(source, R.id.ll_huodaofukuan, "field 'mHuodaofukuanLayout'", LinearLayout.class);
    // Looked up once as a plain View so the same instance is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'confirmOrderTv' and method 'onClick'");
    target.confirmOrderTv = Utils.castView(view, R.id.tv_confirm_order, "field 'confirmOrderTv'", TextView.class);
    confirmOrderView = view;
    // The debouncing listener lets a burst of clicks reach onClick once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.company_avatar = Utils.findRequiredViewAsType(source, R.id.company_avatar, "field 'company_avatar'", ImageView.class);
    target.shops_name = Utils.findRequiredViewAsType(source, R.id.shops_name, "field 'shops_name'", TextView.class);
    target.tv_service_amount = Utils.findRequiredViewAsType(source, R.id.tv_service_amount, "field 'tv_service_amount'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.rmb_amount = Utils.findRequiredViewAsType(source, R.id.rmb_amount, "field 'rmb_amount'", TextView.class);
    target.tv_qb = Utils.findRequiredViewAsType(source, R.id.tv_qb, "field 'tv_qb'", TextView.class);
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_shops_name = Utils.findRequiredViewAsType(source, R.id.tv_shops_name, "field 'tv_shops_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payTv, "field 'payTv' and method 'onClick'");
    target.payTv = Utils.castView(view, R.id.payTv, "field 'payTv'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.iv_company_avatar = Utils.findRequiredViewAsType(source, R.id.iv_company_avatar, "field 'iv_company_avatar'", ImageView.class);
    // backIV has no field in the activity, only the click handler, so just the local reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceConfirmOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDingjinLayout = null;
    target.mHuodaofukuanLayout = null;
    target.confirmOrderTv = null;
    target.titlebarLl = null;
    target.titleTV = null;
    target.company_avatar = null;
    target.shops_name = null;
    target.tv_service_amount = null;
    target.num = null;
    target.rmb_amount = null;
    target.tv_qb = null;
    target.tv_rmb = null;
    target.tv_freight = null;
    target.tv_area = null;
    target.tv_mobile = null;
    target.tv_name = null;
    target.tv_shops_name = null;
    target.payTv = null;
    target.tv_remarks = null;
    target.iv_company_avatar = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    confirmOrderView.setOnClickListener(null);
    confirmOrderView = null;
    payView.setOnClickListener(null);
    payView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
