/*
 * Connects ServiceDetailActivity's bound fields and its onClick method to views found by resource
 * id inside a source view, and later undoes that. The constructor finds each required view, casts
 * it to the field's type and assigns it. For the five clickable ids it also sets a
 * DebouncingOnClickListener that forwards the tapped view to target.onClick, and keeps that view
 * in a field so its listener can be removed later. unbind may run only once: it clears the target,
 * nulls every bound field and removes every listener.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvonia.ui.widget.banner.AdsLooper;
import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ServiceDetailActivity target;

  /**
   * Holds the tv_contact view only so unbind can remove its listener.
   */
  private View view2131297693;

  /**
   * Holds the tv_order view only so unbind can remove its listener.
   */
  private View view2131297756;

  /**
   * Holds the backIV view only so unbind can remove its listener.
   */
  private View view2131296355;

  /**
   * Holds the collectIconIv view only so unbind can remove its listener.
   */
  private View view2131296507;

  /**
   * Holds the providerLl view only so unbind can remove its listener.
   */
  private View view2131297275;

  /**
   * Binds against the activity window's decor view, so each id is searched for across the whole
   * window content.
   */
  @UiThread
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in this text, when the id is not in the
    // source, so binding stops at the first missing view.
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    view2131297693 = view;
    // The debouncing listener ignores rapid repeat taps before passing the tapped view to onClick,
    // where the switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click method are only found and cast; findRequiredViewAsType throws if the
    // view is missing or of another type.
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'bannerDetail'", AdsLooper.class);
    target.ivProvider = Utils.findRequiredViewAsType(source, R.id.iv_provider, "field 'ivProvider'", ImageView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
    target.providerDescTv = Utils.findRequiredViewAsType(source, R.id.providerDescTv, "field 'providerDescTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.contentRlv = Utils.findRequiredViewAsType(source, R.id.contentRlv, "field 'contentRlv'", RecyclerView.class);
    // statusBar is a plain View field, so the found view is assigned without a cast.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131296355 = view;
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
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.dealCountTv = Utils.findRequiredViewAsType(source, R.id.dealCountTv, "field 'dealCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collectIconIv, "field 'collectIconIv' and method 'onClick'");
    target.collectIconIv = Utils.castView(view, R.id.collectIconIv, "field 'collectIconIv'", ImageView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.serviceNameTv, "field 'serviceNameTv'", TextView.class);
    target.serviceDescTv = Utils.findRequiredViewAsType(source, R.id.serviceDescTv, "field 'serviceDescTv'", TextView.class);
    // providerLl is bound only for its click. The activity has no field for it, so this view is
    // held only by view2131297275, for unbind.
    view = Utils.findRequiredView(source, R.id.providerLl, "method 'onClick'");
    view2131297275 = view;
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
    ServiceDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so any later call fails the check above even if one of those
    // steps throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
    target.tvContact = null;
    target.tvOrder = null;
    target.bannerDetail = null;
    target.ivProvider = null;
    target.tvProviderName = null;
    target.providerDescTv = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.contentRlv = null;
    target.statusBar = null;
    target.backIV = null;
    target.backTV = null;
    target.backRL = null;
    target.nextIV = null;
    target.nextTV = null;
    target.SenextTV = null;
    target.nextRL = null;
    target.titleIV = null;
    target.titleTV = null;
    target.titleRL = null;
    target.ivSearch = null;
    target.titleSearchET = null;
    target.searchTV = null;
    target.titleSearchDeleteIV = null;
    target.titleSearchLL = null;
    target.titleDividerView = null;
    target.titlebarLl = null;
    target.refreshLayout = null;
    target.priceTv = null;
    target.dealCountTv = null;
    target.collectIconIv = null;
    target.serviceNameTv = null;
    target.serviceDescTv = null;

    // Each listener refers to the activity, so it is removed from its view before the stored view
    // reference is dropped.
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
  }
}
