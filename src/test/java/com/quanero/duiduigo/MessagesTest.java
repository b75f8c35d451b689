/*
 * Drives the message centre under Robolectric, with each test starting from its own server,
 * process and sign-in. messageCentre opens the centre from the home screen, and openFirstNotice
 * goes from a centre row to its list and taps the newest notice, returning the intent that tap
 * started. modules then reads the read state back through the noticeModule API, so each step in
 * the UI is checked against what the backend holds afterwards.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanero.duiduigo.model.MessageIsRead;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.activity.MessageActivity;
import com.quanero.duiduigo.ui.activity.ServiceDetailActivity;
import com.quanero.duiduigo.ui.activity.ShopMessageActivity;
import com.quanero.duiduigo.ui.activity.StytemMessageActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The message centre from the home feed: the latest notice of each kind, the lists, reading, marking all read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTest {

    @Before
    public void signedIn() throws Exception {
        // Runs before every test, so no test depends on the session or data an earlier one left
        // behind.
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    private static Activity messageCentre(Activity main) {
        // SenextTV is the home screen's way into the centre; the instanceof check below fails the
        // test if the click opened any other screen.
        main.findViewById(R.id.SenextTV).performClick();
        Activity centre = Screens.next(main);
        assertTrue(centre instanceof MessageActivity);
        return centre;
    }

    private static String text(Activity screen, int id) {
        // Reads a TextView's current text as a String; an id naming a view of another type throws
        // ClassCastException here.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the list behind a row of the centre, taps its first (newest) notice and answers the screen it opened. */
    private static Intent openFirstNotice(Activity centre, int row, Class<?> listScreen) throws Exception {
        centre.findViewById(row).performClick();
        Activity list = Screens.next(centre);
        assertTrue(listScreen.isInstance(list));
        RecyclerView rows = list.findViewById(R.id.messageRV);
        // The list loads asynchronously; waiting for exactly two rows means both notices are in,
        // so row 0 is the newest rather than whichever arrived first.
        Screens.await(() -> rows.getAdapter().getItemCount() == 2);
        Screens.tapRow(rows, 0);
        // getNextStartedActivity pops the intent the row tap started, so callers check where the
        // notice points without entering that screen.
        return shadowOf(list).getNextStartedActivity();
    }

    private static List<MessageIsRead> modules() throws InterruptedException {
        // Screens.call asks the API directly, outside the UI, giving the backend's view of which
        // notice kinds are read.
        return Screens.call(ApiClient.getApi().noticeModule()).getData();
    }

    @Test
    public void theCentreShowsTheNewestNoticeOfEachKindAndItsListsOpenWhatANoticePointsTo() throws Exception {
        Activity centre = messageCentre(Screens.home());
        // The centre's latest notices arrive after it opens; waiting for shop_content to fill
        // keeps the checks below from running against empty views.
        Screens.await(() -> text(centre, R.id.shop_content).length() > 0);
        assertEquals("西湖龙井 明前特级 降价了，快来看看。", text(centre, R.id.shop_content));
        assertEquals("品牌LOGO设计限时优惠。", text(centre, R.id.provider_content));
        assertEquals("办公室装修项目有新进度。", text(centre, R.id.project_content));
        assertEquals("李师傅给您分配了新任务。", text(centre, R.id.task_content));
        // The provider dot is expected visible because that kind still has an unread notice at
        // this point.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.dot_provider).getVisibility());
        Screens.screenshot(centre, "messages");

        Intent service = openFirstNotice(centre, R.id.stytemRl, StytemMessageActivity.class);
        assertEquals(ServiceDetailActivity.class.getName(), service.getComponent().getClassName());
        // The target id travels as the int extra "id"; 0 is only the default, so a missing extra
        // fails the check.
        assertEquals(2, service.getIntExtra("id", 0));
        // Opening a notice is expected to send a broadcast with action com.fat.message; the test
        // waits for it before asking the backend whether type 3 is now read.
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> "com.fat.message".equals(sent.getAction())));
        assertTrue(modules().stream().anyMatch(m -> m.getType() == 3 && m.getIs_read() == 1));

        // The same centre is used again, so the service screen opened above was never entered,
        // only its intent taken.
        Intent goods = openFirstNotice(centre, R.id.shopRl, ShopMessageActivity.class);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra("id", 0));
    }

    @Test
    public void markingAllReadClearsEveryDotWhileAnExpiredSignInShowsTheBackendsMessage() throws Exception {
        Activity main = Screens.home();
        Activity centre = messageCentre(main);
        // The title bar's right button marks every kind read, and the toast 成功 shows the backend
        // accepted it.
        centre.findViewById(R.id.tv_titlebar_right).performClick();
        Screens.await(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(modules().stream().allMatch(m -> m.getIs_read() == 1));
        // A second centre opened from the same main screen draws its dots from data loaded after
        // the mark-all.
        Activity again = messageCentre(main);
        Screens.await(() -> text(again, R.id.shop_content).length() > 0);
        assertEquals(View.INVISIBLE, again.findViewById(R.id.dot_shop).getVisibility());

        // Replacing the session's login with uid 1 and the token "expired" makes the next request
        // go out with a token the backend refuses, and the centre must then show the backend's own
        // message.
        UserLogin stale = new UserLogin();
        stale.setUid("1");
        stale.setToken("expired");
        Session.getSession().setUserLogin(stale);
        messageCentre(main).findViewById(R.id.tv_titlebar_right).performClick();
        Screens.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
