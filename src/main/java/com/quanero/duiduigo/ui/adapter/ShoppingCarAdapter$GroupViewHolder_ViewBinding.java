/*
 * Binds the four view fields of the cart adapter's store header holder to views in an inflated
 * header row, and nulls them on unbind. Like the child binding, unbind may be called only once.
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

public class ShoppingCarAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarAdapter.GroupViewHolder target;

  @UiThread
  public ShoppingCarAdapter$GroupViewHolder_ViewBinding(ShoppingCarAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // The header container is looked up by the same R.id.ll id as the child row's container, but
    // is stored under the name llListHeader.
    target.llListHeader = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llListHeader'", LinearLayout.class);
    target.iv_ziying = Utils.findRequiredViewAsType(source, R.id.iv_ziying, "field 'iv_ziying'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, any further unbind call throws at the check above.
    this.target = null;

    target.ivSelect = null;
    target.tvStoreName = null;
    target.llListHeader = null;
    target.iv_ziying = null;
  }
}
