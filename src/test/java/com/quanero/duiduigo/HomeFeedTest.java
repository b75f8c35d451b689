/*
 * Robolectric tests of the home tab, run after Screens.server() and Screens.newProcess() without
 * anyone signed in. Each test finds views inside the MainFragment through home() and waits with
 * Screens.await until asynchronously loaded content appears. It then taps a view and checks,
 * through opened(), which activity the tap started. The paging test instead pulls the goods list
 * up with pullUp(), which reports whether a pull started a load, so the test can see paging stop.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.activity.LoginActivity;
import com.quanero.duiduigo.ui.activity.PhotoShowActivity;
import com.quanero.duiduigo.ui.activity.SelectedGoodsActivity;
import com.quanero.duiduigo.ui.fragment.MainFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The home tab: banners, the category pager, the two activity blocks and the recommended goods. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFeedTest {

    private Activity main;

    @Before
    public void theHomeTab() throws Exception {
        Screens.server();
        Screens.newProcess();
        // Both storage permissions are granted on the shadow application before the home screen
        // starts, so any check for them made while it launches already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Screens.home();
        Screens.idle();
    }

    /**
     * Looks the id up only inside the MainFragment's view, so ids that also exist on other tabs
     * resolve to the home tab's copy. Returns null when the fragment's view lacks the id, which
     * the banner wait relies on, and throws AssertionError when no MainFragment is attached. The
     * cast to T is unchecked, so a wrong expected type fails at the call site.
     */
    private <T extends View> T home(int id) {
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab instanceof MainFragment) {
                return tab.getView().findViewById(id);
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Pops the next started intent from the shadow activity, so each call consumes one start;
     * returns null when nothing was started.
     */
    private static String opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theFeedShowsTheStoresBlocksAndGoodsAndOpensWhatIsTapped() throws Exception {
        RecyclerView goods = home(R.id.rl);
        // Ten rows is the first page of recommended goods; the paging test starts from the same
        // count.
        Screens.await(() -> goods.getAdapter().getItemCount() == 10);
        ViewPager cates = home(R.id.cateVp);
        Screens.await(() -> cates.getAdapter() != null);
        assertEquals(1, cates.getAdapter().getCount());
        TextView block = home(R.id.tv_name);
        Screens.await(() -> "明前龙井限时优惠".contentEquals(block.getText()));
        assertEquals("品质家纺与厨具", ((TextView) home(R.id.tv_name1)).getText().toString());
        Screens.screenshot(main, "home-feed");

        // The intent is read directly rather than through opened() because it is then started with
        // Screens.start to check the selected-goods screen.
        home(R.id.ll_activity2).performClick();
        Intent activity = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectedGoodsActivity.class.getName(), activity.getComponent().getClassName());
        Activity selected = Screens.start(activity);
        RecyclerView selectedGoods = selected.findViewById(R.id.goodsRlv);
        Screens.await(() -> selectedGoods.getChildCount() == 2);

        // The banner image is absent until banners load, so home() returns null for it until then.
        Screens.await(() -> home(R.id.bannerIv) != null);
        home(R.id.bannerIv).performClick();
        assertEquals(PhotoShowActivity.class.getName(), opened(main));

        Screens.tapRow(goods, 1);
        assertEquals(GoodsDetailActivity.class.getName(), opened(main));
    }

    /** Scrolls to the end of the goods and pulls the feed up past its footer as a user asking for more; true when that started a load. */
    private boolean pullUp() throws InterruptedException {
        RecyclerView goods = home(R.id.rl);
        while (goods.canScrollVertically(1)) {
            goods.scrollBy(0, goods.getHeight());
        }
        SmartRefreshLayout layout = home(R.id.mallSRL);
        // The loading state is sampled right after the pull and before the await. A pull that
        // starts no load never reaches Loading, so the method returns false for it.
        Screens.pullUp(layout);
        boolean loading = layout.getState() == RefreshState.Loading;
        Screens.await(() -> layout.getState() != RefreshState.Loading);
        // Advances the main looper by one second of virtual time so the footer settles before the
        // next pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return loading;
    }

    @Test
    public void pullingUpBringsTheNextPageOfRecommendedGoodsUntilAPageComesBackEmpty() throws Exception {
        RecyclerView goods = home(R.id.rl);
        Screens.await(() -> goods.getAdapter().getItemCount() == 10);
        Thread.sleep(3000); // the feed asks for its first page twice at start: the second answer comes too
        Screens.idle();
        // Traced from 10 rows: the first pull loads one more row (11), and the second still loads
        // but adds nothing. The third starts no load at all.
        assertTrue(pullUp());
        assertEquals(11, goods.getAdapter().getItemCount());
        assertTrue(pullUp());
        assertEquals(11, goods.getAdapter().getItemCount());
        assertFalse(pullUp());
    }

    @Test
    public void theCityAndMessagesAskASignedOutUserToSignIn() throws Exception {
        // With nobody signed in, both the city and the message entries open LoginActivity instead
        // of their own screens.
        home(R.id.backTV).performClick();
        assertEquals(LoginActivity.class.getName(), opened(main));
        Screens.idle();
        home(R.id.SenextTV).performClick();
        assertEquals(LoginActivity.class.getName(), opened(main));
        // Exactly two starts were queued, one per tap, and none is left.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }
}
