/*
 * Checks the signed-in user's requirement list, opened from the mine tab of the home screen. The
 * first test cancels the top requirement and then edits the one that moves up, checking the
 * empty-title refusal and the success toast. The second test adds eight requirements through the
 * API so that the list spans more than one page, edits the newest one behind the screen's back,
 * and restarts the screen. It expects the list to reload from its first page rather than append
 * more rows.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.quanero.duiduigo.network.core.ApiClient;

import com.quanero.duiduigo.ui.activity.MyRequirementActivity;
import com.quanero.duiduigo.ui.activity.ReleaseRequirementsActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Requirements: the user's own from the mine tab, cancelling one, editing another. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RequirementsTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    @Test
    public void myRequirementsFromTheMineTabAreCancelledAndEdited() throws Exception {
        Activity main = Screens.home();
        main.findViewById(R.id.mineLl).performClick();
        Screens.idle();
        main.findViewById(R.id.mineReqLl).performClick();
        Activity mine = Screens.next(main);
        assertTrue(mine instanceof MyRequirementActivity);
        RecyclerView list = mine.findViewById(R.id.myRequirementRV);
        // More than two rows are needed, so that rows remain after one is cancelled.
        Screens.await(() -> list.getAdapter().getItemCount() > 2);
        Screens.screenshot(mine, "my-requirements");
        // The count is taken from what the server returned, so the cancel check stays relative to
        // it.
        int before = list.getAdapter().getItemCount();

        list.getChildAt(0).findViewById(R.id.button1TV).performClick();
        Screens.await(() -> list.getAdapter().getItemCount() == before - 1);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        Screens.idle();
        // After the cancel, row 0 is the next requirement; its title is captured so the edit
        // screen can be checked for the prefilled value.
        String kept = ((TextView) list.getChildAt(0).findViewById(R.id.requireTitleTV)).getText().toString();
        list.getChildAt(0).findViewById(R.id.button2TV).performClick();
        Activity edit = Screens.next(mine);
        assertTrue(edit instanceof ReleaseRequirementsActivity);
        EditText title = edit.findViewById(R.id.titleEt);
        Screens.await(() -> kept.contentEquals(title.getText()));
        Screens.screenshot(edit, "edit-requirement");
        // An empty title must be refused with a toast before the valid title is published.
        title.setText("");
        edit.findViewById(R.id.publishBtn).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        title.setText("改过的需求");
        Screens.idle();
        edit.findViewById(R.id.publishBtn).performClick();
        Screens.await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFullListIsReloadedFromTheTopWhenTheScreenIsShownAgain() throws Exception {
        Map<String, Object> demand = new HashMap<>();
        // The same map is reused and only its title changes, so each call publishes a new
        // requirement with a distinct title.
        for (int i = 0; i < 8; i++) { // eleven in all: a full first page and one more
            demand.put("title", "新需求" + i);
            Screens.call(ApiClient.getApi().demandPublish(demand));
        }
        Activity main = Screens.home();
        main.findViewById(R.id.mineLl).performClick();
        Screens.idle();
        main.findViewById(R.id.mineReqLl).performClick();
        Activity mine = Screens.next(main);
        RecyclerView list = mine.findViewById(R.id.myRequirementRV);
        // Only ten rows arrive, which is the size of the first page.
        Screens.await(() -> list.getAdapter().getItemCount() == 10);
        Map<String, Object> edit = new HashMap<>();
        // The newest requirement, read through the API, is edited by its id so that the screen's
        // first row changes.
        edit.put("id", Screens.call(ApiClient.getApi().mydemand(new HashMap<>())).getData().get(0).getId()); // the newest, shown first
        edit.put("title", "改过的需求");
        Screens.call(ApiClient.getApi().demandedit(edit));
        // A restart alone is meant to make the screen reload; the awaited title shows that the
        // first row now comes from fresh data.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(mine); // back from the edit
        Screens.await(() -> list.getChildCount() > 0 && "改过的需求".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.requireTitleTV)).getText()));
        // Still ten rows, so the reload replaced the page rather than appending to it.
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
