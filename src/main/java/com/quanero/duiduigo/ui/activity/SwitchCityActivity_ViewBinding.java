/*
 * Connects SwitchCityActivity's annotated views and back-button click to its layout, and releases
 * them on unbind. The back button is looked up once and serves both as the mBackBtn field and as
 * the click source that forwards to onClick through a debouncing listener. Required-view lookups
 * fail if an id is missing from the layout.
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

public class SwitchCityActivity_ViewBinding implements Unbinder {
  private SwitchCityActivity target;

  private View backIVView;

  @UiThread
  public SwitchCityActivity_ViewBinding(SwitchCityActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchCityActivity_ViewBinding(final SwitchCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIV, "field 'mBackBtn' and method 'onClick'");
    // The same looked-up view is cast to ImageView for the field, so the backIV id must refer to
    // an ImageView.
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
    // shadowView is bound as a plain View, so no type cast is checked.
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCityActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mTitleTv = null;
    target.mCityListRlv = null;
    target.shadowView = null;

    // Removes the click listener so it no longer holds a reference to the activity.
    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
