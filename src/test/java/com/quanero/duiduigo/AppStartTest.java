/*
 * Drives the app's start through Robolectric: each test starts from Screens.server() and
 * Screens.newProcess(), launches the splash and answers the privacy dialog. Agreeing clears the
 * first-load flag, passes to the guide after a 1000 ms wait and then on to the main screen.
 * Declining finishes the splash and leaves the flag set, so the next process asks again.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.ui.activity.GuideActivity;
import com.quanero.duiduigo.ui.activity.MainActivity;
import com.quanero.duiduigo.ui.activity.SplashActivity;
import com.quanero.duiduigo.views.PrivacyDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: privacy consent on a fresh install, the guide, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void freshInstall() throws Exception {
        Screens.server();
        Screens.newProcess();
    }

    /**
     * Fails unless the latest dialog is a PrivacyDialog that is showing.
     */
    private static Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeingLeadsThroughTheGuideToTheMainScreenAndLaterLaunchesSkipIt() throws Exception {
        Activity splash = Screens.launch();
        assertTrue(splash instanceof SplashActivity);
        privacyDialog().findViewById(R.id.agreeBtn).performClick();
        assertFalse(Session.getSession().isFirstLoad());

        // 999 ms leaves the splash in place; one more millisecond, 1000 in all, brings the guide,
        // which pins the splash delay to that mark.
        Activity guide = Screens.settle(splash, Duration.ofMillis(999));
        assertEquals(splash, guide);
        guide = Screens.settle(splash, Duration.ofMillis(1));
        assertTrue(guide instanceof GuideActivity);
        assertTrue(splash.isFinishing());

        guide.findViewById(R.id.tv_jump).performClick();
        Activity main = Screens.start(shadowOf(guide).getNextStartedActivity());
        assertTrue(main instanceof MainActivity);
        assertTrue(guide.isFinishing());

        // A new process after consent shows no privacy dialog and reaches the main screen within
        // one second, skipping the guide.
        Screens.newProcess();
        Activity again = Screens.launch();
        assertFalse("no privacy dialog on a later launch", ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.settle(again, Duration.ofSeconds(1)) instanceof MainActivity);
    }

    @Test
    public void theSplashKeepsTheBackendsConfigAndUploadAuthorityInTheSession() throws Exception {
        Screens.launch();
        Session session = Session.getSession();
        // The Session's config and upload authority are filled after launch, so the test polls
        // until both are set.
        Screens.await(() -> session.getBaseConfig() != null && session.getOssAuth() != null);
        assertEquals("400-800-1234", session.getBaseConfig().getContact());
        assertEquals("uploads", session.getOssAuth().getBucket());
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextTime() throws Exception {
        Activity splash = Screens.launch();
        privacyDialog().findViewById(R.id.disagreeBtn).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Two seconds later no next screen has opened.
        assertEquals(splash, Screens.settle(splash, Duration.ofSeconds(2)));

        Screens.newProcess();
        // The declined consent leaves the first-load flag set in the new process.
        assertTrue(Session.getSession().isFirstLoad());
        Screens.launch();
        privacyDialog();
    }
}
