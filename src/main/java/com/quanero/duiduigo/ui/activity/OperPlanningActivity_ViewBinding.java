/*
 * Binds OperPlanningActivity's title, banner, tab strip and pager by id under a root view, and
 * forwards clicks on the back icon to onClick through a debouncing listener. unbind nulls the four
 * fields, detaches the listener and throws if called twice.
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
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OperPlanningActivity_ViewBinding implements Unbinder {
  private OperPlanningActivity target;

  private View backIVView;

  @UiThread
  public OperPlanningActivity_ViewBinding(OperPlanningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperPlanningActivity_ViewBinding(final OperPlanningActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // Field and id names cross over: viewPager holds the banner with id viewpager, while
    // mViewPager is the pager with id viewpager1.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", MZBannerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'mViewPager'", ViewPager.class);
    // The activity has no field for backIV; only this binding keeps the view, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backIVView = view;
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
    OperPlanningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.viewPager = null;
    target.indicator = null;
    target.mViewPager = null;

    backIVView.setOnClickListener(null);
    backIVView = null;
  }
}
