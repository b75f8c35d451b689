/*
 * Robolectric test of the main screen's four bottom tabs, signed in during the @Before method.
 * Each tab button is tapped, shownTab checks which fragment is visible in contentFl, and the test
 * waits for that tab's list to load. It ends on the goods detail screen, whose ContactRl button
 * starts MainActivity and leaves the cart tab, ShopFragment, showing.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.activity.MainActivity;
import com.quanero.duiduigo.ui.fragment.MainFragment;
import com.quanero.duiduigo.ui.fragment.MessageFragment;
import com.quanero.duiduigo.ui.fragment.MineFragment;
import com.quanero.duiduigo.ui.fragment.ShopFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The main screen's four tabs, and the goods detail's cart button leading to the cart tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    /**
     * Idles first so the fragment transaction of the last tab switch has run. Returns the class of
     * the one visible fragment in contentFl, or null if none; a second visible fragment fails the
     * assert.
     */
    private static Class<?> shownTab(Activity main) {
        Screens.idle();
        Class<?> shown = null;
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab.isVisible() && tab.getId() == R.id.contentFl) {
                assertEquals("one tab shows", null, shown);
                shown = tab.getClass();
            }
        }
        return shown;
    }

    @Test
    public void eachTabShowsItsContentAndTheGoodsCartButtonOpensTheCartTab() throws Exception {
        Activity main = Screens.home();
        assertTrue(main instanceof MainActivity);
        assertEquals(MainFragment.class, shownTab(main));
        RecyclerView goods = main.findViewById(R.id.rl);
        // More than one child means goods rows have loaded, not just a header.
        Screens.await(() -> goods.getChildCount() > 1);

        main.findViewById(R.id.messageLl).performClick();
        assertEquals(MessageFragment.class, shownTab(main));
        ListView categories = main.findViewById(R.id.lv_menu);
        Screens.await(() -> categories.getCount() > 1);
        Screens.screenshot(main, "tab-categories");

        main.findViewById(R.id.shopLl).performClick();
        assertEquals(ShopFragment.class, shownTab(main));
        // The cart list must show at least one group.
        Screens.await(() -> ((android.widget.ExpandableListView) main.findViewById(R.id.elv_shopping_car)).getCount() > 0);

        main.findViewById(R.id.mineLl).performClick();
        assertEquals(MineFragment.class, shownTab(main));
        Screens.screenshot(main, "tab-mine");

        main.findViewById(R.id.mainLl).performClick();
        assertEquals(MainFragment.class, shownTab(main));
        Screens.tapRow(goods, 0);
        Activity detail = Screens.next(main);
        assertTrue(detail instanceof GoodsDetailActivity);
        detail.findViewById(R.id.ContactRl).performClick();
        // The cart button starts MainActivity; the existing main screen is then expected to show
        // ShopFragment.
        assertEquals(MainActivity.class.getName(), org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ShopFragment.class, shownTab(main));
    }
}
