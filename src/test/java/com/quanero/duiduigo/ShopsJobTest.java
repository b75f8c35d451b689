/*
 * Walks from the first row of the home feed into a goods detail, then into its shop. It checks the
 * shop's name and its two goods, a follow that flips to followed and back, and the company tab. It
 * ends by checking that a goods row in the shop opens a detail again. A screenshot is taken of the
 * shop, of its followed state and of its company tab.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.activity.ShopActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Shops: from the home feed to a goods' detail, then its shop: the shop's goods and its company details. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopsJobTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    @Test
    public void aGoodsShopShowsItsGoodsAndCompany() throws Exception {
        Activity main = Screens.home();
        Screens.tapRow(main.findViewById(R.id.rl), 0);
        Activity detail = Screens.next(main);
        assertTrue(detail instanceof GoodsDetailActivity);
        // The name is filled in after the screen opens, so the test waits for text before it taps
        // through to the shop.
        Screens.await(() -> ((TextView) detail.findViewById(R.id.tv_name)).length() > 0);

        // On the detail screen, loginIv is the view that opens the goods' shop.
        detail.findViewById(R.id.loginIv).performClick();
        Activity shop = Screens.next(detail);
        assertTrue(shop instanceof ShopActivity);
        TextView name = shop.findViewById(R.id.nameTv);
        Screens.await(() -> name.length() > 0);
        assertEquals("山野茶庄", name.getText().toString());
        RecyclerView goods = shop.findViewById(R.id.recycle);
        Screens.await(() -> goods.getChildCount() == 2);
        Screens.screenshot(shop, "shop");
        // unattionTV and attionedTV swap visibility: tapping follow shows the followed view, and
        // tapping that shows follow again.
        shop.findViewById(R.id.unattionTV).performClick();
        Screens.await(() -> shop.findViewById(R.id.attionedTV).getVisibility() == View.VISIBLE);
        Screens.screenshot(shop, "shop-followed");
        shop.findViewById(R.id.attionedTV).performClick();
        Screens.await(() -> shop.findViewById(R.id.unattionTV).getVisibility() == View.VISIBLE);

        ArrayList<View> tab = new ArrayList<>();
        // The company tab is found by its label text inside the indicator, then clicked.
        shop.findViewById(R.id.pagerIndicator).findViewsWithText(tab, "店铺详情", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        // Advances the main looper by a second so the pager can move to the company page before
        // its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView company = shop.findViewById(R.id.company_name);
        Screens.await(() -> company.length() > 0);
        assertEquals("杭州山野茶业有限公司", company.getText().toString());
        Screens.screenshot(shop, "shop-company");

        // Row 1 is the second of the two goods counted above.
        Screens.tapRow(goods, 1);
        assertTrue(Screens.next(shop) instanceof GoodsDetailActivity);
    }
}
