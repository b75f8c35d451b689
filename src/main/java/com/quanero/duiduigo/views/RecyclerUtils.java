package com.quanero.duiduigo.views;

import android.content.Context;

public class RecyclerUtils {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        // Reads the context's display metrics on each call; nothing is cached.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
