/*
 * Connects RunShopActivity's Butter Knife fields and click handler to views in its layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by id and casts it
 * into the matching activity field. The back button, picker row and publish button get debounced
 * listeners that all call the activity's onClick. Those three clickable views are kept so unbind
 * can drop their listeners; unbind then nulls every bound field and throws if called a second
 * time.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.views.FlowLayout;

public class RunShopActivity_ViewBinding implements Unbinder {
  private RunShopActivity target;

  private View view2131296355;

  private View view2131297329;

  private View view2131296421;

  @UiThread
  public RunShopActivity_ViewBinding(RunShopActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunShopActivity_ViewBinding(final RunShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backTV' and method 'onClick'");
    target.backTV = Utils.castView(view, R.id.backIV, "field 'backTV'", ImageView.class);
    view2131296355 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a rapid double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.Nameedit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'Nameedit'", EditText.class);
    target.Phoneedit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'Phoneedit'", EditText.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tablayout'", TabLayout.class);
    target.image_next = Utils.findRequiredViewAsType(source, R.id.image_next, "field 'image_next'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative, "method 'onClick'");
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onClick'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RunShopActivity target = this.target;
    // target is cleared on the first call, which is how a second unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTV = null;
    target.titleTV = null;
    target.Nameedit = null;
    target.Phoneedit = null;
    target.mViewPager = null;
    target.flow = null;
    target.tablayout = null;
    target.image_next = null;

    // Removing the listeners stops these views from keeping a reference back to the activity.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
