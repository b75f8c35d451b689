/*
 * Binds GuideActivity's five fields to views found by id and routes taps on the skip and start
 * views to the activity's onClick. unbind() clears the fields and removes those two listeners. It
 * may run only once, and any required id missing from the tree makes the constructor throw.
 */
package com.quanero.duiduigo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanero.duiduigo.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View jumpTvView;
    private View startTvView;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // Searches the whole window from its decor view, so the activity's content layout must be
        // set before this binder is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        target.mGuideVp = Utils.findRequiredViewAsType(source,
                R.id.vp_guide, "field 'mGuideVp'",
                ViewPager.class);
        // The found view is assigned to view inside the castView argument, so the same instance is
        // both stored on the activity and given the listener.
        target.jumpTv = Utils.castView(
                view = Utils.findRequiredView(source,
                        R.id.tv_jump, "field 'jumpTv' and method 'onClick'"),
                R.id.tv_jump,
                "field 'jumpTv'",
                TextView.class);
        jumpTvView = view;
        // Debounced: a second click that arrives before the main thread re-enables clicks does not
        // reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.startTv = Utils.castView(
                view = Utils.findRequiredView(source,
                        R.id.tv_start, "field 'startTv' and method 'onClick'"),
                R.id.tv_start,
                "field 'startTv'",
                TextView.class);
        startTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.hintTv = Utils.findRequiredViewAsType(source,
                R.id.tv_hint, "field 'hintTv'",
                TextView.class);
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source,
                R.id.ll_circle, "field 'mIndicatorLayout'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind() finds target null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuideVp = null;
        target.jumpTv = null;
        target.startTv = null;
        target.hintTv = null;
        target.mIndicatorLayout = null;

        // Removing the listeners releases the anonymous classes that still hold the activity,
        // after its own fields have been nulled.
        jumpTvView.setOnClickListener(null);
        jumpTvView = null;
        startTvView.setOnClickListener(null);
        startTvView = null;
    }
}
