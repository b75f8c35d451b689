/*
 * Finds each annotated view of LookLogActivity by id under a source view and stores it in the
 * activity's field. Clicks on five views are sent to the activity's single onClick. unbind clears
 * those fields and listeners and may run only once per binding.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The five clickable-view fields keep the views that got listeners so unbind can remove them.
 */
public class LookLogActivity_ViewBinding implements Unbinder {
  private LookLogActivity target;

  private View imgTop1ClickableView;
  private View imgBotpull1ClickableView;
  private View imgTop2ClickableView;
  private View imgBotpull2ClickableView;
  private View backIVClickableView;

  @UiThread
  public LookLogActivity_ViewBinding(LookLogActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookLogActivity_ViewBinding(final LookLogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // quoted string names the field in that error.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.time_status = Utils.findRequiredViewAsType(source, R.id.time_status, "field 'time_status'", TextView.class);
    target.finish_status = Utils.findRequiredViewAsType(source, R.id.finish_status, "field 'finish_status'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_top1, "field 'img_top1' and method 'onClick'");
    target.img_top1 = Utils.castView(view, R.id.img_top1, "field 'img_top1'", ImageView.class);
    imgTop1ClickableView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, then forwards to
    // the activity's onClick with the clicked view, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_botpull1, "field 'img_botpull1' and method 'onClick'");
    target.img_botpull1 = Utils.castView(view, R.id.img_botpull1, "field 'img_botpull1'", ImageView.class);
    imgBotpull1ClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_top2, "field 'img_top2' and method 'onClick'");
    target.img_top2 = Utils.castView(view, R.id.img_top2, "field 'img_top2'", ImageView.class);
    imgTop2ClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_botpull2, "field 'img_botpull2' and method 'onClick'");
    target.img_botpull2 = Utils.castView(view, R.id.img_botpull2, "field 'img_botpull2'", ImageView.class);
    imgBotpull2ClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.hotSRl, "field 'refreshLayout'", SmartRefreshLayout.class);
    // backIV is looked up only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVClickableView = view;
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
    LookLogActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds these views after unbind.
    target.titleTV = null;
    target.time_status = null;
    target.finish_status = null;
    target.mRecyclerView = null;
    target.img_top1 = null;
    target.img_botpull1 = null;
    target.img_top2 = null;
    target.img_botpull2 = null;
    target.line = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    imgTop1ClickableView.setOnClickListener(null);
    imgTop1ClickableView = null;
    imgBotpull1ClickableView.setOnClickListener(null);
    imgBotpull1ClickableView = null;
    imgTop2ClickableView.setOnClickListener(null);
    imgTop2ClickableView = null;
    imgBotpull2ClickableView.setOnClickListener(null);
    imgBotpull2ClickableView = null;
    backIVClickableView.setOnClickListener(null);
    backIVClickableView = null;
  }
}
