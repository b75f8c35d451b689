/*
 * Binds the category list screen's views into fields of a CategoryListActivity and routes taps on
 * eight views to that activity's single onClick method. The constructor looks up each view by id
 * under a root view and assigns it to the matching activity field. Views that take clicks get a
 * DebouncingOnClickListener, and each is also kept in a private field here so unbind can detach it
 * later. A binding is used once: construct it after the layout exists, then call unbind at most
 * once to clear every field and listener it set.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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
import com.superluo.textbannerlibrary.TextBannerView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CategoryListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; unbind sets it to null, and that null marks the
   * binding as already cleared.
   */
  private CategoryListActivity target;

  /**
   * This field and the seven like it below keep the clickable views only so that unbind can remove
   * their listeners, including btn_publish, which has no field on the activity.
   */
  private View nextRLView;

  private View nextTVView;

  private View backRLView;

  private View SenextTVView;

  private View requireBusinessTVView;

  private View moreIvView;

  private View imgalterphoneView;

  private View btnPublishView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set or the required lookups will fail.
   */
  @UiThread
  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // nextRL is stored as a plain View with no cast, unlike the other clickable views, which are
    // cast to a concrete widget type.
    view = Utils.findRequiredView(source, R.id.nextRL, "field 'nextRL' and method 'onClick'");
    target.nextRL = view;
    nextRLView = view;
    // Every click-enabled view forwards to the same target.onClick, so the activity has to tell
    // the views apart by id; the debouncing wrapper drops rapid repeat taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    // The raw view is kept from findRequiredView because the listener and the private field need
    // it, while castView checks its type before storing it as a TextView.
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTV' and method 'onClick'");
    target.nextTV = Utils.castView(view, R.id.nextTV, "field 'nextTV'", TextView.class);
    nextTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageLooper = Utils.findRequiredViewAsType(source, R.id.imageLooper, "field 'imageLooper'", AdsLooper.class);
    target.cateVp = Utils.findRequiredViewAsType(source, R.id.cateVp, "field 'cateVp'", ViewPager.class);
    target.cateNSl = Utils.findRequiredViewAsType(source, R.id.cateNSl, "field 'cateNSl'", NestedScrollView.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    target.hotRequText = Utils.findRequiredViewAsType(source, R.id.hotRequText, "field 'hotRequText'", TextBannerView.class);
    target.scrollTextLl = Utils.findRequiredViewAsType(source, R.id.scrollTextLl, "field 'scrollTextLl'", LinearLayout.class);
    // statusBar, like titleDividerView below, is bound as a plain View because no widget-specific
    // type is requested for it.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backRL, "field 'backRL' and method 'onClick'");
    target.backRL = Utils.castView(view, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SenextTV, "field 'SenextTV' and method 'onClick'");
    target.SenextTV = Utils.castView(view, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    SenextTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.requireBusinessTV, "field 'requireBusinessTV' and method 'onClick'");
    target.requireBusinessTV = Utils.castView(view, R.id.requireBusinessTV, "field 'requireBusinessTV'", TextView.class);
    requireBusinessTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreIv, "field 'moreIv' and method 'onClick'");
    target.moreIv = Utils.castView(view, R.id.moreIv, "field 'moreIv'", ImageView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    target.editphone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editphone'", EditText.class);
    target.relative2 = Utils.findRequiredViewAsType(source, R.id.relative2, "field 'relative2'", RelativeLayout.class);
    // The edit_demand view goes into the field spelled editdenamd; the id and the field name
    // differ, so both must be kept in step with the activity.
    target.editdenamd = Utils.findRequiredViewAsType(source, R.id.edit_demand, "field 'editdenamd'", EditText.class);
    // The image_alterphone view is bound to the imgalterphone field and also takes clicks through
    // onClick.
    view = Utils.findRequiredView(source, R.id.image_alterphone, "field 'imgalterphone' and method 'onClick'");
    target.imgalterphone = Utils.castView(view, R.id.image_alterphone, "field 'imgalterphone'", ImageView.class);
    imgalterphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.btnmsgcode = Utils.findRequiredViewAsType(source, R.id.btn_msgcode, "field 'btnmsgcode'", Button.class);
    target.editmsgcode = Utils.findRequiredViewAsType(source, R.id.edit_msgcode, "field 'editmsgcode'", EditText.class);
    // btn_publish is wanted only for its click, so it is stored only in btnPublishView and never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onClick'");
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set; subclasses overriding it must call this version
   * because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    CategoryListActivity target = this.target;
    // A second call fails at once instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the cleanup, and the local copy is used for the remaining work.
    this.target = null;

    // Nulling each field stops the activity from holding the views after unbinding; any later use
    // of these fields by the activity will hit null.
    target.titleTV = null;
    target.nextRL = null;
    target.nextIV = null;
    target.titleSearchLL = null;
    target.searchTV = null;
    target.nextTV = null;
    target.imageLooper = null;
    target.cateVp = null;
    target.cateNSl = null;
    target.dotsIndicator = null;
    target.hotRequText = null;
    target.scrollTextLl = null;
    target.statusBar = null;
    target.backIV = null;
    target.backTV = null;
    target.backRL = null;
    target.SenextTV = null;
    target.titleIV = null;
    target.secondTitleTv = null;
    target.titleRL = null;
    target.ivSearch = null;
    target.titleSearchET = null;
    target.titleSearchDeleteIV = null;
    target.titleDividerView = null;
    target.titlebarLl = null;
    target.requireBusinessTV = null;
    target.moreIv = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.pagerIndicator = null;
    target.appBarLayout = null;
    target.contentVp = null;
    target.editphone = null;
    target.relative2 = null;
    target.editdenamd = null;
    target.imgalterphone = null;
    target.relative = null;
    target.btnmsgcode = null;
    target.editmsgcode = null;

    // Each of the eight clickable views loses its listener, so a tap after unbind can no longer
    // call into the activity, and the reference kept here is then dropped.
    nextRLView.setOnClickListener(null);
    nextRLView = null;
    nextTVView.setOnClickListener(null);
    nextTVView = null;
    backRLView.setOnClickListener(null);
    backRLView = null;
    SenextTVView.setOnClickListener(null);
    SenextTVView = null;
    requireBusinessTVView.setOnClickListener(null);
    requireBusinessTVView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
    imgalterphoneView.setOnClickListener(null);
    imgalterphoneView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
  }
}
