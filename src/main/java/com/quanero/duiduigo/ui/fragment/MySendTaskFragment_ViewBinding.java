/*
 * Assigns the fragment's two radio buttons, their radio group and the view pager from views found
 * by id under the given root view, and nulls those same fields on unbind. Each lookup fails with
 * an error naming the field if the id is missing or the view has a different type.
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

public class MySendTaskFragment_ViewBinding implements Unbinder {
    private MySendTaskFragment target;

    @UiThread
    public MySendTaskFragment_ViewBinding(MySendTaskFragment target, View source) {
        this.target = target;

        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySendTaskFragment target = this.target;
        // A second unbind finds target already null and throws, so each unbinder can be used only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn1 = null;
        target.btn2 = null;
        target.group = null;
        target.viewpager = null;
    }
}
