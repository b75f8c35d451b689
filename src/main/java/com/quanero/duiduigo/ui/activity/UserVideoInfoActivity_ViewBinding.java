/*
 * Connects UserVideoInfoActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id under a root view, casts it to the field's type, and
 * assigns it into the activity. It also routes clicks on the back and follow views to the
 * activity's onClick. unbind reverses this by clearing every field and detaching both click
 * listeners. It can be called once per binding, and it must be created only after the activity's
 * layout is in place so the ids can be found.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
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

import com.quanero.duiduigo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserVideoInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the sign that the binding has already been
   * cleared.
   */
  private UserVideoInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View backIVClickView;

  /**
   * Kept so that unbind can remove the click listener from the follow view.
   */
  private View focusLlClickView;

  @UiThread
  public UserVideoInfoActivity_ViewBinding(UserVideoInfoActivity target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVideoInfoActivity_ViewBinding(final UserVideoInfoActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the given description when no view with this id exists under
    // source.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    View view;
    // The located view is kept in view so the click listener can be attached and the reference
    // saved for unbind.
    target.backIV = Utils.castView(view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'"), R.id.backIV, "field 'backIV'", ImageView.class);
    backIVClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding one click to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType also fails when the view is not an instance of the given class.
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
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
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.headerIv, "field 'headerIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.focusTv = Utils.findRequiredViewAsType(source, R.id.focusTv, "field 'focusTv'", TextView.class);
    // Same pattern as backIV: bind the field, keep the view, and forward debounced clicks to
    // onClick.
    target.focusLl = Utils.castView(view = Utils.findRequiredView(source, R.id.focusLl, "field 'focusLl' and method 'onClick'"), R.id.focusLl, "field 'focusLl'", LinearLayout.class);
    focusLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.infoLl, "field 'infoLl'", LinearLayout.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", TextView.class);
    target.likeCountTv = Utils.findRequiredViewAsType(source, R.id.likeCountTv, "field 'likeCountTv'", TextView.class);
    target.forkCountTv = Utils.findRequiredViewAsType(source, R.id.forkCountTv, "field 'forkCountTv'", TextView.class);
    target.focusCountTv = Utils.findRequiredViewAsType(source, R.id.focusCountTv, "field 'focusCountTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", CoordinatorLayout.class);
    target.jiahaoTv = Utils.findRequiredViewAsType(source, R.id.jiahaoTv, "field 'jiahaoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVideoInfoActivity target = this.target;
    // A second call to unbind throws instead of clearing bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call sees null and throws.
    this.target = null;

    // Clearing each field drops the activity's references to the views.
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
    target.secondTitleTv = null;
    target.titleRL = null;
    target.ivSearch = null;
    target.titleSearchET = null;
    target.searchTV = null;
    target.titleSearchDeleteIV = null;
    target.titleSearchLL = null;
    target.titleDividerView = null;
    target.titlebarLl = null;
    target.headerIv = null;
    target.nameTv = null;
    target.focusTv = null;
    target.focusLl = null;
    target.infoLl = null;
    target.accountTv = null;
    target.likeCountTv = null;
    target.forkCountTv = null;
    target.focusCountTv = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.pagerIndicator = null;
    target.appBarLayout = null;
    target.contentVp = null;
    target.contentLayout = null;
    target.jiahaoTv = null;

    // The click listeners hold the target, so they are removed to stop the views from referring
    // back to the activity.
    backIVClickView.setOnClickListener(null);
    backIVClickView = null;
    focusLlClickView.setOnClickListener(null);
    focusLlClickView = null;
  }
}
