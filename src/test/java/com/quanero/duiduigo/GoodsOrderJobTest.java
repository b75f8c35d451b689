/*
 * Robolectric tests of the goods order flow, each run signed in against a fresh stub server in a
 * new process. Orders are placed either through the screens (home feed, goods detail,
 * confirmation, payment) or straight through ApiClient. They are then checked on screen and also
 * by asking the server again with orders(status). StubServer.markPaid moves an order to paid on
 * the server side, so a test can go from unpaid to paid without the payment screen. The list tests
 * rely on four seeded orders, shown newest first.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanero.duiduigo.model.OrderListItem;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.server.StubServer;
import com.quanero.duiduigo.ui.activity.GoodsOrderConfirmActivity;
import com.quanero.duiduigo.ui.activity.MyOrderListActivity;
import com.quanero.duiduigo.ui.activity.OrderDetailsActivity;
import com.quanero.duiduigo.ui.activity.PayForActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods orders: confirmed and left unpaid, then followed in my orders: cancel, receive, remind. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
public class GoodsOrderJobTest {

    /**
     * Runs before each test, so every test starts from the same server, a new process and a
     * signed-in user.
     */
    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    /**
     * Asks the server for the user's goods orders in one status, through the same API the app
     * uses, and returns the result to the caller through Screens.call. In these tests, status 1
     * holds an order just placed and unpaid, and after markPaid the same order shows under status
     * 2.
     */
    private static List<OrderListItem> orders(int status) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        return Screens.call(ApiClient.getApi().shopOrderList(map).map(ApiClient::map));
    }

    /** The goods order list, opened from 我的's order row. */
    private static Activity myOrderList() throws Exception {
        // Goes home, opens the mine tab and idles so its views are in place, then taps the
        // more-orders link. The returned activity is whatever that tap started.
        Activity main = Screens.home();
        main.findViewById(R.id.mineLl).performClick();
        Screens.idle();
        main.findViewById(R.id.moreOrderTv).performClick();
        return Screens.next(main);
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView rows, int position) {
        // findViewByPosition only finds rows that are laid out, so the row is scrolled to and the
        // layout settled first. A row still off screen gives null.
        rows.scrollToPosition(position);
        Screens.idle();
        return rows.getLayoutManager().findViewByPosition(position);
    }

    /** Whether the detail has the answer to isAuth yet: buying goes to the order only for an authorised user. */
    private static boolean authAnswered(Activity detail) {
        // is_auth stays 0 until the detail screen has its answer, so any non-zero value counts as
        // answered. A missing or inaccessible field fails the test with an AssertionError instead
        // of leaving the wait to spin.
        try {
            Field isAuth = detail.getClass().getDeclaredField("is_auth");
            isAuth.setAccessible(true);
            return isAuth.getInt(detail) != 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher: the home feed's first goods bought; its order confirmation. */
    static Activity confirmScreen() throws Exception {
        // Waits for two things before tapping buy: the goods name, showing the detail is loaded,
        // and the auth answer, since buying leads to the order only once it is known. The dialog's
        // submit then opens the confirmation, which counts as ready once the mobile field is
        // filled.
        Activity main = Screens.home();
        Screens.tapRow(main.findViewById(R.id.rl), 0);
        Activity detail = Screens.next(main);
        Screens.await(() -> ((TextView) detail.findViewById(R.id.tv_name)).length() > 0 && authAnswered(detail));
        detail.findViewById(R.id.buyBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Activity confirm = Screens.next(detail);
        assertTrue(confirm instanceof GoodsOrderConfirmActivity);
        Screens.await(() -> ((TextView) confirm.findViewById(R.id.mobileTV)).length() > 0);
        return confirm;
    }

    @Test
    public void aBoughtGoodsIsOrderedAndStaysUnpaidUntilPaid() throws Exception {
        Activity confirm = confirmScreen();
        Screens.screenshot(confirm, "goods-order-confirm");

        // Paying finishes the confirmation and opens the payment screen, which must show the order
        // total ¥268.00.
        confirm.findViewById(R.id.payTv).performClick();
        Screens.await(confirm::isFinishing);
        Activity pay = Screens.next(confirm);
        assertTrue(pay instanceof PayForActivity);
        Screens.await(() -> ((TextView) pay.findViewById(R.id.tv_rmb)).length() > 0);
        assertEquals("¥268.00", ((TextView) pay.findViewById(R.id.tv_rmb)).getText().toString());
        // Leaving through tv_apply without paying must end on a toast containing 未支付, the unpaid
        // notice.
        pay.findViewById(R.id.tv_apply).performClick();
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("未支付"));

        // The newest status-1 order is the one just placed. Marking it paid on the server moves
        // its id from status 1 to status 2, which orders(2).get(0) confirms.
        OrderListItem placed = orders(1).get(0);
        assertEquals(1, placed.getStatus());
        assertTrue(StubServer.markPaid(String.valueOf(placed.getId())));
        assertEquals(placed.getId(), orders(2).get(0).getId());
    }

    @Test
    public void anOrderOfTwoGoodsShowsTheirAmountsAddedUp() throws Exception {
        Map<String, Object> cart = new HashMap<>(); // the cart's two beddings: 2 × 399.00+40.00, 1 × 399.00+40.00
        cart.put("sku_id", "302,301");
        cart.put("address_id", 1);
        // Creates the order over the API rather than through the cart screen, with the sku ids as
        // one comma-separated string and address 1. It then opens the order's detail directly as a
        // goods order.
        int id = Screens.call(ApiClient.getApi().shopCreateOrder(cart).map(ApiClient::map)).getOrder_id();
        Activity main = Screens.home();
        OrderDetailsActivity.startOrderDetailActivity(main, id, OrderDetailsActivity.OrderType.TYPE_GOODS);
        TextView goods = Screens.next(main).findViewById(R.id.totalprise);
        Screens.await(() -> goods.length() > 0);
        // Worked total: each line is 399.00 plus 40.00 Q贝, with quantities 2 and 1. That gives 3 ×
        // 399.00 = 1197.00 and 3 × 40.00 = 120.00, hence ¥1197.00+120.00Q贝.
        assertEquals("¥1197.00+120.00Q贝", goods.getText().toString());
    }

    @Test
    public void myOrdersAreReceivedCancelledAndDeleted() throws Exception {
        Activity list = myOrderList();
        assertTrue(list instanceof MyOrderListActivity);
        RecyclerView rows = list.findViewById(R.id.goodsOrderRV);
        // The list counts as ready once the adapter has all four seeded orders.
        Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        Screens.screenshot(list, "goods-orders");

        // newest first: 1004 commented, 1003 received, 1002 shipped, 1001 unpaid
        row(rows, 2).findViewById(R.id.lastBtn).performClick();
        // Row 2 is the shipped order. Confirming receipt shows the success toast, and once the row
        // is rebound its last button reads 评价, the comment action.
        Screens.await(() -> ShadowToast.showedToast("确认收货成功"));
        Screens.await(() -> "评价".contentEquals(((TextView) row(rows, 2).findViewById(R.id.lastBtn)).getText()));

        // Row 3 is the unpaid order. Its cancel asks first in a dialog, and only okBT sends the
        // cancellation.
        row(rows, 3).findViewById(R.id.cacelBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBT).performClick();
        Screens.await(() -> ShadowToast.showedToast("取消成功"));
        // After cancelling, the row stays with status 已取消 and a delete link that only now shows.
        // Deleting it drops the adapter to three rows and leaves no order in status 1.
        Screens.await(() -> "已取消".contentEquals(((TextView) row(rows, 3).findViewById(R.id.statusTV)).getText())
                && row(rows, 3).findViewById(R.id.tv_delete_order).getVisibility() == View.VISIBLE);
        row(rows, 3).findViewById(R.id.tv_delete_order).performClick();
        Screens.await(() -> ShadowToast.showedToast("删除成功"));
        Screens.await(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(orders(1).isEmpty());
    }

    @Test
    public void anOrderCancelledAfterAskingForMoreOrdersShowsCancelled() throws Exception {
        Activity list = myOrderList();
        RecyclerView rows = list.findViewById(R.id.goodsOrderRV);
        Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        // The refresh layout is the list's direct parent. The list is scrolled down one height at
        // a time until it can go no further, since pulling up to load more works from the bottom
        // of the list.
        SmartRefreshLayout layout = (SmartRefreshLayout) rows.getParent();
        while (rows.canScrollVertically(1)) {
            rows.scrollBy(0, rows.getHeight());
        }
        // Checking the state right after pullUp shows a load-more request really started. The wait
        // then lets it finish before any row is touched.
        Screens.pullUp(layout);
        assertEquals(RefreshState.Loading, layout.getState());
        Screens.await(() -> layout.getState() != RefreshState.Loading);

        // Cancelling after the load must still rebind row 3 as 已取消, and the list must keep its
        // four rows.
        row(rows, 3).findViewById(R.id.cacelBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBT).performClick();
        Screens.await(() -> ShadowToast.showedToast("取消成功"));
        Screens.await(() -> "已取消".contentEquals(((TextView) row(rows, 3).findViewById(R.id.statusTV)).getText()));
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void aPaidOrderRemindsTheShopToShipOnce() throws Exception {
        // The unpaid seeded order is paid on the server before the list opens, so its row's button
        // offers 催单, the reminder, where it offered cancel before. The wait covers both the row
        // count and that label.
        assertTrue(StubServer.markPaid("1001"));
        Activity list = myOrderList();
        RecyclerView rows = list.findViewById(R.id.goodsOrderRV);
        Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4
                && "催单".contentEquals(((TextView) row(rows, 3).findViewById(R.id.cacelBtn)).getText()));

        // The first reminder is accepted and relabels the button 已提醒. A second tap only gets the
        // already-reminded toast.
        row(rows, 3).findViewById(R.id.cacelBtn).performClick();
        Screens.awaitToast("已提醒商家尽快发货");
        Screens.await(() -> "已提醒".contentEquals(((TextView) row(rows, 3).findViewById(R.id.cacelBtn)).getText()));
        row(rows, 3).findViewById(R.id.cacelBtn).performClick();
        Screens.awaitToast("您已提醒过商家");
    }
}
