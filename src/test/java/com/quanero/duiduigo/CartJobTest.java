/*
 * Exercises the cart tab against the test server. The @Before step signs in, opens the main
 * screen, switches to the cart tab and waits for its expandable list to have more than four rows.
 * The tall h2400dp qualifier helps keep the rows the tests reach with getChildAt laid out. As the
 * tests use them, row 0 is the first shop's header, row 1 its goods line, row 2 the second shop's
 * header and row 4 that shop's second spec. number reads quantities back from the backend so
 * clicks can be checked against stored state, and total reads the shown price.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.GoodsOrderConfirmActivity;
import com.quanero.duiduigo.ui.fragment.MainFragment;
import com.quanero.duiduigo.ui.fragment.ShopFragment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The cart (tab 2): lines grouped by shop, quantities, selection and its total, delete, check out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2400dp")
public class CartJobTest {

    private Activity main;
    private ExpandableListView list;

    @Before
    public void theCartTab() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
        main = Screens.home();
        main.findViewById(R.id.shopLl).performClick();
        Screens.idle();
        list = main.findViewById(R.id.elv_shopping_car);
        // More than four children means that rows 0 to 4 exist, and 4 is the highest index any
        // test uses.
        Screens.await(() -> list.getChildCount() > 4);
    }

    /** The quantity of a shop's goods line in the backend's cart. */
    private static String number(int shop, int line) {
        // The chain goes shop, then goods line, then its first SKU. An index past the data throws
        // instead of returning null.
        try {
            return Screens.call(ApiClient.getApi().ShoppingCarDataBean()).getData().get(shop).getGoods().get(line).getSku().get(0).getNumber();
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked, so number declares no checked exception and
            // fits inside await lambdas.
            throw new IllegalStateException(e);
        }
    }

    private TextView total() {
        return main.findViewById(R.id.tv_total_price);
    }

    @Test
    public void aShopsLinesAreSelectedCountedUpAndCheckedOut() throws Exception {
        Screens.screenshot(main, "cart");
        main.findViewById(R.id.btn_order).performClick();
        // With nothing selected, checkout stops at a toast and starts no screen.
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());

        list.getChildAt(0).findViewById(R.id.iv_select).performClick();
        Screens.idle();
        // Selecting the first shop gives ¥528.00 plus 60.00 Q贝. After its line goes to 2, both
        // parts double: 528 × 2 = 1056 and 60 × 2 = 120.
        assertEquals("¥528.00+60.00Q贝", total().getText().toString());
        list.getChildAt(1).findViewById(R.id.iv_edit_add).performClick();
        Screens.await(() -> number(0, 0).equals("2"));
        Screens.await(() -> { // the cart recounts a second after the server's answer
            // Each poll advances the main looper by 100 ms, so a delayed recount gets to run
            // within the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "¥1056.00+120.00Q贝".contentEquals(total().getText());
        });

        list.getChildAt(2).findViewById(R.id.iv_select).performClick(); // and the other shop's lines
        Screens.idle();
        main.findViewById(R.id.btn_order).performClick();
        Intent checkout = shadowOf(main).peekNextStartedActivity();
        assertEquals(GoodsOrderConfirmActivity.class.getName(), checkout.getComponent().getClassName());
        // The selected lines travel as one comma-joined id string: the first shop's line, then the
        // second shop's two lines.
        assertEquals("102,302,301", checkout.getStringExtra("id"));
        Activity confirm = Screens.next(main);
        Screens.await(() -> ((TextView) confirm.findViewById(R.id.mobileTV)).length() > 0);
        confirm.findViewById(R.id.payTv).performClick();
        // The confirm screen must be finishing before the payment screen it started is taken.
        Screens.await(confirm::isFinishing);
        Activity pay = Screens.next(confirm); // one order of both shops' lines is paid
        Screens.await(() -> "¥2253.00".contentEquals(((TextView) pay.findViewById(R.id.tv_rmb)).getText()));
        Map<String, Object> unpaid = new HashMap<>();
        unpaid.put("status", 1);
        // Orders are listed with status 1, and the backend then holds two of them for the two
        // shops.
        assertEquals(2, Screens.call(ApiClient.getApi().shopOrderList(unpaid).map(ApiClient::map)).size());
    }

    @Test
    public void oneGoodsOfTwoSpecsChecksOutBothSpecs() throws Exception {
        list.getChildAt(4).findViewById(R.id.iv_edit_add).performClick(); // the second spec's own row
        Screens.await(() -> number(1, 1).equals("2"));
        assertEquals("2", number(1, 0)); // the first spec keeps its count
        list.getChildAt(2).findViewById(R.id.iv_select).performClick();
        Screens.idle();
        main.findViewById(R.id.btn_order).performClick();
        // Selecting only the second shop sends both of its spec lines, each under its own id.
        assertEquals("302,301", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void selectedLinesAreDeletedAndGoShoppingLeadsHome() throws Exception {
        main.findViewById(R.id.tv_titlebar_right).performClick();
        main.findViewById(R.id.btn_delete).performClick();
        // Delete with nothing selected is refused with a toast.
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.ll_select_all).performClick();
        main.findViewById(R.id.btn_delete).performClick();
        // The delete confirmation is a PopupWindow, found through the application shadow as the
        // latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_dele).performClick();
        Screens.await(() -> ShadowToast.showedToast("删除成功"));
        Screens.await(() -> main.findViewById(R.id.rl_no_contant).isShown());
        assertFalse(main.findViewById(R.id.tv_total_price).isShown()); // an emptied cart shows no old total
        // The backend cart is emptied too, not only the view.
        assertTrue(Screens.call(ApiClient.getApi().ShoppingCarDataBean()).getData().isEmpty());

        main.findViewById(R.id.btn_shopping).performClick();
        Screens.idle();
        // After go-shopping, only the home tab is visible among the home and shop tab fragments.
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab instanceof MainFragment || tab instanceof ShopFragment) {
                assertEquals(tab instanceof MainFragment, tab.isVisible());
            }
        }
    }

    @Test
    public void theMainScreenClosesAfterTheCartWasShown() {
        // Pause, stop and destroy are called by hand in the order Android uses. The test passes if
        // none of them throws once the cart tab has been shown.
        android.app.Instrumentation app = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        app.callActivityOnPause(main);
        app.callActivityOnStop(main);
        app.callActivityOnDestroy(main); // the user leaves with back
    }
}
