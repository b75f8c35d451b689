/*
 * Binds RunShopFragment's tab indicator and pager from its inflated view and nulls them on unbind;
 * a missing or wrongly typed view fails the constructor with the field's name in the message.
 */
package com.quanero.duiduigo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class RunShopFragment_ViewBinding implements Unbinder {
    private RunShopFragment target;


    @UiThread
    public RunShopFragment_ViewBinding(final RunShopFragment target, View source) {
        this.target = target;

        target.indicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'indicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RunShopFragment target = this.target;
        // Unbinding a second time throws, because target is set to null before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.mViewPager = null;
    }
}
