/*
 * Wires MadeActivity to its layout for ButterKnife. The constructor finds each bound view by id
 * under the given root, casts it into the activity's field, and gives the back, publish and
 * chooser-row views a debouncing click listener that forwards to MadeActivity.onClick. The
 * one-argument constructor uses the window's decor view as that root, so the layout must already
 * be set. unbind reverses this once: it clears the target, every bound field and the three
 * listeners, and a second call throws IllegalStateException.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MadeActivity_ViewBinding implements Unbinder {
  private MadeActivity target;

  /**
   * These three views are kept only so that unbind can detach their listeners.
   */
  private View backIVView;
  private View btnPublishView;
  private View relativeView;

  @UiThread
  public MadeActivity_ViewBinding(MadeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MadeActivity_ViewBinding(final MadeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, if the id is
    // absent from the layout. The same view is both the backTV field and a click target.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backTV' and method 'onClick'");
    target.backTV = Utils.castView(view, R.id.backIV, "field 'backTV'", ImageView.class);
    backIVView = view;
    // DebouncingOnClickListener drops a repeated click that arrives in quick succession, then
    // passes the view on through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step, so a view of another type throws instead
    // of being bound.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.Nameedit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'Nameedit'", EditText.class);
    target.Phoneedit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'Phoneedit'", EditText.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.image_next = Utils.findRequiredViewAsType(source, R.id.image_next, "field 'image_next'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'mViewPager'", ViewPager.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", MZBannerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'indicator'", MagicIndicator.class);
    // Bound for its click only; no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onClick'");
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative, "method 'onClick'");
    relativeView = view;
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
    MadeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail on the check above.
    this.target = null;

    target.backTV = null;
    target.titleTV = null;
    target.Nameedit = null;
    target.Phoneedit = null;
    target.flow = null;
    target.image_next = null;
    target.mViewPager = null;
    target.viewPager = null;
    target.indicator = null;

    backIVView.setOnClickListener(null);
    backIVView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    relativeView.setOnClickListener(null);
    relativeView = null;
  }
}
