package com.quanero.duiduigo.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a screen's content above an on-screen navigation bar: the content's first child is sized
 * to the visible part of the window whenever that changes.
 */
public class AndroidWorkaround {

    public static void assistActivity(View content) {
        new AndroidWorkaround(content);
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        return ScreenUtils.hasNavBar(context);
    }

    private final View mChildOfContent;
    private int usableHeightPrevious;

    private AndroidWorkaround(View content) {
        // content must be a ViewGroup with at least one child. The listener stays on that child's
        // observer.
        mChildOfContent = ((ViewGroup) content).getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge, not the height, of the visible frame. The child then reaches from the
        // window top down to what is visible.
        int usableHeightNow = r.bottom;
        // Resizing only on a change keeps requestLayout from starting the same resize again on
        // every layout pass. A bottom of 0 is ignored.
        if (usableHeightNow > 0 && usableHeightNow != usableHeightPrevious) {
            mChildOfContent.getLayoutParams().height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
