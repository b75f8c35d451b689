/*
 * Binds five views of the feedback screen to fields of a FeedBackActivity and sends clicks on the
 * back icon and the publish button to its onClick. The binding constructor must run on the UI
 * thread after the layout is in place, since each lookup throws if its view is missing. unbind
 * reverses all of it and may be called only once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view2131296355;

  private View view2131297283;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTv'", TextView.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobileEt'", EditText.class);
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.rlv_image_list, "field 'imageListRlv'", RecyclerView.class);
    target.feedBackEt = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'feedBackEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296355 = view;
    // The debouncing listener drops a tap that arrives while another debounced click is still
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishBtn, "method 'onClick'");
    view2131297283 = view;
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
    FeedBackActivity target = this.target;
    // A null target means unbind already ran, so a second call fails with a clear message instead
    // of a NullPointerException on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nextTv = null;
    target.mobileEt = null;
    target.imageListRlv = null;
    target.feedBackEt = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
  }
}
