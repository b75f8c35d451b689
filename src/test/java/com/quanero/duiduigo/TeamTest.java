/*
 * Checks the team screen, which shows the inviter and the invited users, and the
 * followed-providers screen. Both are opened through their static start methods from a bare
 * activity, and the intent that activity starts is handed to Screens.start. Rows are read by
 * binding a fresh view holder. One test unfollows through the API and refreshes the screen to see
 * the empty view.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.MyFocusActivity;
import com.quanero.duiduigo.ui.activity.MyTeamActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The people the user is tied to: the team (the inviter and the invited users) and the followed providers. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    /**
     * A bare Activity is the caller; the intent the start method fires is read from its shadow and
     * started through Screens.
     */
    private static Activity startedFromMine(boolean team) {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        if (team) {
            MyTeamActivity.startMyTeamActivity(mine);
        } else {
            MyFocusActivity.startMyFocusActivity(mine);
        }
        return Screens.start(shadowOf(mine).getNextStartedActivity());
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // Binding a new holder reads any row even when it is not laid out; view type 0 is used for
        // each row.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first view with id tv_mobile. It never enters a RecyclerView, so
     * a tv_mobile inside a list row is not returned.
     */
    private static View phoneOf(View view) {
        if (view.getId() == R.id.tv_mobile) {
            return view;
        }
        // The condition also ends the loop at once for a view that is not a group, since it has no
        // children to scan.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof RecyclerView) && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = phoneOf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Returns null when no tv_mobile lies outside every list.
        return null;
    }

    @Test
    public void theTeamShowsTheInviterAndTheInvitedUsers() throws Exception {
        Activity screen = startedFromMine(true);
        RecyclerView team = screen.findViewById(R.id.lv);
        Screens.await(() -> team.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_yes).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no).getVisibility());
        assertEquals("李师傅", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, team.getAdapter().getItemCount());
        assertEquals("王设计", rowText(team, 0, R.id.tv_name));
        assertEquals("13800000003", rowText(team, 0, R.id.tv_tuijianren));
        // In an invited user's row, tv_mobile holds a certification status and not a phone.
        assertEquals("未认证", rowText(team, 0, R.id.tv_mobile));
    }

    @Test
    public void tappingTheInvitersPhoneOffersToDialIt() throws Exception {
        Activity screen = startedFromMine(true);
        Screens.await(() -> screen.findViewById(R.id.ll_yes).getVisibility() == View.VISIBLE);
        phoneOf(screen.getWindow().getDecorView()).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog must start a dial intent carrying the inviter's number.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's work run before the started intent is read.
        Screens.idle();

        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void withoutAnAnswerThePhoneTapOnlySaysThereIsNoNumber() throws Exception {
        // With the login cleared before the screen opens, the screen has no number to dial;
        // tapping the phone then gives a toast and opens no dialog.
        Session.getSession().setUserLogin(null);
        Activity screen = startedFromMine(true);
        phoneOf(screen.getWindow().getDecorView()).performClick();
        assertEquals("暂未获取到电话", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theFollowedProvidersAreListed() throws Exception {
        Activity screen = startedFromMine(false);
        RecyclerView providers = screen.findViewById(R.id.providerRlv);
        Screens.await(() -> providers.getAdapter().getItemCount() > 0);
        assertEquals(1, providers.getAdapter().getItemCount());
        assertEquals("李师傅装修工作室", rowText(providers, 0, R.id.titileTv));
        // The empty view stays hidden while the list has rows.
        assertEquals(View.GONE, screen.findViewById(R.id.emptyRl).getVisibility());
    }

    @Test
    public void aProviderUnfollowedElsewhereLeavesTheEmptyViewOnRefresh() throws Exception {
        Activity screen = startedFromMine(false);
        RecyclerView providers = screen.findViewById(R.id.providerRlv);
        Screens.await(() -> providers.getAdapter().getItemCount() > 0);
        Map<String, Object> follow = new HashMap<>();
        follow.put("provider_id", 1);
        // The unfollow goes straight to the server, so the screen still shows the old row until it
        // refreshes.
        Screens.call(ApiClient.getApi().cancelCollect(follow));

        SmartRefreshLayout refresh = screen.findViewById(R.id.providerSRL);
        refresh.autoRefresh();
        // Waits until the layout leaves the Refreshing state, by which point the reloaded list is
        // checked.
        Screens.await(() -> refresh.getState() != RefreshState.Refreshing);
        assertEquals(0, providers.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyRl).getVisibility());
    }
}
