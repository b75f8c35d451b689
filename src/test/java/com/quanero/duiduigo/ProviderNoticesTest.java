/*
 * Each test starts the backend from its seed, resets the Session and signs in, then opens
 * ProviderMessageActivity directly by intent and reads its messageRV list. One test checks the
 * single row's text, its type label, its dot and the hidden empty view. Another taps the row,
 * waits for the com.fat.message broadcast, then fetches the type 7 notice log from the backend to
 * see is_read set. The third signs in as a second seed account and expects the empty view with no
 * rows.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanero.duiduigo.model.FatMessage;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.ProviderMessageActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The enterprise settle-in notices: listing them and reading one. */
@RunWith(RobolectricTestRunner.class)
public class ProviderNoticesTest {

    @Before
    public void signedIn() throws Exception {
        // The backend is started and reset to its seed before anything signs in; the no-argument
        // signIn only stores uid 1 and its token in the fresh Session, with no call to the
        // backend.
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    private static Activity noticesScreen() {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), ProviderMessageActivity.class));
    }

    private static View firstRow(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.messageRV);
        // The list fills only when the notice log answers on a network thread, so the main looper
        // is run until a first child view exists.
        Screens.await(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static List<Intent> broadcasts(String action) {
        // The application's sent broadcasts are narrowed by removeIf to those whose action equals
        // the given one.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        sent.removeIf(intent -> !action.equals(intent.getAction()));
        return sent;
    }

    @Test
    public void theUsersProviderNoticesAreListedWithTheirReadState() throws Exception {
        Activity screen = noticesScreen();
        View row = firstRow(screen);

        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.messageRV)).getAdapter().getItemCount());
        assertEquals("您关注的服务商发布了新案例。", ((TextView) row.findViewById(R.id.contentTv)).getText().toString());
        assertEquals("企业入驻通知", ((TextView) row.findViewById(R.id.typeTV)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.dot).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.emptyRl).getVisibility());
    }

    @Test
    public void readingANoticeIsKeptByTheBackendAndTellsTheBadgeWhatIsStillUnread() throws Exception {
        firstRow(noticesScreen()).performClick();
        // Broadcasts are filtered again on every check, so the wait ends as soon as the first
        // com.fat.message intent has been sent.
        Screens.await(() -> !broadcasts("com.fat.message").isEmpty());

        // With -1 as the default, a missing isread extra fails the assert instead of passing as 0
        // or 1.
        assertEquals(1, broadcasts("com.fat.message").get(0).getIntExtra("isread", -1));
        Map<String, Object> page = new HashMap<>();
        page.put("page", 1);
        page.put("type", 7);
        // Page 1 of the type 7 notice log is fetched straight from the Api, so the read state is
        // checked at the backend, not only in the list on screen.
        List<FatMessage> notices = Screens.call(ApiClient.getApi().noticeLog(page)).getData();
        assertEquals(1, notices.get(0).getIs_read());
    }

    @Test
    public void aUserWithoutProviderNoticesSeesTheEmptyView() throws Exception {
        // Replaces the earlier sign-in with a second seed account through the login endpoint, so
        // the notices screen opened next lists that account's notices.
        Screens.signIn("13800000002");

        Activity screen = noticesScreen();
        // emptyRl turns VISIBLE only after the notice log answers, so its visibility is awaited
        // before the item count is read.
        Screens.await(() -> screen.findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.messageRV)).getAdapter().getItemCount());
    }
}
