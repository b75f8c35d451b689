/*
 * Hides the soft keyboard from the window of an activity.
 */
package cn.ralvonia.api.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 通用工具: hides the soft keyboard.
 */
public class Utils {

    public static void hideKeyBoard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // When nothing has focus, the window's decor view still supplies a window token to hide
        // the keyboard from.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the input method service there is nothing to hide, so the call is skipped.
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
