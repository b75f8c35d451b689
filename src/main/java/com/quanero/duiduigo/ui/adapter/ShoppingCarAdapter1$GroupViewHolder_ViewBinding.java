/*
 * Does the same work for the shopping cart group row holder. The constructor finds the shop name
 * text, the ll layout and the iv_ziying image by id, and each lookup throws if the view is missing
 * or of another type. unbind clears all three fields and throws if it is called twice.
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

public class ShoppingCarAdapter1$GroupViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarAdapter1.GroupViewHolder target;

  @UiThread
  public ShoppingCarAdapter1$GroupViewHolder_ViewBinding(ShoppingCarAdapter1.GroupViewHolder target,
      View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.iv_ziying = Utils.findRequiredViewAsType(source, R.id.iv_ziying, "field 'iv_ziying'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarAdapter1.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind fails at the check above.
    this.target = null;

    target.tvStoreName = null;
    target.ll = null;
    target.iv_ziying = null;
  }
}
