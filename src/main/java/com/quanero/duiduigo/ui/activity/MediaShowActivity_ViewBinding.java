/*
 * Wires MediaShowActivity to its views. The one-argument constructor searches the activity's decor
 * view; the other binds previewVp and pagerIndexTv by id, throwing if either is missing or of
 * another type, and sends backIv clicks to target.onClick through a debouncing listener. unbind
 * clears both fields and the listener and may run only once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class MediaShowActivity_ViewBinding implements Unbinder {
  private MediaShowActivity target;

  /**
   * The backIv view, kept so unbind can remove its click listener.
   */
  private View view7f080080;

  @UiThread
  public MediaShowActivity_ViewBinding(MediaShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaShowActivity_ViewBinding(final MediaShowActivity target, View source) {
    this.target = target;

    View view;
    target.previewVp = Utils.findRequiredViewAsType(source, R.id.previewVp, "field 'previewVp'", ViewPager.class);
    target.pagerIndexTv = Utils.findRequiredViewAsType(source, R.id.pagerIndexTv, "field 'pagerIndexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    view7f080080 = view;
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
    MediaShowActivity target = this.target;
    // A second unbind throws, since the first nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewVp = null;
    target.pagerIndexTv = null;

    view7f080080.setOnClickListener(null);
    view7f080080 = null;
  }
}
