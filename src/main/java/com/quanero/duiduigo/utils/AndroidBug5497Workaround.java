/*
 * Resizes an activity's content child so it fits above the soft keyboard, reacting to global
 * layout changes. The private constructor takes the first child of the content FrameLayout and its
 * layout params, then registers a listener. On each layout pass the listener measures the visible
 * window height. When that height has changed, it sets the child's height to the visible height or
 * back to the full root height.
 */
package com.quanero.duiduigo.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

// To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

  public static void assistActivity(Activity activity) {
    // The instance is not stored; the registered listener keeps it reachable. The content view
    // must already be set, or getChildAt(0) returns null.
    new AndroidBug5497Workaround(activity);
  }

  private View mChildOfContent;
  /**
   * Starts at 0, so the first layout pass with a nonzero usable height always resizes.
   */
  private int usableHeightPrevious;
  private FrameLayout.LayoutParams frameLayoutParams;
  private Activity activity;

  private AndroidBug5497Workaround(Activity activity) {
    this.activity = activity;
    FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
    mChildOfContent = content.getChildAt(0);
    mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      public void onGlobalLayout() {
        possiblyResizeChildOfContent();
      }
    });
    frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
  }

  private void possiblyResizeChildOfContent() {
    int usableHeightNow = computeUsableHeight();
    if (usableHeightNow != usableHeightPrevious) {
      int rootViewHeight = mChildOfContent.getRootView().getHeight();
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        Rect frame = new Rect();
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(frame);
        rootViewHeight -= frame.top;
      }
      int heightDifference = rootViewHeight - usableHeightNow;
      // A shrink of more than a quarter of the root counts as a keyboard. With root 1920 and
      // usable 1000, the difference is 920 > 480, so the height becomes 1000. With usable 1880,
      // the difference is 40, so the height stays 1920.
      if (heightDifference > (rootViewHeight / 4)) {
        // keyboard probably just became visible
        frameLayoutParams.height = rootViewHeight - heightDifference;
      } else {
        frameLayoutParams.height = rootViewHeight;
      }
      mChildOfContent.requestLayout();
      usableHeightPrevious = usableHeightNow;
    }
  }

  private int computeUsableHeight() {
    Rect r = new Rect();
    Window window = activity.getWindow();
    View decorView = window.getDecorView();
    decorView.getWindowVisibleDisplayFrame(r);

    int statusBarHeight = r.top;
    r = new Rect();
    mChildOfContent.getWindowVisibleDisplayFrame(r);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
        // 从 KITKAT 起把状态栏高度计入可用高度
      return (r.bottom - r.top + statusBarHeight);
    }else {
      return (r.bottom - r.top);
    }
  }
}
