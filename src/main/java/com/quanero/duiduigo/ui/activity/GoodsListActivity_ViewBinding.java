/*
 * Connects the annotated fields of GoodsListActivity to views found in a layout, and sends taps on
 * five of those views to its onClick method. The constructor looks up each id under the source
 * view and assigns the result to the matching target field. The five clickable views are kept in
 * fields so that unbind can remove their listeners. unbind then clears every field it set, and it
 * may be called only once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and unbind uses that to tell that the bindings are already cleared.
   */
  private GoodsListActivity target;

  /**
   * These five fields hold the views that received click listeners, so unbind can detach each one
   * later.
   */
  private View view2131296355;

  private View view2131296703;

  private View view2131297325;

  private View view2131296707;

  private View view2131296705;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once when the id is absent, and the error names the field given
    // in the description string.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", ImageView.class);
    // The view is looked up once and then cast. The same instance becomes both the field value and
    // the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131296355 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated taps, so a quick double tap
    // does not call onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same onClick, which tells the sources apart by view
        // id.
        target.onClick(p0);
      }
    });
    target.backIV1 = Utils.findRequiredViewAsType(source, R.id.backIV1, "field 'backIV1'", ImageView.class);
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.nextIv1 = Utils.findRequiredViewAsType(source, R.id.nextIv1, "field 'nextIv1'", ImageView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    // The default sort label is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.filterDefaultTv, "field 'filterDefaultTv' and method 'onClick'");
    target.filterDefaultTv = Utils.castView(view, R.id.filterDefaultTv, "field 'filterDefaultTv'", TextView.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recommended sort label is both a field and a click source, like filterDefaultTv.
    view = Utils.findRequiredView(source, R.id.reimei, "field 'reimei' and method 'onClick'");
    target.reimei = Utils.castView(view, R.id.reimei, "field 'reimei'", TextView.class);
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field gets no listener here. Sales taps come from its container filterSaleLl, and this
    // text view only shows the color and arrow.
    target.filterSaleTv = Utils.findRequiredViewAsType(source, R.id.filterSaleTv, "field 'filterSaleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filterSaleLl, "field 'filterSaleLl' and method 'onClick'");
    target.filterSaleLl = Utils.castView(view, R.id.filterSaleLl, "field 'filterSaleLl'", LinearLayout.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price label is bound the same way, and its taps come from filterPriceLl.
    target.filterPriceTv = Utils.findRequiredViewAsType(source, R.id.filterPriceTv, "field 'filterPriceTv'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filterPriceLl, "field 'filterPriceLl' and method 'onClick'");
    target.filterPriceLl = Utils.castView(view, R.id.filterPriceLl, "field 'filterPriceLl'", LinearLayout.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.filterLL = Utils.findRequiredViewAsType(source, R.id.filterLL, "field 'filterLL'", LinearLayout.class);
    // The list and the empty view are bound so that onNext can switch which of the two is visible.
    target.goodsListRlv = Utils.findRequiredViewAsType(source, R.id.goodsListRlv, "field 'goodsListRlv'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    // The refresh layout must be bound before initViews sets its listeners.
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second call throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a call during or after this point sees the
    // bindings as cleared.
    this.target = null;

    // Setting every bound field to null lets the activity drop its references to the views.
    target.statusBar = null;
    target.shadowView = null;
    target.backIV = null;
    target.backIV1 = null;
    target.backTV = null;
    target.backRL = null;
    target.text = null;
    target.nextIV = null;
    target.nextIv1 = null;
    target.nextTV = null;
    target.SenextTV = null;
    target.nextRL = null;
    target.titleIV = null;
    target.titleTV = null;
    target.secondTitleTv = null;
    target.titleRL = null;
    target.ivSearch = null;
    target.titleSearchET = null;
    target.searchTV = null;
    target.titleSearchDeleteIV = null;
    target.titleSearchLL = null;
    target.titleDividerView = null;
    target.titlebarLl = null;
    target.filterDefaultTv = null;
    target.reimei = null;
    target.filterSaleTv = null;
    target.filterSaleLl = null;
    target.filterPriceTv = null;
    target.tv_title = null;
    target.filterPriceLl = null;
    target.filterLL = null;
    target.goodsListRlv = null;
    target.emptyRl = null;
    target.mallSRL = null;

    // Each stored view loses its listener, so it no longer holds the anonymous class that refers
    // to target.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
