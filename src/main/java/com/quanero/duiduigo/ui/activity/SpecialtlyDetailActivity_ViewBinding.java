/*
 * Connects SpecialtlyDetailActivity's annotated fields to the views of a layout and routes clicks
 * on four of those views to its onClick, then undoes all of it in unbind. The constructor looks up
 * each view by id under a root view. It fails with a message naming the field when a required view
 * is absent or of the wrong type. It keeps the four clickable views so their listeners can be
 * removed later. unbind may run only once, and afterwards every view field of the activity is
 * null.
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

public class SpecialtlyDetailActivity_ViewBinding implements Unbinder {
  private SpecialtlyDetailActivity target;

  /**
   * The four click views are held here, not read back from the activity, because unbind nulls the
   * activity's fields before it detaches these listeners.
   */
  private View backClickView;

  private View addressClickView;

  private View contactClickView;

  private View messageClickView;

  @UiThread
  public SpecialtlyDetailActivity_ViewBinding(SpecialtlyDetailActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialtlyDetailActivity_ViewBinding(final SpecialtlyDetailActivity target, View source) {
    this.target = target;

    // The string is used only in the exception message when the id is missing or the view has
    // another type.
    target.startRb = Utils.findRequiredViewAsType(source, R.id.startRb, "field 'startRb'", AppCompatRatingBar.class);
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    View view;
    // A view that is both a field and a click source is looked up once as a plain View and then
    // cast to the field's type, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onClick can tell the four sources apart by their
        // ids.
        target.onClick(clicked);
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
    target.goodsRlv = Utils.findRequiredViewAsType(source, R.id.goodsRlv, "field 'goodsRlv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.costAmountTv = Utils.findRequiredViewAsType(source, R.id.costAmountTv, "field 'costAmountTv'", TextView.class);
    target.recommendFoodTv = Utils.findRequiredViewAsType(source, R.id.recommendFoodTv, "field 'recommendFoodTv'", TextView.class);
    target.businessHoursTv = Utils.findRequiredViewAsType(source, R.id.businessHoursTv, "field 'businessHoursTv'", TextView.class);
    target.adderssTv = Utils.findRequiredViewAsType(source, R.id.adderssTv, "field 'adderssTv'", TextView.class);
    // The address, contact and message views follow the same pattern as backIV, each with its own
    // debounced listener that calls the single onClick.
    view = Utils.findRequiredView(source, R.id.addressLl, "field 'addressLl' and method 'onClick'");
    target.addressLl = Utils.castView(view, R.id.addressLl, "field 'addressLl'", LinearLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactBtn, "field 'contactBtn' and method 'onClick'");
    target.contactBtn = Utils.castView(view, R.id.contactBtn, "field 'contactBtn'", TextView.class);
    contactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageBtn, "field 'messageBtn' and method 'onClick'");
    target.messageBtn = Utils.castView(view, R.id.messageBtn, "field 'messageBtn'", TextView.class);
    messageClickView = view;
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
    SpecialtlyDetailActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the binding no longer refers to the activity once
    // unbinding is done.
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout's views.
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
    target.goodsRlv = null;
    target.mallSRL = null;
    target.nameTv = null;
    target.costAmountTv = null;
    target.recommendFoodTv = null;
    target.businessHoursTv = null;
    target.adderssTv = null;
    target.addressLl = null;
    target.contactBtn = null;
    target.messageBtn = null;

    // Listeners are removed from the saved views so those views no longer hold callbacks into the
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    contactClickView.setOnClickListener(null);
    contactClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
  }
}
