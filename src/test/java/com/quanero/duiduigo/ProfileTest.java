/*
 * Checks the nick name editor reached from the profile header on the mine page: a saved name goes
 * back to the profile as a result and is kept by the userInfo API, while an empty one keeps the
 * screen open with a toast.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.quanero.duiduigo.network.core.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile: the nick name. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    /** From the launcher: 我的, the profile, its name row. */
    private static Activity nickNameScreen() {
        Activity main = Screens.myPage();
        main.findViewById(R.id.headerIv).performClick();
        Activity info = Screens.next(main);
        info.findViewById(R.id.rl_name).performClick();
        return Screens.next(info);
    }

    @Test
    public void aSavedNickNameIsKeptByTheBackendAndHandedBack() throws Exception {
        Activity screen = nickNameScreen();
        ((EditText) screen.findViewById(R.id.et_nickname)).setText("小王");
        screen.findViewById(R.id.nextTV).performClick();
        // The editor finishes only once the save has gone through, so its result is read after the
        // wait.
        Screens.await(screen::isFinishing);

        // The editor is expected to finish with result code 2 and the new name in the extra
        // "name".
        assertEquals(0x02, shadowOf(screen).getResultCode());
        assertEquals("小王", shadowOf(screen).getResultIntent().getStringExtra("name"));
        assertEquals("小王", Screens.call(ApiClient.getApi().userInfo()).getData().getNick_name());
    }

    @Test
    public void anEmptyNickNameIsNotSent() {
        Activity screen = nickNameScreen();
        // With the field empty the check runs synchronously, so the toast is read straight after
        // the click and the screen must stay open.
        screen.findViewById(R.id.nextTV).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
