/*
 * Looks up a MyDoTaskFragment's two radio buttons, their group and its view pager by resource id
 * under source, casting each to its field's type, and nulls those fields again in unbind. No
 * listeners are attached, so unbinding only needs to clear fields. A second unbind throws
 * IllegalStateException.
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

public class MyDoTaskFragment_ViewBinding implements Unbinder {
  private MyDoTaskFragment target;

  @UiThread
  public MyDoTaskFragment_ViewBinding(MyDoTaskFragment target, View source) {
    this.target = target;

    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDoTaskFragment target = this.target;
    // Throwing here leaves the fields of an already released fragment untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.group = null;
    target.viewpager = null;
  }
}
