/*
 * AppBar behavior that stops any running scroll animation when a finger goes down, so a touch
 * halts a fling instead of letting it continue. It reaches the scroller by reflection on a private
 * field two classes up, then defers to the normal intercept logic.
 */
package com.quanero.duiduigo.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    private static final String TAG = "AppBarLayoutBehavior";

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
    * 在DOWN时中止当前的滑动动画
    * */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // If the field is missing or unreadable this yields null and the abort is skipped; the
            // touch is still handled normally.
            Object scroller = getSuperSuperField(this, "mScroller");
            if (scroller != null && scroller instanceof OverScroller) {
                OverScroller mScroller = ((OverScroller) scroller);
                mScroller.abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    //get super super mScroller
    private Object getSuperSuperField(Object instance, String fieldName) {
        Object object = null;
        try {
            // The lookup is relative to the runtime class, two levels up from it.
            Class cls = instance.getClass().getSuperclass().getSuperclass();
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            object = field.get(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
