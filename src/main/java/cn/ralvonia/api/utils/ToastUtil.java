package cn.ralvonia.api.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具: a short toast, or one of a given duration (Toast.LENGTH_SHORT or Toast.LENGTH_LONG).
 */
public class ToastUtil {

    public static void showToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Pass Toast.LENGTH_SHORT or Toast.LENGTH_LONG, and call on a thread with a Looper.
     */
    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
