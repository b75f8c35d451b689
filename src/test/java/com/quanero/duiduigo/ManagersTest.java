/*
 * Robolectric tests of ManagerListActivity and LittleShopDetails, each started directly by intent
 * after signing in. row() builds and binds a detached row, so the tests can read any position.
 * pull() fakes a drag on the SmartRefreshLayout to load more or refresh, and reports whether that
 * started a load. shopDetails() opens an application's details by id and waits until they load or
 * a toast appears.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quanero.duiduigo.ui.activity.LittleShopDetails;
import com.quanero.duiduigo.ui.activity.ManagerListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Opening a shop: the managers who follow it up, chosen from a paged list, and an application's details. */
@RunWith(RobolectricTestRunner.class)
public class ManagersTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    /**
     * Creates a new holder of view type 0 and binds the given position, so a row can be read even
     * when it is not laid out. Clicks on it go through whatever listeners the adapter set while
     * binding.
     */
    private static View row(RecyclerView list, int row) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, row);
        return holder.itemView;
    }

    /**
     * A negative dy pulls up to load more and a positive one pulls down to refresh. The list is
     * first scrolled far toward the matching end: down for dy < 0 and up otherwise. For dy = -300
     * the touch goes from the center, to 40 px above it to start the drag, to 300 px above it, and
     * is released there. Returns true if the layout was loading or refreshing right after the
     * release, then waits for it to finish and idles one second.
     */
    private static boolean pull(Activity screen, float dy) throws InterruptedException {
        SmartRefreshLayout layout = screen.findViewById(R.id.mallSRL);
        RecyclerView list = screen.findViewById(R.id.providerRlv);
        list.scrollBy(0, dy < 0 ? 100000 : -100000);
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + Math.signum(dy) * 40, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
        boolean loading = layout.getState() == RefreshState.Loading || layout.getState() == RefreshState.Refreshing;
        Screens.await(() -> layout.getState() != RefreshState.Loading && layout.getState() != RefreshState.Refreshing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return loading;
    }

    private static RecyclerView managers(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.providerRlv);
        // At least one manager row must have loaded before the tests read or page the list.
        Screens.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static View shopDetails(int id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LittleShopDetails.class);
        intent.putExtra("id", id);
        View screen = Screens.start(intent).getWindow().getDecorView();
        // Stops waiting on either a filled company name or any toast, so an unknown id also
        // returns.
        Screens.await(() -> text(screen, R.id.compay_name).length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return screen;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingAManagerSaysTheyWillCallAndClosesTheList() throws Exception {
        Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ManagerListActivity.class));
        RecyclerView list = managers(screen);
        View first = row(list, 0);
        assertEquals("赵经理", text(first, R.id.nameTv));
        assertEquals("招商经理", text(first, R.id.professionTv));

        // Choosing a manager shows a dialog with the phone number; its btn_look button closes the
        // list screen.
        first.findViewById(R.id.btn_choose).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(dialog, R.id.text1).contains("400-0000000"));
        dialog.findViewById(R.id.btn_look).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pagingToTheEndShowsEachManagerOnceAndThenStops() throws Exception {
        Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ManagerListActivity.class));
        RecyclerView list = managers(screen);
        // Traced: the first load-more adds a second manager (2 rows), and the next one starts no
        // load. A refresh then loads again but still shows 2 rows with 孙经理 second, so nothing is
        // duplicated.
        assertTrue(pull(screen, -300));
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse("no more pages", pull(screen, -300));
        assertTrue(pull(screen, 300));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("孙经理", text(row(list, 1), R.id.nameTv));
    }

    @Test
    public void anApplicationShowsItsDetailsAndItsBrandOnlyWhenItHasOne() throws Exception {
        // Application 2 has a brand, so its brand row is visible; application 1 has none, so
        // is_brand is hidden.
        View screen = shopDetails(2);
        assertEquals("青橙设计工作室", text(screen, R.id.compay_name));
        assertEquals("13800000003", text(screen, R.id.mobile));
        assertEquals("品牌设计", text(screen, R.id.service_name));
        assertEquals("企业", text(screen, R.id.type));
        assertEquals("青橙", text(screen, R.id.brand));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.is_brand).getVisibility());

        View unbranded = shopDetails(1);
        assertEquals("测试小店", text(unbranded, R.id.compay_name));
        assertEquals(View.GONE, unbranded.findViewById(R.id.is_brand).getVisibility());
    }

    @Test
    public void anUnknownApplicationShowsNothingOfIt() throws Exception {
        View screen = shopDetails(99);
        // For id 99 the wait ends on the toast, and the company name stays empty.
        assertEquals("", text(screen, R.id.compay_name));
    }
}
