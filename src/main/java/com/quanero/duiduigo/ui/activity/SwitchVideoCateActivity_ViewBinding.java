/*
 * Connects SwitchVideoCateActivity's annotated views and back-button click to its layout, and
 * releases them on unbind. The back button is looked up once and serves both as the mBackBtn field
 * and as the source of clicks forwarded to onClick. Required-view lookups fail when an id is
 * missing from the layout.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class SwitchVideoCateActivity_ViewBinding implements Unbinder {
  private SwitchVideoCateActivity target;

  private View backIVView;

  @UiThread
  public SwitchVideoCateActivity_ViewBinding(SwitchVideoCateActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchVideoCateActivity_ViewBinding(final SwitchVideoCateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIV, "field 'mBackBtn' and method 'onClick'");
    // The view under the backIV id must be an ImageView for this cast to succeed.
    target.mBackBtn = Utils.castView(view, R.id.backIV, "field 'mBackBtn'", ImageView.class);
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTv'", TextView.class);
    target.mCityListRlv = Utils.findRequiredViewAsType(source, R.id.rlv_city_list, "field 'mCityListRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchVideoCateActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mTitleTv = null;
    target.mCityListRlv = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbind.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
