/*
 * Binds a MyReplTaskFragment's btn1, btn2, group and viewpager fields by id and type from the
 * source view, failing with the field's name if one is missing or mistyped. unbind reverses this
 * by setting the same four fields to null, and it refuses to run twice.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class MyReplTaskFragment_ViewBinding implements Unbinder {
  private MyReplTaskFragment target;

  @UiThread
  public MyReplTaskFragment_ViewBinding(MyReplTaskFragment target, View source) {
    this.target = target;

    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReplTaskFragment target = this.target;
    // A null target means the bindings were already cleared, so the call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.group = null;
    target.viewpager = null;
  }
}
