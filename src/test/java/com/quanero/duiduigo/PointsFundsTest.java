/*
 * Exercises the funds screen, the two transfers started from it (Q贝 and balance), the payment
 * password set-up and the points history. funds opens MyFanacingActivity and waits for its
 * balance, tap clicks and then idles, and confirm drives PaymentCodeActivity and hands its result
 * back to the transfer screen, because Robolectric does not deliver activity results by itself.
 * Balances are read back through the fundCommand API afterwards, so each transfer is checked
 * against what the backend kept.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.server.StubServer;
import com.quanero.duiduigo.ui.activity.MyFanacingActivity;
import com.quanero.duiduigo.ui.activity.MyPointsActivity;
import com.quanero.duiduigo.ui.activity.PaymentCodeActivity;
import com.quanero.duiduigo.ui.activity.QbayOutActivity;
import com.quanero.duiduigo.ui.activity.RollOutActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Points and funds: the funds screen, Q贝 and money transfers confirmed by the payment password, the points history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointsFundsTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    /** From the launcher: the mine tab's capital button; the funds screen once its figures are in. */
    private static Activity funds() throws Exception {
        Activity main = Screens.home();
        tap(main, R.id.mineLl);
        tap(main, R.id.iv_capital);
        Activity funds = Screens.next(main);
        assertTrue(funds instanceof MyFanacingActivity);
        // 200.00 is the signed-in user's starting balance; waiting for it means the figures are
        // loaded before any test taps a button.
        Screens.await(() -> "200.00".contentEquals(((TextView) funds.findViewById(R.id.amount)).getText()));
        return funds;
    }

    /** Taps the view and lets the click's debounce lift. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Confirms with the payment password on the screen the transfer started, and hands its answer back. */
    private static void confirm(Activity transfer, String password) throws Exception {
        Activity code = Screens.next(transfer);
        assertTrue(code instanceof PaymentCodeActivity);
        // Counting toasts before typing lets the wait below tell a new refusal toast from any
        // shown earlier.
        int toasts = ShadowToast.shownToastCount();
        type(code, R.id.et_password, password);
        tap(code, R.id.tv_next);
        // Either the code screen finishes, meaning the password was accepted, or a new toast
        // appears, meaning it was refused; waiting on both keeps a refusal from hanging the test.
        Screens.await(() -> code.isFinishing() || ShadowToast.shownToastCount() > toasts);
        if (code.isFinishing()) {
            // Takes the intent the transfer started for result and delivers the code screen's
            // result code to it with no data; on a refusal nothing is delivered and the transfer
            // screen stays as it was.
            shadowOf(transfer).receiveResult(shadowOf(transfer).getNextStartedActivityForResult().intent,
                    shadowOf(code).getResultCode(), null);
        }
    }

    @Test
    public void aQbTransferMovesTheAmountAndShowsInThePointsHistory() throws Exception {
        Activity funds = funds();
        Screens.screenshot(funds, "funds");
        tap(funds, R.id.tv_qb);
        Activity out = Screens.next(funds);
        assertTrue(out instanceof QbayOutActivity);
        // The Q贝 screen shows 500.00 available, so the 50 sent below must leave 450.00.
        Screens.await(() -> "可用Q贝500.00元".contentEquals(((TextView) out.findViewById(R.id.par)).getText()));
        type(out, R.id.et_model, "13800000002");
        // The lookup fills the payee's name, which the transfer needs before it can be sent.
        tap(out, R.id.tv_lookup);
        Screens.await(() -> "李师傅".contentEquals(((TextView) out.findViewById(R.id.et_name)).getText()));
        type(out, R.id.et_sqb_amout, "50");
        tap(out, R.id.tv_tixian);
        confirm(out, "123456");
        Screens.await(out::isFinishing);
        assertEquals("转出成功", ShadowToast.getTextOfLatestToast());
        // 500.00 minus 50 leaves 450.00 in the backend's qb_amount.
        assertEquals("450.00", Screens.call(ApiClient.getApi().fundCommand()).getData().getQb_amount());

        tap(funds, R.id.relevancyTv);
        Activity points = Screens.next(funds);
        assertTrue(points instanceof MyPointsActivity);
        Screens.await(() -> "120分".contentEquals(((TextView) points.findViewById(R.id.countPointTv)).getText()));
        ((ViewPager) points.findViewById(R.id.contentVp)).setCurrentItem(1);
        // The pager was just moved to page 1, the spending history; idling lets its fragment build
        // before it is taken from index 1 of the fragment list.
        Screens.idle();
        RecyclerView spent = ((FragmentActivity) points).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.pointsRlv);
        Screens.await(() -> spent.getAdapter().getItemCount() > 1);
        // Binds row 0 into a fresh holder of view type 0 instead of reading a laid-out child, so
        // the row's text is checked whether or not it is drawn.
        RecyclerView.ViewHolder row = spent.getAdapter().createViewHolder(spent, 0);
        spent.getAdapter().bindViewHolder(row, 0);
        // The Q贝 transfer shows as a spend of -50.00 at the top of the history.
        assertEquals("-50.00", ((TextView) row.itemView.findViewById(R.id.moneyTV)).getText().toString());
    }

    @Test
    public void aMoneyTransferMovesTheBalanceAndTheChecksStopWrongOnes() throws Exception {
        Activity funds = funds();
        tap(funds, R.id.tv_zhuanchu);
        Activity out = Screens.next(funds);
        assertTrue(out instanceof RollOutActivity);
        Screens.await(() -> "可用余额200.00元".contentEquals(((TextView) out.findViewById(R.id.par)).getText()));
        // With no number typed the check runs at once, so its toast is read without waiting.
        tap(out, R.id.tv_tixian);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(out, R.id.et_model, "13900000000");
        tap(out, R.id.tv_lookup);
        // A number with no account is refused at the lookup.
        Screens.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        type(out, R.id.et_model, "13800000003");
        tap(out, R.id.tv_lookup);
        Screens.await(() -> "查询成功".equals(ShadowToast.getTextOfLatestToast()));
        type(out, R.id.et_amount, "300");
        tap(out, R.id.tv_tixian);
        // 300 is more than the 200.00 balance, so the transfer stops before the password screen.
        Screens.await(() -> "余额不足，请重新输入".equals(ShadowToast.getTextOfLatestToast()));

        type(out, R.id.et_amount, "80");
        tap(out, R.id.tv_tixian);
        confirm(out, "654321");
        // A wrong password leaves the 200.00 balance untouched and the transfer screen open for
        // another try.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("200.00", Screens.call(ApiClient.getApi().fundCommand()).getData().getAmount());

        tap(out, R.id.tv_tixian);
        confirm(out, "123456");
        Screens.await(out::isFinishing);
        // With the right password, 200.00 minus 80 leaves 120.00.
        assertEquals("120.00", Screens.call(ApiClient.getApi().fundCommand()).getData().getAmount());
    }

    @Test
    public void aTransferToANumberOtherThanTheLookedUpOneIsRefused() throws Exception {
        Activity funds = funds();
        tap(funds, R.id.tv_zhuanchu);
        Activity out = Screens.next(funds);
        Screens.await(() -> "可用余额200.00元".contentEquals(((TextView) out.findViewById(R.id.par)).getText()));
        type(out, R.id.et_model, "13800000002");
        tap(out, R.id.tv_lookup);
        Screens.await(() -> "李师傅".contentEquals(((TextView) out.findViewById(R.id.et_name)).getText()));
        // Changing the number after a lookup makes the transfer refuse, though a name is still
        // shown, until the new number is looked up.
        type(out, R.id.et_model, "13800000003");
        type(out, R.id.et_amount, "80");
        tap(out, R.id.tv_tixian);
        assertEquals("请先查询收款人姓名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPaymentPasswordATransferAsksToSetOneFirst() throws Exception {
        // Signs in as another account, 13900000009, straight through the sms and login API calls
        // and puts its login in the session, so the screens act as a user with no payment
        // password.
        Map<String, Object> account = new HashMap<>();
        account.put("mobile", "13900000009");
        Screens.call(ApiClient.getApi().sms(account));
        account.put("code", StubServer.lastSmsCode("13900000009"));
        Session.getSession().setUserLogin(Screens.call(ApiClient.getApi().login(account)).getData());
        Activity main = Screens.home();
        tap(main, R.id.mineLl);
        tap(main, R.id.iv_capital);
        Activity funds = Screens.next(main);
        // The new account's balance reads 0.00 once the funds screen has loaded.
        Screens.await(() -> "0.00".contentEquals(((TextView) funds.findViewById(R.id.amount)).getText()));
        tap(funds, R.id.tv_qb);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您还未设置支付密码，是否前往设置？", ((TextView) ask.findViewById(R.id.contentTv)).getText().toString());
        ask.findViewById(R.id.okBT).performClick();
        Activity code = Screens.next(funds);
        assertTrue(code instanceof PaymentCodeActivity);
        // The password is entered twice: 123456 then 654321 differ and are refused, then 123456
        // twice succeeds.
        type(code, R.id.et_password, "123456");
        tap(code, R.id.tv_next);
        type(code, R.id.et_password, "654321");
        tap(code, R.id.tv_next);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(code, R.id.et_password, "123456");
        tap(code, R.id.tv_next);
        type(code, R.id.et_password, "123456");
        tap(code, R.id.tv_next);
        Screens.await(code::isFinishing);
        // The backend's is_trans_pwd is expected to read 1 after the set-up.
        assertEquals(1, Screens.call(ApiClient.getApi().fundCommand()).getData().getIs_trans_pwd());
    }
}
