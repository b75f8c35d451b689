/*
 * Shows a message as a short Android toast on the given context.
 */
package cn.ralvonia.api.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息: a short toast.
 */
public class ShowMessage {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
