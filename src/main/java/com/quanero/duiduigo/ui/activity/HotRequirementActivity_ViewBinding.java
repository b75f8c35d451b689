/*
 * Connects the views of HotRequirementActivity's layout to that activity's fields and sends clicks
 * on nine of those views to the activity's single onclick method. The constructor looks up each id
 * under a root view, casts the result to the field's type and stores it on the activity, stopping
 * with an error if any view is absent or of the wrong type. Views that get a click listener are
 * also kept in this object, so that unbind can detach those listeners later. unbind then clears
 * every field and listener, and it may run only once.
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

public class HotRequirementActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private HotRequirementActivity target;

  /**
   * Each ...ClickView field holds one of the nine views given a click listener, kept only so
   * unbind can remove that listener again.
   */
  private View relative2ClickView;
  private View backIVClickView;
  private View nextTVClickView;
  private View allTvClickView;
  private View dealLlClickView;
  private View filterTvClickView;
  private View tvVipClickView;
  private View llClickView;
  private View shaiRl1ClickView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be in the window
   * or every required lookup fails.
   */
  @UiThread
  public HotRequirementActivity_ViewBinding(HotRequirementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotRequirementActivity_ViewBinding(final HotRequirementActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, so each one is saved into its ...ClickView field before the
    // variable is reassigned.
    View view;
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImage'", ImageView.class);
    target.shaiImage = Utils.findRequiredViewAsType(source, R.id.shaiImage, "field 'shaiImage'", ImageView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.relative_ok = Utils.findRequiredViewAsType(source, R.id.relative_ok, "field 'relative_ok'", RelativeLayout.class);
    // Clickable views are found first and cast separately, so a missing view and a wrong type each
    // report both the field and the onclick method.
    view = Utils.findRequiredView(source, R.id.relative2, "field 'mRelativeLayout' and method 'onclick'");
    target.mRelativeLayout = Utils.castView(view, R.id.relative2, "field 'mRelativeLayout'", RelativeLayout.class);
    relative2ClickView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // been released on the main thread, so a fast double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners forward to the same target.onclick with the clicked view, so the
        // activity must branch on the view's id; each listener keeps the activity reachable until
        // unbind removes it.
        target.onclick(p0);
      }
    });
    // statusBar and titleDividerView are bound as plain View with no cast, so any view type with
    // that id is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onclick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTV' and method 'onclick'");
    target.nextTV = Utils.castView(view, R.id.nextTV, "field 'nextTV'", TextView.class);
    nextTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    // hotSRl must be a SmartRefreshLayout in the layout, or the cast fails here.
    target.hotSRl = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'hotSRl'", SmartRefreshLayout.class);
    target.hotReqRlv = Utils.findRequiredViewAsType(source, R.id.hotReqRlv, "field 'hotReqRlv'", RecyclerView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allTv, "field 'allTv' and method 'onclick'");
    target.allTv = Utils.castView(view, R.id.allTv, "field 'allTv'", TextView.class);
    allTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dealLl, "field 'dealLl' and method 'onclick'");
    target.dealLl = Utils.castView(view, R.id.dealLl, "field 'dealLl'", LinearLayout.class);
    dealLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterTv, "field 'filterTv' and method 'onclick'");
    target.filterTv = Utils.castView(view, R.id.filterTv, "field 'filterTv'", TextView.class);
    filterTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.filterLL = Utils.findRequiredViewAsType(source, R.id.filterLL, "field 'filterLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onclick'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    tvVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onclick'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaiRl1, "field 'shaiRl1' and method 'onclick'");
    target.shaiRl1 = Utils.castView(view, R.id.shaiRl1, "field 'shaiRl1'", LinearLayout.class);
    shaiRl1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.bond = Utils.findRequiredViewAsType(source, R.id.bond, "field 'bond'", TextView.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first, while the fields below are still reset
    // through the local.
    HotRequirementActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so activity code that reads these views after
    // unbinding sees null.
    target.serviceImage = null;
    target.shaiImage = null;
    target.emptyRl = null;
    target.relative_ok = null;
    target.mRelativeLayout = null;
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
    target.hotSRl = null;
    target.hotReqRlv = null;
    target.secondTitleTv = null;
    target.allTv = null;
    target.cityTv = null;
    target.dealLl = null;
    target.filterTv = null;
    target.filterLL = null;
    target.tv_vip = null;
    target.ll = null;
    target.shaiRl1 = null;
    target.bond = null;
    target.sort = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture the activity.
    relative2ClickView.setOnClickListener(null);
    relative2ClickView = null;
    backIVClickView.setOnClickListener(null);
    backIVClickView = null;
    nextTVClickView.setOnClickListener(null);
    nextTVClickView = null;
    allTvClickView.setOnClickListener(null);
    allTvClickView = null;
    dealLlClickView.setOnClickListener(null);
    dealLlClickView = null;
    filterTvClickView.setOnClickListener(null);
    filterTvClickView = null;
    tvVipClickView.setOnClickListener(null);
    tvVipClickView = null;
    llClickView.setOnClickListener(null);
    llClickView = null;
    shaiRl1ClickView.setOnClickListener(null);
    shaiRl1ClickView = null;
  }
}
