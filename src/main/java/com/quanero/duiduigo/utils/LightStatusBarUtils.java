package com.quanero.duiduigo.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class LightStatusBarUtils {

    /**
     * With dark true the status bar draws dark icons and text, for a light bar behind them; false
     * brings back the light icons. Before Android 6.0 the bar has no such mode and stays as it is.
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // The current flags are read first so that other system UI flags are kept. Only the
        // light-status-bar bit changes.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
