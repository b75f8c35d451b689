/*
 * Butter Knife binder for MyRequirementActivity. The constructor looks up four views by id, stores
 * them in the activity's fields, and attaches a debounced click listener to the back layout that
 * forwards to the activity's onClick. unbind clears those fields and the listener, and it may run
 * only once.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class MyRequirementActivity_ViewBinding implements Unbinder {
  private MyRequirementActivity target;

  /**
   * Holds the back layout so that unbind can detach its listener.
   */
  private View view2131296358;

  @UiThread
  public MyRequirementActivity_ViewBinding(MyRequirementActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRequirementActivity_ViewBinding(final MyRequirementActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // change fails fast here.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.myRequirementTL = Utils.findRequiredViewAsType(source, R.id.myRequirementTL, "field 'myRequirementTL'", TabLayout.class);
    target.myRequirementVP = Utils.findRequiredViewAsType(source, R.id.myRequirementVP, "field 'myRequirementVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.backRL, "method 'onClick'");
    view2131296358 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a double tap
    // calls finish only once.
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
    MyRequirementActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.nextTV = null;
    target.myRequirementTL = null;
    target.myRequirementVP = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
