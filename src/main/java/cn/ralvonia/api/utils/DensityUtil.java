package cn.ralvonia.api.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 尺寸工具: dp to pixels, screen size and status bar height.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel instead of truncating: 10dp at density 2.75 is
        // 27.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The screen's {width, height} in pixels.
     */
    public static int[] getScreenPixel(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * The system status bar height in pixels, or 0 where the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name. An id of 0 means no such resource, which gives 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
