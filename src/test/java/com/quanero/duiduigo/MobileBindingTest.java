/*
 * Covers binding a new mobile number from the profile: requesting an SMS code, submitting it, and
 * the refusals for a wrong code, a number bound to another account, a malformed number and empty
 * fields. bindScreen walks from the mine page to EditMobileActivity, and sendCode types a number
 * and waits for the send-success toast. Each outcome is then checked both in the session and
 * through the userInfo API.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.server.StubServer;
import com.quanero.duiduigo.ui.activity.EditMobileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding a mobile number: the SMS code, the binding, and the card info reloaded after it. */
@RunWith(RobolectricTestRunner.class)
public class MobileBindingTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    /** From the launcher: 我的, the profile, its phone row. */
    private static Activity bindScreen() throws InterruptedException {
        Activity main = Screens.myPage();
        // The header is clicked only once the session holds the user info, so the profile opens
        // with it loaded.
        Screens.await(() -> Session.getSession().getUserInfo() != null);
        main.findViewById(R.id.headerIv).performClick();
        Activity info = Screens.next(main);
        info.findViewById(R.id.rl_mobile).performClick();
        Activity screen = Screens.next(info);
        assertTrue(screen instanceof EditMobileActivity);
        return screen;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        // Screens.idle runs before each click so work left by the previous step has settled when
        // the click happens.
        Screens.idle();
        screen.findViewById(id).performClick();
    }

    private static void awaitToast(String text) throws InterruptedException {
        Screens.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void sendCode(Activity screen, String mobile) throws InterruptedException {
        type(screen, R.id.et_mobile, mobile);
        click(screen, R.id.tv_get_code);
        // The expected text comes from the string resource, so it matches whatever the app shows
        // for a sent code.
        awaitToast(screen.getString(R.string.send_code_success));
    }

    @Test
    public void aBoundMobileIsKeptByTheBackendAndItsCardInfoLoadedIntoTheSession() throws Exception {
        Activity screen = bindScreen();
        sendCode(screen, "13900000009");
        // The code typed is the one StubServer.lastSmsCode reports for this number, so the binding
        // should go through.
        type(screen, R.id.et_code, StubServer.lastSmsCode("13900000009"));
        click(screen, R.id.nextTV);
        awaitToast("绑定成功");
        // The session's user info is reloaded after binding, so the test waits for the new number
        // there before asking the backend.
        Screens.await(() -> "13900000009".equals(Session.getSession().getUserInfo().getMobile()));

        assertEquals("13900000009", Screens.call(ApiClient.getApi().userInfo()).getData().getMobile());
    }

    @Test
    public void aWrongCodeOrANumberBoundToAnotherUserIsRefused() throws Exception {
        Activity screen = bindScreen();
        sendCode(screen, "13900000009");
        // Picks a code sure to differ from the real one: if the real code is 000000 it types
        // 111111, otherwise 000000.
        type(screen, R.id.et_code, "000000".equals(StubServer.lastSmsCode("13900000009")) ? "111111" : "000000");
        click(screen, R.id.nextTV);
        awaitToast("验证码错误");

        // 13800000002 is expected to belong to another account already, so even its correct code
        // is refused.
        sendCode(screen, "13800000002");
        type(screen, R.id.et_code, StubServer.lastSmsCode("13800000002"));
        click(screen, R.id.nextTV);
        awaitToast("该手机号已被绑定");

        // After both refusals the session and the backend still hold 13800000001, the number the
        // signed-in user started with.
        assertEquals("13800000001", Session.getSession().getUserInfo().getMobile());
        assertEquals("13800000001", Screens.call(ApiClient.getApi().userInfo()).getData().getMobile());
    }

    @Test
    public void aMalformedNumberGetsNoCodeAndShowsTheServersMessage() throws Exception {
        Activity screen = bindScreen();
        type(screen, R.id.et_mobile, "12345");
        click(screen, R.id.tv_get_code);
        awaitToast("请输入正确的手机号");
        // No code is expected to be recorded for a number the server rejected.
        assertNull(StubServer.lastSmsCode("12345"));
    }

    @Test
    public void emptyFieldsAreNotSent() throws Exception {
        Activity screen = bindScreen();
        click(screen, R.id.tv_get_code);
        // This check runs without a server call, so its toast is read straight after the click
        // rather than awaited.
        assertEquals(screen.getString(R.string.input_mobile), ShadowToast.getTextOfLatestToast());
        // Clearing the toast record makes the next check see only the toast from the next button,
        // even if its text matches the one before.
        ShadowToast.reset();
        click(screen, R.id.nextTV);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_mobile, "13900000009");
        // With a number but no code, the next button stops at the code check.
        click(screen, R.id.nextTV);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }
}
