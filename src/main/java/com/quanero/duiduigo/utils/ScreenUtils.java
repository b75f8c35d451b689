package com.quanero.duiduigo.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    /**
     * Whether the device shows an on-screen navigation bar (rather than hardware keys).
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // The entry is looked up by name among the platform's own resources. A device without it
        // counts as having no bar.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }

    /**
     * Height of the navigation bar in pixels, 0 when the system names none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // getDimensionPixelSize converts the dimension to pixels for this screen's density.
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
