/*
 * Binds each view field of the cart adapter's child row holder to its view inside an inflated row,
 * and clears those fields again on unbind. The constructor looks up each id under the given source
 * view and casts it to the field's type. unbind nulls the holder's references once and rejects any
 * second call.
 */
package com.quanero.duiduigo.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class ShoppingCarAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ShoppingCarAdapter.ChildViewHolder target;

  @UiThread
  public ShoppingCarAdapter$ChildViewHolder_ViewBinding(ShoppingCarAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, so each id used here must exist in the child row's layout.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriceKey = Utils.findRequiredViewAsType(source, R.id.tv_price_key, "field 'tvPriceKey'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    target.ivEditSubtract = Utils.findRequiredViewAsType(source, R.id.iv_edit_subtract, "field 'ivEditSubtract'", ImageView.class);
    target.tvEditBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_edit_buy_number, "field 'tvEditBuyNumber'", TextView.class);
    target.ivEditAdd = Utils.findRequiredViewAsType(source, R.id.iv_edit_add, "field 'ivEditAdd'", ImageView.class);
    // view and viewLast are plain View fields, so they are fetched without a type cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewLast = Utils.findRequiredView(source, R.id.view_last, "field 'viewLast'");
    target.sku_attr = Utils.findRequiredViewAsType(source, R.id.sku_attr, "field 'sku_attr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind call fails at the
    // check above instead of clearing the fields twice.
    this.target = null;

    target.ivSelect = null;
    target.ll = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvPriceKey = null;
    target.tvPriceValue = null;
    target.ivEditSubtract = null;
    target.tvEditBuyNumber = null;
    target.ivEditAdd = null;
    target.view = null;
    target.viewLast = null;
    target.sku_attr = null;
  }
}
