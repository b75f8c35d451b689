/*
 * Binds GoodsListFragment's seven view fields to the layout. It routes clicks on filterDefaultTv,
 * filterSaleLl and filterPriceLl to the fragment's onClick, which picks the branch by view id. The
 * three clicked views are kept in fields so unbind can detach their listeners after clearing the
 * fragment's fields.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  /**
   * view2131296703 holds filterDefaultTv, view2131296707 holds filterSaleLl and view2131296705
   * holds filterPriceLl; each is kept only so unbind can remove its listener.
   */
  private View view2131296703;

  private View view2131296707;

  private View view2131296705;

  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    // filterDefaultTv is both a bound field and a click source, so one lookup serves both. The
    // description names the field and the method for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.filterDefaultTv, "field 'filterDefaultTv' and method 'onClick'");
    target.filterDefaultTv = Utils.castView(view, R.id.filterDefaultTv, "field 'filterDefaultTv'", TextView.class);
    view2131296703 = view;
    // DebouncingOnClickListener suppresses clicks repeated in quick succession before forwarding
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.filterSaleTv = Utils.findRequiredViewAsType(source, R.id.filterSaleTv, "field 'filterSaleTv'", TextView.class);
    target.goodsListRlv = Utils.findRequiredViewAsType(source, R.id.goodsListRlv, "field 'goodsListRlv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.filterLL = Utils.findRequiredViewAsType(source, R.id.filterLL, "field 'filterLL'", LinearLayout.class);
    target.filterPriceTv = Utils.findRequiredViewAsType(source, R.id.filterPriceTv, "field 'filterPriceTv'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    // filterSaleLl and filterPriceLl are click sources only; the fragment updates their labels
    // through filterSaleTv and filterPriceTv instead.
    view = Utils.findRequiredView(source, R.id.filterSaleLl, "method 'onClick'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterPriceLl, "method 'onClick'");
    view2131296705 = view;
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
    GoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterDefaultTv = null;
    target.filterSaleTv = null;
    target.goodsListRlv = null;
    target.mallSRL = null;
    target.filterLL = null;
    target.filterPriceTv = null;
    target.emptyRl = null;

    // Listeners are removed after the fragment fields are nulled, so a view that outlives the
    // binding no longer calls into the fragment.
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
