/*
 * Binds the views of a goods detail screen to fields of GoodsDetailActivity and routes clicks on
 * nine of those views to the activity's single onClick method. The constructor looks up each view
 * by resource id in a root view, casts it to the field's type and stores it in the activity. For
 * clickable views it also keeps the view here so a listener can be attached. unbind reverses this
 * by nulling every bound field and detaching each listener, and it may be called only once per
 * instance.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

/**
 * Implements Unbinder so the activity can release all bindings through one unbind call, normally
 * when the activity is torn down.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which also marks this binding as
   * spent.
   */
  private GoodsDetailActivity target;

  /**
   * Each ClickView field keeps its view even when the activity has no field for it (ContactRl),
   * because unbind needs the reference to remove the listener.
   */
  private View backIV1ClickView;

  private View rangeLlClickView;

  private View senextTVClickView;

  private View buyBtnClickView;

  private View llCollectClickView;

  private View rlClickView;

  private View loginIvClickView;

  private View addShopcartClickView;

  private View contactRlClickView;

  /**
   * Convenience constructor that uses the window's decor view as the search root, so every id must
   * resolve somewhere in the activity's whole window hierarchy.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding happens eagerly and in source order; if any required id is missing or has the wrong
   * type, the constructor throws partway, leaving earlier fields set and later ones still null.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view, so the same found view can be stored, cast
    // into the activity field and given a listener.
    View view;
    // findRequiredViewAsType both finds and casts; the description string only feeds the error
    // message when the lookup or cast fails.
    target.pagerIndexTv = Utils.findRequiredViewAsType(source, R.id.pagerIndexTv, "field 'pagerIndexTv'", TextView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    // Clickable views are fetched untyped first, because the listener needs a plain View and the
    // activity field needs the cast type.
    view = Utils.findRequiredView(source, R.id.backIV1, "field 'backIV1' and method 'onClick'");
    target.backIV1 = Utils.castView(view, R.id.backIV1, "field 'backIV1'", ImageView.class);
    backIV1ClickView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All clickable views share this one handler, so the activity must tell them apart by the
        // id of the clicked view.
        target.onClick(clicked);
      }
    });
    target.bannerVp = Utils.findRequiredViewAsType(source, R.id.bannerVp, "field 'bannerVp'", ViewPager.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.ll_buy_layout = Utils.findRequiredViewAsType(source, R.id.ll_buy_layout, "field 'll_buy_layout'", LinearLayout.class);
    // statusBar is kept as a plain View with no cast, so any view type in the layout under this id
    // is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // The field name and the resource id differ here (priceTv bound to tv_price), so a layout
    // rename must update the id, not the field.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.originalPriceTv, "field 'originalPriceTv'", TextView.class);
    // title is bound to the tv_desc id, another case where the field name does not match the id.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rangeLl, "field 'rangeLl' and method 'onClick'");
    target.rangeLl = Utils.castView(view, R.id.rangeLl, "field 'rangeLl'", LinearLayout.class);
    rangeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.contentLl, "field 'contentLl'", LinearLayout.class);
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    // The SenextTV field and id start with a capital letter; its click view field uses a lowercase
    // first letter, which matters when searching for both.
    view = Utils.findRequiredView(source, R.id.SenextTV, "field 'SenextTV' and method 'onClick'");
    target.SenextTV = Utils.castView(view, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    senextTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    // titleDividerView, like statusBar, is bound without a type cast.
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.contentRl, "field 'contentRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", TextView.class);
    buyBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // company_name and company_is_owner read from the tv_name and com_isower ids, so their text
    // comes from views whose ids do not match the field names.
    target.company_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'company_name'", TextView.class);
    target.company_is_owner = Utils.findRequiredViewAsType(source, R.id.com_isower, "field 'company_is_owner'", TextView.class);
    target.image_company = Utils.findRequiredViewAsType(source, R.id.image_company, "field 'image_company'", ImageView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.companyRl = Utils.findRequiredViewAsType(source, R.id.companyRl, "field 'companyRl'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'll_collect' and method 'onClick'");
    target.ll_collect = Utils.castView(view, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    llCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // rl is both a bound field and a click source, so it stays in the activity after binding and
    // also triggers onClick.
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onClick'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    rlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.qb_price = Utils.findRequiredViewAsType(source, R.id.qb_price, "field 'qb_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginIv, "field 'loginIv' and method 'onClick'");
    // loginIv is cast to TextView even though its name suggests an image, so the layout view under
    // this id must be a TextView or a subclass.
    target.loginIv = Utils.castView(view, R.id.loginIv, "field 'loginIv'", TextView.class);
    loginIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_shopcart, "field 'add_shopcart' and method 'onClick'");
    // add_shopcart is the eighth of nine listener bindings; the ninth, ContactRl below, has no
    // field.
    target.add_shopcart = Utils.castView(view, R.id.add_shopcart, "field 'add_shopcart'", TextView.class);
    addShopcartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // mCityName reads from tv_goods_details_city, so the activity sees the city label under a
    // different name than the layout.
    target.mCityName = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_city, "field 'mCityName'", TextView.class);
    // ContactRl is bound only for its click, so the activity holds no reference to it and it
    // appears in unbind only as a listener removal.
    view = Utils.findRequiredView(source, R.id.ContactRl, "method 'onClick'");
    contactRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version so the fields and
   * listeners here are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so that this.target can be cleared before the field
    // nulling, marking the binding spent even if a later step throws.
    GoodsDetailActivity target = this.target;
    // A second unbind call finds target already null and fails here, before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 50 view fields on the activity so the activity no longer holds view references
    // after unbinding.
    target.pagerIndexTv = null;
    target.backIV = null;
    target.backIV1 = null;
    target.bannerVp = null;
    target.titlebarLl = null;
    target.ll_buy_layout = null;
    target.statusBar = null;
    target.priceTv = null;
    target.originalPriceTv = null;
    target.title = null;
    target.rangeLl = null;
    target.webview = null;
    target.contentLl = null;
    target.backTV = null;
    target.backRL = null;
    target.nextIV = null;
    target.nextTV = null;
    target.SenextTV = null;
    target.nextRL = null;
    target.titleIV = null;
    target.titleTV = null;
    target.titleRL = null;
    target.searchTV = null;
    target.titleSearchDeleteIV = null;
    target.iv_collect = null;
    target.titleSearchLL = null;
    target.titleDividerView = null;
    target.contentRl = null;
    target.buyBtn = null;
    target.company_name = null;
    target.company_is_owner = null;
    target.image_company = null;
    target.scroll_view = null;
    target.tv_content = null;
    target.nick_name = null;
    target.iv_avatar = null;
    target.comment_num = null;
    target.companyRl = null;
    target.ll = null;
    target.ll_collect = null;
    target.rl = null;
    target.qb_price = null;
    target.loginIv = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.num = null;
    target.add_shopcart = null;
    target.mCityName = null;

    // Detaches each of the nine click listeners; each listener holds the activity through its
    // captured target, so leaving one attached would keep the activity reachable from the view.
    backIV1ClickView.setOnClickListener(null);
    backIV1ClickView = null;
    rangeLlClickView.setOnClickListener(null);
    rangeLlClickView = null;
    senextTVClickView.setOnClickListener(null);
    senextTVClickView = null;
    buyBtnClickView.setOnClickListener(null);
    buyBtnClickView = null;
    llCollectClickView.setOnClickListener(null);
    llCollectClickView = null;
    rlClickView.setOnClickListener(null);
    rlClickView = null;
    loginIvClickView.setOnClickListener(null);
    loginIvClickView = null;
    addShopcartClickView.setOnClickListener(null);
    addShopcartClickView = null;
    // ContactRl is released last, after the other eight click views, matching the order in which
    // the constructor bound them.
    contactRlClickView.setOnClickListener(null);
    contactRlClickView = null;
  }
}
