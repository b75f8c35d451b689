/*
 * Converts dp to whole pixels, rounding half up: 10 dp at density 2.75 gives 28 px.
 */
package com.ralvonia.ui;

import android.content.Context;

/**
 * 界面工具: dp to pixels.
 */
public class UiUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
