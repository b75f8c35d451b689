/*
 * Binds the views of an order-confirmation layout to the activity's fields and sends clicks on
 * five of those views to the activity's single onClick method, following Butter Knife's Unbinder
 * contract. The constructor finds each view by id under a root view, casts it to the field's type
 * and assigns it. For click targets it also keeps the view and attaches a debouncing listener.
 * unbind undoes all of this once: it clears every field and listener, and a second call throws.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.views.CustomExpandableListView;

public class GoodsOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards, which is how unbind detects a repeated call.
   */
  private GoodsOrderConfirmActivity target;

  /**
   * These click views are kept here so unbind can detach their listeners; backIV1 has no field on
   * the activity, so this is the only reference to it.
   */
  private View addressRlClickView;
  private View addAddressLlClickView;
  private View backIVClickView;
  private View payTvClickView;
  private View backIV1ClickView;

  @UiThread
  public GoodsOrderConfirmActivity_ViewBinding(GoodsOrderConfirmActivity target) {
    // Uses the window's decor view as the root so ids anywhere in the activity's window resolve;
    // the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderConfirmActivity_ViewBinding(final GoodsOrderConfirmActivity target, View source) {
    this.target = target;

    // Scratch variable for click targets, each of which needs both a cast into a field and a
    // listener on the same view.
    View view;
    // The quoted description is used only in the exception message when the id is missing or the
    // view has the wrong type.
    target.mTitieTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitieTv'", TextView.class);
    target.mPsersonTv = Utils.findRequiredViewAsType(source, R.id.consigneeTV, "field 'mPsersonTv'", TextView.class);
    target.mobileTV = Utils.findRequiredViewAsType(source, R.id.mobileTV, "field 'mobileTV'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'mAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressRl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.addressRl, "field 'addressRl'", RelativeLayout.class);
    addressRlClickView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target forwards to this same handler, so onClick has to tell the views apart
        // by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddressLl, "field 'addAddressLl' and method 'onClick'");
    target.addAddressLl = Utils.castView(view, R.id.addAddressLl, "field 'addAddressLl'", LinearLayout.class);
    addAddressLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parentLl = Utils.findRequiredViewAsType(source, R.id.parentLl, "field 'parentLl'", LinearLayout.class);
    // statusBar and titleDividerView are stored as plain View with no cast, so any widget type is
    // accepted for these ids.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.updateAddressIV = Utils.findRequiredViewAsType(source, R.id.updateAddressIV, "field 'updateAddressIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.payTv, "field 'payTv' and method 'onClick'");
    target.payTv = Utils.castView(view, R.id.payTv, "field 'payTv'", TextView.class);
    payTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConfirmOrder = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextView.class);
    target.tv_service_amount = Utils.findRequiredViewAsType(source, R.id.tv_service_amount, "field 'tv_service_amount'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
    target.tv_qb = Utils.findRequiredViewAsType(source, R.id.tv_qb, "field 'tv_qb'", TextView.class);
    target.quankuanLl = Utils.findRequiredViewAsType(source, R.id.quankuanLl, "field 'quankuanLl'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // A required lookup with a cast, so the layout must use this custom list view class for this
    // id, or binding throws.
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", CustomExpandableListView.class);
    // backIV1 is bound only for its click: no activity field is assigned, and unbind has only its
    // listener to clear.
    view = Utils.findRequiredView(source, R.id.backIV1, "method 'onClick'");
    backIV1ClickView = view;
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
    // The target is read into a local and the field is cleared first, so any later call sees null
    // and fails fast.
    GoodsOrderConfirmActivity target = this.target;
    // A repeated unbind throws instead of silently passing, which exposes a double release in the
    // activity's lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; any code that uses
    // these fields after unbind will hit a NullPointerException.
    target.mTitieTv = null;
    target.mPsersonTv = null;
    target.mobileTV = null;
    target.mAddressTv = null;
    target.addressRl = null;
    target.addAddressLl = null;
    target.parentLl = null;
    target.statusBar = null;
    target.backIV = null;
    target.backTV = null;
    target.backRL = null;
    target.nextIV = null;
    target.nextTV = null;
    target.SenextTV = null;
    target.nextRL = null;
    target.titleIV = null;
    target.secondTitleTv = null;
    target.titleRL = null;
    target.ivSearch = null;
    target.titleSearchET = null;
    target.searchTV = null;
    target.titleSearchDeleteIV = null;
    target.titleSearchLL = null;
    target.titleDividerView = null;
    target.titlebarLl = null;
    target.updateAddressIV = null;
    target.payTv = null;
    target.tvConfirmOrder = null;
    target.tv_service_amount = null;
    target.tv_freight = null;
    target.tv_rmb = null;
    target.tv_qb = null;
    target.quankuanLl = null;
    target.img = null;
    target.elvShoppingCar = null;

    // Each anonymous listener captures the final target, so removing the listeners drops the
    // views' references back to the activity.
    addressRlClickView.setOnClickListener(null);
    addressRlClickView = null;
    addAddressLlClickView.setOnClickListener(null);
    addAddressLlClickView = null;
    backIVClickView.setOnClickListener(null);
    backIVClickView = null;
    payTvClickView.setOnClickListener(null);
    payTvClickView = null;
    backIV1ClickView.setOnClickListener(null);
    backIV1ClickView = null;
  }
}
