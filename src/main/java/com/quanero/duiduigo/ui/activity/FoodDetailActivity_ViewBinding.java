/*
 * Wires the views of a FoodDetailActivity to its fields and forwards taps to its onClick. The
 * constructor looks up each view by id under a root view and stores it in the activity's matching
 * field. For the back image, the address row, the contact button and the message button it also
 * attaches a click listener and keeps the view in a field of this class. unbind reverses this: it
 * clears every field it set, then detaches those four listeners, and it may run only once per
 * binding.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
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

import com.ralvonia.ui.widget.banner.AdsLooper;
import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays non-null until unbind, which nulls it and uses
   * that to detect a second call.
   */
  private FoodDetailActivity target;

  /**
   * Kept only so unbind can remove the back image's click listener; the three view fields below do
   * the same for the address row, the contact button and the message button, in that order.
   */
  private View view2131296355;

  private View view2131296323;

  private View view2131296536;

  private View view2131297079;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's window are found;
   * the content must already be in place or the required lookups fail.
   */
  @UiThread
  public FoodDetailActivity_ViewBinding(FoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread. Every lookup is required: a missing id, or a view whose class
   * does not match the one named, makes ButterKnife throw with the quoted field description, so
   * the layout and these fields must stay in step.
   */
  @UiThread
  public FoodDetailActivity_ViewBinding(final FoodDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a click listener.
    View view;
    target.startRb = Utils.findRequiredViewAsType(source, R.id.startRb, "field 'startRb'", AppCompatRatingBar.class);
    // statusBar is bound as a plain View, so no class check is made for it; titleDividerView below
    // is bound the same way.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // Looked up as a plain View first because the same instance is both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131296355 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before calling doClick, which hands
    // the tapped view to the activity's single onClick; all four clickable views share that
    // method.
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
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AdsLooper.class);
    target.commentRlv = Utils.findRequiredViewAsType(source, R.id.commentRlv, "field 'commentRlv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.costAmountTv = Utils.findRequiredViewAsType(source, R.id.costAmountTv, "field 'costAmountTv'", TextView.class);
    target.recommendFoodTv = Utils.findRequiredViewAsType(source, R.id.recommendFoodTv, "field 'recommendFoodTv'", TextView.class);
    target.businessHoursTv = Utils.findRequiredViewAsType(source, R.id.businessHoursTv, "field 'businessHoursTv'", TextView.class);
    target.adderssTv = Utils.findRequiredViewAsType(source, R.id.adderssTv, "field 'adderssTv'", TextView.class);
    // The address row is bound as a LinearLayout but is still clickable and reaches the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.addressLl, "field 'addressLl' and method 'onClick'");
    target.addressLl = Utils.castView(view, R.id.addressLl, "field 'addressLl'", LinearLayout.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactBtn, "field 'contactBtn' and method 'onClick'");
    target.contactBtn = Utils.castView(view, R.id.contactBtn, "field 'contactBtn'", TextView.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageBtn, "field 'messageBtn' and method 'onClick'");
    target.messageBtn = Utils.castView(view, R.id.messageBtn, "field 'messageBtn'", TextView.class);
    view2131297079 = view;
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
    FoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is cleared, so the guard above catches every later call.
    this.target = null;

    // After this the activity's view fields read null, so any code in the activity touching them
    // after unbind fails.
    target.startRb = null;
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
    target.banner = null;
    target.commentRlv = null;
    target.mallSRL = null;
    target.nameTv = null;
    target.costAmountTv = null;
    target.recommendFoodTv = null;
    target.businessHoursTv = null;
    target.adderssTv = null;
    target.addressLl = null;
    target.contactBtn = null;
    target.messageBtn = null;

    // Listeners are detached through the kept views because the activity's fields are already
    // null; each listener captures target, so removing it also drops that reference.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
  }
}
