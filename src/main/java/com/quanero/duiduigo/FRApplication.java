package com.quanero.duiduigo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * 应用入口: holds the application context for Session and the helpers, and the city picked on the home screen.
 */
public class FRApplication extends Application {

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    private static Context context;
    /**
     * The city shown on the home screen; empty until one is located or picked.
     */
    public static String mCityName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Notices open their screens from this context, which has no task of its own: they start in a new one.
     */
    @Override
    public void startActivity(Intent intent) {
        // Adds the flag to the caller's intent itself and applies to every start made through this
        // context.
        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
