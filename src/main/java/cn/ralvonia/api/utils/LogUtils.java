/*
 * Sends info and error messages to Android's log, all under the one tag LogUtils.
 */
package cn.ralvonia.api.utils;

import android.util.Log;

/**
 * 日志工具: logs under one tag.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(Object message) {
        // String.valueOf prints a null message as "null" instead of throwing.
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
