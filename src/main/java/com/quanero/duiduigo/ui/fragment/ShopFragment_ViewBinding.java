/*
 * Connects ShopFragment's view fields to the inflated layout and routes clicks on the right
 * title-bar label and the shopping button to onViewClicked. The constructor looks up each id in
 * source and throws if a view is missing or has the wrong type. unbind undoes this by nulling each
 * field and removing both click listeners. It can run only once; a second call throws.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ShopFragment target;

  /**
   * This view and viewTitlebarRight are kept only so unbind can remove their click listeners.
   */
  private View viewShopping;

  private View viewTitlebarRight;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the view is missing or cannot be
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onViewClicked'");
    target.tvTitlebarRight = Utils.castView(view, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    viewTitlebarRight = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for fields that have no
    // click handler.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    target.ivSelectAll1 = Utils.findRequiredViewAsType(source, R.id.iv_select_all1, "field 'ivSelectAll1'", ImageView.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.ll_select_all1 = Utils.findRequiredViewAsType(source, R.id.ll_select_all1, "field 'll_select_all1'", LinearLayout.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rlTotalPrice = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'rlTotalPrice'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shopping, "field 'btn_shopping' and method 'onViewClicked'");
    target.btn_shopping = Utils.castView(view, R.id.btn_shopping, "field 'btn_shopping'", TextView.class);
    viewShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // Guards against a double unbind; target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so even a partial unbind leaves this binding
    // marked as used.
    this.target = null;

    target.tvTitlebarRight = null;
    target.ll = null;
    target.SenextTV = null;
    target.elvShoppingCar = null;
    target.ivSelectAll = null;
    target.ivSelectAll1 = null;
    target.llSelectAll = null;
    target.ll_select_all1 = null;
    target.btnOrder = null;
    target.btnDelete = null;
    target.tvTotalPrice = null;
    target.rlTotalPrice = null;
    target.rl = null;
    target.rlNoContant = null;
    target.titlebarLl = null;
    target.titleTV = null;
    target.btn_shopping = null;
    target.tv_num = null;
    target.backIV = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners captured.
    viewTitlebarRight.setOnClickListener(null);
    viewTitlebarRight = null;
    viewShopping.setOnClickListener(null);
    viewShopping = null;
  }
}
