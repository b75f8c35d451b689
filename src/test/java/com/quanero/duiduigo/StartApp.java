package com.quanero.duiduigo;

import android.app.Activity;
import android.app.Dialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): with the stand-in backend of stubs/server running, Robolectric launches the launcher activity as a new user would, the
 * screen settles, and the showing activity is printed and drawn to target/screenshots/start.png.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.server();
        Activity activity = Screens.launch();
        // At most five screen changes are followed, each given two seconds to settle. The loop
        // stops early when settling leaves the same activity showing.
        for (int i = 0; i < 5; i++) {
            Activity next = Screens.settle(activity, Duration.ofSeconds(2));
            if (next == activity) {
                break;
            }
            activity = next;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Showing: " + activity.getClass().getName()
                + (dialog != null && dialog.isShowing() ? " with " + dialog.getClass().getSuperclass().getName() : ""));
        System.out.println("Screenshot: " + Screens.screenshot(activity, "start").getPath());
    }
}
