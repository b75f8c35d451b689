package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.EditNickNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    private static Activity nickNameScreen() {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), EditNickNameActivity.class));
    }

    @Test
    public void aSavedNickNameIsKeptByTheBackendAndHandedBack() throws Exception {
        Activity screen = nickNameScreen();
        ((EditText) screen.findViewById(R.id.et_nickname)).setText("小王");
        screen.findViewById(R.id.nextTV).performClick();
        Screens.await(screen::isFinishing);

        assertEquals(0x02, shadowOf(screen).getResultCode());
        assertEquals("小王", shadowOf(screen).getResultIntent().getStringExtra("name"));
        assertEquals("小王", Screens.call(ApiClient.getApi().userInfo()).getData().getNick_name());
    }

    @Test
    public void anEmptyNickNameIsNotSent() {
        Activity screen = nickNameScreen();
        screen.findViewById(R.id.nextTV).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
