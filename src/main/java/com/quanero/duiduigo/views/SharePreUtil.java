/*
 * Reads and writes booleans in the private "config" SharedPreferences file through one static
 * instance.
 */
package com.quanero.duiduigo.views;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreUtil {
    /**
     * Filled from whichever context calls first, then reused.
     */
    private static SharedPreferences sp;

    public static void saveBoolean(Context ctx, String key, boolean value) {
        if (sp == null) {
            sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // commit() writes synchronously; its boolean result is ignored.
        sp.edit().putBoolean(key, value).commit();
    }

    public static Boolean getBoolean(Context ctx, String key, boolean defValue) {
        if (sp == null) {
            sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defValue);
    }
}
