/*
 * Drives the sign-in screen opened from 我的, with both an SMS code and a password. It checks that
 * an empty phone, a wrong code and a wrong password are each refused. It then changes and resets
 * the payment password from account setup, and signs out from the profile and from the settings.
 * StubServer.lastSmsCode supplies the code the server recorded for a phone, and direct
 * checkTansPwd calls confirm which payment password the server now holds. Each outcome is read
 * from the Session and from the latest toast.
 */
package com.quanero.duiduigo;

import static com.quanero.duiduigo.Screens.awaitToast;
import static com.quanero.duiduigo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.server.StubServer;
import com.quanero.duiduigo.ui.activity.AccountSetupActivity;
import com.quanero.duiduigo.ui.activity.ForgetThePassword;
import com.quanero.duiduigo.ui.activity.LoginActivity;
import com.quanero.duiduigo.ui.activity.PaymentCodeActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: signing in from 我的, the payment password, signing out (the bound phone: MobileBindingTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInJobTest {

    @Before
    public void freshInstall() throws Exception {
        // Sign-in is left to the tests that need it, so each test starts with no login from this
        // setup.
        Screens.server();
        Screens.newProcess();
    }

    /**
     * With nobody signed in, the header image on the 我的 page opens the login screen.
     */
    private static Activity loginFromMyPage() {
        Activity main = Screens.myPage();
        main.findViewById(R.id.headerIv).performClick();
        Activity login = Screens.next(main);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    private static void sendCode(Activity screen, String mobile) throws InterruptedException {
        type(screen, R.id.et_mobile, mobile);
        // Lets queued main-thread work run after typing, before the code button is tapped.
        Screens.idle();
        screen.findViewById(R.id.tv_get_code).performClick();
        // Waits until the server has recorded a code for this phone; the tests take the code from
        // there.
        Screens.await(() -> StubServer.lastSmsCode(mobile) != null);
    }

    private static void enterPaymentPassword(Activity screen, String password) {
        type(screen, R.id.et_password, password);
        // One call fills the password field and taps next; the payment screen counts each call as
        // one entry.
        screen.findViewById(R.id.tv_next).performClick();
    }

    @Test
    public void signingInWithAnSmsCodeFromMyPageKeepsTheUserInTheSession() throws Exception {
        Activity login = loginFromMyPage();
        sendCode(login, "13800000001");
        awaitToast(login.getString(R.string.send_code_success));
        type(login, R.id.et_code, StubServer.lastSmsCode("13800000001"));
        login.findViewById(R.id.tv_login).performClick();
        // The screen finishing marks the end of the sign-in; the toast and the Session are read
        // only after it.
        Screens.await(login::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Session.getSession().isLogin());
        // Uid "1" is the one the server gives for this phone.
        assertEquals("1", Session.getSession().getUserLogin().getUid());
    }

    @Test
    public void anEmptyPhoneOrAWrongCodeOrPasswordIsRefusedAndTheRightPasswordSignsIn() throws Exception {
        Activity login = loginFromMyPage();
        // With every field empty, a sign-in tap gives the empty-phone message.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        sendCode(login, "13800000001");
        String code = StubServer.lastSmsCode("13800000001");
        // Picks a code that surely differs from the real one: 000000, or 111111 when the real code
        // is 000000.
        type(login, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        awaitToast("验证码错误");

        // tv_switch turns the screen to password sign-in; the phone typed earlier stays in place.
        login.findViewById(R.id.tv_switch).performClick();
        type(login, R.id.et_password, "654321");
        login.findViewById(R.id.tv_login).performClick();
        awaitToast("手机号或密码错误");
        // The failed tries must leave no login behind.
        assertFalse(Session.getSession().isLogin());

        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.tv_login).performClick();
        Screens.await(login::isFinishing);
        assertTrue(Session.getSession().isLogin());
    }

    /**
     * Signs in, then goes from 我的 to the settings (nextTV) and on to account setup (tv_account),
     * and returns that screen.
     */
    private static Activity accountSetup() {
        Screens.signIn();
        Activity main = Screens.myPage();
        main.findViewById(R.id.nextTV).performClick();
        Activity settings = Screens.next(main);
        settings.findViewById(R.id.tv_account).performClick();
        Activity account = Screens.next(settings);
        assertTrue(account instanceof AccountSetupActivity);
        return account;
    }

    @Test
    public void thePaymentPasswordIsChangedOnlyAfterTheCurrentOneIsChecked() throws Exception {
        Activity account = accountSetup();
        account.findViewById(R.id.rl_modifies).performClick();
        Activity payment = Screens.next(account);
        assertTrue(payment instanceof PaymentCodeActivity);

        // The first entry is checked against the current password; a wrong one only toasts and
        // asks again.
        enterPaymentPassword(payment, "000000");
        awaitToast("支付密码错误");
        enterPaymentPassword(payment, "123456");
        // The tip changing shows that the current password passed and that the screen now asks for
        // a new one.
        Screens.await(() -> "请设置6位数字支付密码".contentEquals(((android.widget.TextView) payment.findViewById(R.id.tv_tip)).getText()));
        enterPaymentPassword(payment, "654321");
        // A second entry that differs from the first is refused with a mismatch toast; the next
        // two entries start the pair over.
        enterPaymentPassword(payment, "654320");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        enterPaymentPassword(payment, "654321");
        enterPaymentPassword(payment, "654321");
        Screens.await(payment::isFinishing);

        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        // Code 0 from the server's check shows that the new password is the one now stored.
        assertEquals(0, Screens.call(ApiClient.getApi().checkTansPwd(Collections.<String, Object>singletonMap("password", "654321"))).getCode());
    }

    @Test
    public void aForgottenPaymentPasswordIsSetAgainAfterTheSmsCode() throws Exception {
        Activity account = accountSetup();
        account.findViewById(R.id.rl_wangji).performClick();
        Activity forget = Screens.next(account);
        assertTrue(forget instanceof ForgetThePassword);
        // With no phone typed, the next button only toasts the input-phone prompt.
        forget.findViewById(R.id.loginIv).performClick();
        assertEquals(forget.getString(R.string.input_mobile), ShadowToast.getTextOfLatestToast());

        sendCode(forget, "13800000001");
        type(forget, R.id.et_code, StubServer.lastSmsCode("13800000001"));
        Screens.idle();
        forget.findViewById(R.id.loginIv).performClick();
        // After the code, the forget screen finishes and opens the payment screen, which asks for
        // the new password twice with no current one.
        Screens.await(forget::isFinishing);
        Activity payment = Screens.next(forget);
        enterPaymentPassword(payment, "246810");
        enterPaymentPassword(payment, "246810");
        Screens.await(payment::isFinishing);

        assertEquals(0, Screens.call(ApiClient.getApi().checkTansPwd(Collections.<String, Object>singletonMap("password", "246810"))).getCode());
    }

    @Test
    public void signingOutFromTheProfileOrAfterSigningInAgainFromTheSettingsClearsTheSession() throws Exception {
        // First sign-out: the header image opens the profile, whose logout is confirmed in a
        // dialog; the user info must be cleared too.
        Screens.signIn();
        Activity main = Screens.myPage();
        main.findViewById(R.id.headerIv).performClick();
        Activity info = Screens.next(main);
        info.findViewById(R.id.rl_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(info::isFinishing);
        assertFalse(Session.getSession().isLogin());
        assertNull(Session.getSession().getUserInfo());

        // Signs in again with the password, then signs out a second time from the settings.
        main.findViewById(R.id.headerIv).performClick();
        Activity login = Screens.next(main);
        login.findViewById(R.id.tv_switch).performClick();
        type(login, R.id.et_mobile, "13800000001");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.tv_login).performClick();
        Screens.await(login::isFinishing);
        // Lets the 我的 page catch up with the new login before nextTV is tapped.
        Screens.idle();
        main.findViewById(R.id.nextTV).performClick();
        Activity settings = Screens.next(main);
        settings.findViewById(R.id.tv_logout).performClick();
        Screens.await(settings::isFinishing);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(Session.getSession().isLogin());
    }
}
