/*
 * Connects each view field of a shopping cart child row holder to its view in the inflated row,
 * and later releases them. The constructor looks up all 13 fields by id. unbind sets each one back
 * to null, so the holder no longer keeps the views.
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

public class ShoppingCarAdapter1$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Not null while bound; unbind clears it, which is how a second unbind is detected.
   */
  private ShoppingCarAdapter1.ChildViewHolder target;

  @UiThread
  public ShoppingCarAdapter1$ChildViewHolder_ViewBinding(ShoppingCarAdapter1.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type. The
    // quoted field name is used in that error message.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_numbar = Utils.findRequiredViewAsType(source, R.id.tv_numbar, "field 'tv_numbar'", TextView.class);
    target.tv_Xiaoji = Utils.findRequiredViewAsType(source, R.id.Xiaoji, "field 'tv_Xiaoji'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    target.ivEditSubtract = Utils.findRequiredViewAsType(source, R.id.iv_edit_subtract, "field 'ivEditSubtract'", ImageView.class);
    target.tvEditBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_edit_buy_number, "field 'tvEditBuyNumber'", TextView.class);
    target.ivEditAdd = Utils.findRequiredViewAsType(source, R.id.iv_edit_add, "field 'ivEditAdd'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarAdapter1.ChildViewHolder target = this.target;
    // Calling unbind twice is an error, not something that is ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so any new field has to be added in both
    // places.
    target.ivSelect = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tv_numbar = null;
    target.tv_Xiaoji = null;
    target.total = null;
    target.tv_price = null;
    target.tvPriceValue = null;
    target.ivEditSubtract = null;
    target.tvEditBuyNumber = null;
    target.ivEditAdd = null;
    target.ll = null;
    target.ll_view = null;
  }
}
