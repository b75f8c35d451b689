/*
 * Binds PlanFragment's pager and tab indicator from its inflated view and clears them on unbind.
 * findRequiredViewAsType fails with the field's name in the message when the id is missing or has
 * another type.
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

public class PlanFragment_ViewBinding implements Unbinder {
    private PlanFragment target;


    @UiThread
    public PlanFragment_ViewBinding(final PlanFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'indicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlanFragment target = this.target;
        // A second unbind throws instead of passing quietly, because target is set to null before
        // the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.indicator = null;
    }
}
