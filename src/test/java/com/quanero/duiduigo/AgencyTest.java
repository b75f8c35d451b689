/*
 * Drives the agent screens under Robolectric. Each test starts on the main screen's mine tab, taps
 * the agent entry to reach AgencyActivity, and checks what it shows or starts. The @Before step
 * runs Screens.server, newProcess and signIn in that order, so every test begins signed in within
 * a fresh process, and the tests share no fields. The helper tap clicks a view and then calls
 * Screens.idle. The helper page pulls a status page's list out of the invite screen.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.ui.activity.AgencyActivity;
import com.quanero.duiduigo.ui.activity.InviteTheMerchantsActivity;
import com.quanero.duiduigo.ui.activity.ShopWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Agency: an agent's figures and pages from the mine tab, and the merchants the agent invited, by status. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgencyTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    /**
     * Screens.idle runs after each click, so callers read the screen only after the click's
     * follow-up has had its turn.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * The index is the fragment's position in the support fragment manager's list, so 0 and 1 are
     * the first two status pages added. This throws if that fragment is not attached or has no
     * view yet.
     */
    private static RecyclerView page(Activity screen, int index) {
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.goodsOrderRV);
    }

    @Test
    public void anAgentSeesTheFiguresAndTheInvitedMerchantsByStatus() throws Exception {
        Activity main = Screens.home();
        tap(main, R.id.mineLl);
        // The agent entry is tapped only once the session holds both the user info and the base
        // config. The area test waits for the user info alone.
        Screens.await(() -> Session.getSession().getUserInfo() != null && Session.getSession().getBaseConfig() != null);
        tap(main, R.id.changeUser_toPro);
        Activity agency = Screens.next(main);
        assertTrue(agency instanceof AgencyActivity);
        // The level label is awaited rather than read at once. Once it shows the county agent
        // level, the monthly sum is read and must already be filled.
        Screens.await(() -> "区县代理".contentEquals(((TextView) agency.findViewById(R.id.tv_agent_level)).getText()));
        assertEquals("450.00", ((TextView) agency.findViewById(R.id.agent_month_sum_amount)).getText().toString());
        Screens.screenshot(agency, "agency");

        tap(agency, R.id.rl_agentCard);
        // getNextStartedActivity returns and removes the intent the card tap started, so the card
        // page's class and url are checked without opening it.
        Intent card = shadowOf(agency).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(card.getStringExtra("url").contains("/page/agent-card?uid="));

        tap(agency, R.id.rL_shanghu);
        Activity invite = Screens.next(agency);
        assertTrue(invite instanceof InviteTheMerchantsActivity);
        RecyclerView inReview = page(invite, 0);
        // The in-review page must show two merchants before any more are asked for.
        Screens.await(() -> inReview.getChildCount() == 2);
        assertEquals("青橙设计工作室", ((TextView) inReview.getChildAt(0).findViewById(R.id.tv_company_name)).getText().toString());
        SmartRefreshLayout more = ((FragmentActivity) invite).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.goodsOrderSRL);
        Screens.pullUp(more); // the next page: none left, and the first page's rows are not added again
        // RefreshState.None marks the load-more as finished. The unchanged count of two after it
        // shows that no rows were appended twice.
        Screens.await(() -> more.getState() == RefreshState.None);
        assertEquals(2, inReview.getAdapter().getItemCount());
        RecyclerView passed = page(invite, 1);
        Screens.await(() -> passed.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aPhoneLinkOnTheAgentCardOpensTheDialer() throws Exception {
        Activity main = Screens.home();
        tap(main, R.id.mineLl);
        Screens.await(() -> Session.getSession().getUserInfo() != null && Session.getSession().getBaseConfig() != null);
        tap(main, R.id.changeUser_toPro);
        Activity agency = Screens.next(main);
        tap(agency, R.id.rl_agentCard);
        Activity card = Screens.next(agency);
        WebView page = card.findViewById(R.id.webview);
        // A true result means the page's own client took the tel: link instead of letting the
        // WebView load it, and it started a dial intent with the same number.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:0571-88886666"));
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88886666", dial.getDataString());
    }

    @Test
    public void theAgentAreaChangesOnlyOnce() throws Exception {
        Activity main = Screens.home();
        tap(main, R.id.mineLl);
        Screens.await(() -> Session.getSession().getUserInfo() != null);
        tap(main, R.id.changeUser_toPro);
        Activity agency = Screens.next(main);
        Screens.await(() -> "区县代理".contentEquals(((TextView) agency.findViewById(R.id.tv_agent_level)).getText()));
        tap(agency, R.id.editArea);
        // Tapping the area edit is refused with a toast saying the agent address may only be
        // changed once.
        assertEquals("代理地址只能修改一次", ShadowToast.getTextOfLatestToast());
    }
}
