/*
 * Looks up the views of ApplyForRefundActivity's layout under a root view, stores them in the
 * activity's fields, and sends clicks on the back icon, ll_pop and tv_btn to the activity's one
 * onClick method. The constructor must run after the activity's content view is set, because every
 * lookup is required and fails when a view is absent or has another type. unbind undoes this: it
 * nulls each field the constructor assigned and detaches the three click listeners. It may be
 * called only once.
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

/**
 * Keeps the bound activity and the three clickable views so that unbind can still reach them after
 * construction.
 */
public class ApplyForRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared to null by unbind; a null value marks the bindings as
   * already released.
   */
  private ApplyForRefundActivity target;

  /**
   * Holds the back icon view so that unbind can remove its click listener; the next two view
   * fields do the same for ll_pop and tv_btn.
   */
  private View view2131296355;

  private View view2131297020;

  private View view2131297677;

  @UiThread
  public ApplyForRefundActivity_ViewBinding(ApplyForRefundActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // its window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForRefundActivity_ViewBinding(final ApplyForRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an IllegalStateException when the id is not found under
    // source, and the message names the field from the description string. A layout missing any of
    // these ids therefore fails here rather than leaving a null field to fail later.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", ImageView.class);
    // One lookup serves both the backIV field and its click handler; castView then checks that the
    // view it found is an ImageView.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131296355 = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after a click, so a fast double tap on the back icon reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick with the clicked view, so that method
        // must tell them apart by the view's id.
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
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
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
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TextView.class);
    target.tv_service_amount = Utils.findRequiredViewAsType(source, R.id.tv_service_amount, "field 'tv_service_amount'", TextView.class);
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageListRlv'", RecyclerView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    // ll_pop is looked up only for its click listener and is not stored in any activity field;
    // tv_btn below is handled the same way.
    view = Utils.findRequiredView(source, R.id.ll_pop, "method 'onClick'");
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
    view2131297677 = view;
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
    // Reads target into a local first because the field is cleared before the view fields are
    // released.
    ApplyForRefundActivity target = this.target;
    // A second unbind call fails here instead of working on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field set in the constructor drops the activity's references to its views.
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
    target.tvTitlebarRight = null;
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
    target.lineView = null;
    target.titlebarLl = null;
    target.tvComment = null;
    target.image = null;
    target.tv_service_amount = null;
    target.tv_rmb = null;
    target.et_comment = null;
    target.imageListRlv = null;
    target.lv = null;

    // The anonymous listeners hold the activity through the captured target. Removing them breaks
    // the path from the views back to the activity.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
  }
}
