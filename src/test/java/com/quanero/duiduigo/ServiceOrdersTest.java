/*
 * Each test resets the backend and Session, signs in, opens the mine tab and then
 * MyServiceOrderListActivity from it, keeping both screens in fields for later steps. The detail
 * helper waits for the three seeded orders, scrolls to one row, taps it and waits for the detail's
 * status text. One test pays for, cancels and re-orders an unpaid order through the goods,
 * confirmation and pay screens. Another asks a refund for an order in use, then marks another
 * order used by feeding a scan result to the mine tab and opens its comment list. The third lists
 * received orders by status tab and completes an unpaid one.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quanero.duiduigo.ui.activity.ApplyForRefundActivity;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.activity.GoodsOrderActivity;
import com.quanero.duiduigo.ui.activity.MyCommentActivity;
import com.quanero.duiduigo.ui.activity.MyServiceOrderListActivity;
import com.quanero.duiduigo.ui.activity.OffLineServiceOrderDetailActivity;
import com.quanero.duiduigo.ui.activity.PayForActivity;
import com.quanero.duiduigo.ui.activity.ServiceConfirmOrderActivity;
import com.quanero.duiduigo.ui.fragment.ProviderServiceFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Service orders from the mine tab: an order's detail, cancelling it and ordering it again through the goods
 * screen and the service order confirmation; a refund asked for an order in use, a used one commented; the orders
 * the user received, by status.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceOrdersTest {

    /**
     * main stays the home activity on its mine tab and is tapped again after the list has opened;
     * orders is the service order list started from it.
     */
    private Activity main;
    private Activity orders;

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn("13800000001");
        main = Screens.myPage();
        // moreOrderTvall on the mine tab starts the order list, which Screens.next builds from the
        // intent the tap recorded.
        main.findViewById(R.id.moreOrderTvall).performClick();
        orders = Screens.next(main);
        assertTrue(orders instanceof MyServiceOrderListActivity);
    }

    /** Whether the goods screen has its answer to isAuth, which its buy button reads. */
    private static boolean authAnswered(Activity goods) {
        // Reflection reads the private int is_auth; it is zero until the isAuth answer arrives, so
        // any non-zero value counts as answered.
        try {
            java.lang.reflect.Field isAuth = GoodsDetailActivity.class.getDeclaredField("is_auth");
            isAuth.setAccessible(true);
            return isAuth.getInt(goods) != 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The detail of the service order at that row of the list (newest first: 1007 in use, 1006 unpaid, 1005 in use). */
    private static Activity detail(Activity orders, int row, String status) throws InterruptedException {
        RecyclerView list = orders.findViewById(R.id.goodsOrderRV);
        // Exactly three orders are expected, so a seed with more or fewer rows makes every detail
        // call time out.
        Screens.await(() -> list.getAdapter().getItemCount() == 3);
        // scrollToPosition only requests a scroll; running the main looper for 100 ms lets layout
        // bind that row, so findViewByPosition has a view to return.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getLayoutManager().findViewByPosition(row).performClick();
        Activity detail = Screens.next(orders);
        assertTrue(detail instanceof OffLineServiceOrderDetailActivity);
        // The status text is set when the detail request answers, so a wrong status ends as a
        // timeout; for example, row 1 is the unpaid order and must read 待付款.
        Screens.await(() -> status.contentEquals(((TextView) detail.findViewById(R.id.statusTV)).getText()));
        return detail;
    }

    @Test
    public void theMineTabListsServiceOrdersAndOneIsCancelledThenOrderedAgain() throws Exception {
        Activity detail = detail(orders, 1, "待付款");
        Screens.screenshot(orders, "service-orders");
        TextView status = detail.findViewById(R.id.statusTV);
        Screens.screenshot(detail, "service-order-detail");

        // lastBtn on the unpaid order starts PayForActivity, while detail stays in hand for the
        // cancel that follows.
        detail.findViewById(R.id.lastBtn).performClick();
        assertTrue(Screens.next(detail) instanceof PayForActivity);

        detail.findViewById(R.id.cacelBtn).performClick();
        // okBT on the latest dialog confirms the cancel, after which the status and toast are
        // awaited.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBT).performClick();
        Screens.await(() -> "已取消".contentEquals(status.getText()));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        // The same cacelBtn view changes its label once the order is cancelled, so that label is
        // awaited before tapping it again.
        TextView again = detail.findViewById(R.id.cacelBtn);
        Screens.await(() -> "再次购买".contentEquals(again.getText()));
        again.performClick();
        Activity goods = Screens.next(detail);
        assertTrue(goods instanceof GoodsDetailActivity);
        // The buy button is tapped only after the name is shown and is_auth is non-zero.
        Screens.await(() -> ((TextView) goods.findViewById(R.id.tv_name)).length() > 0 && authAnswered(goods));
        goods.findViewById(R.id.buyBtn).performClick();
        // submit on the latest dialog confirms the choice and starts the confirmation screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Activity confirm = Screens.next(goods);
        assertTrue(confirm instanceof ServiceConfirmOrderActivity);
        TextView total = confirm.findViewById(R.id.tv_rmb);
        // Both the total and the shop name are filled by answers, so both must be non-empty before
        // the asserts.
        Screens.await(() -> total.length() > 0 && ((TextView) confirm.findViewById(R.id.shops_name)).length() > 0);
        assertEquals("空调清洗 挂机", ((TextView) confirm.findViewById(R.id.shops_name)).getText().toString());
        assertEquals("¥88.00", total.getText().toString());
        Screens.screenshot(confirm, "service-order-confirm");

        confirm.findViewById(R.id.payTv).performClick();
        // awaitNext is used because the pay screen starts only after a request answers; a plain
        // next would find no intent yet.
        Activity pay = Screens.awaitNext(confirm);
        assertTrue(pay instanceof PayForActivity);
        Screens.await(() -> "¥88.00".contentEquals(((TextView) pay.findViewById(R.id.tv_rmb)).getText()));
        pay.findViewById(R.id.tv_apply).performClick();
        // The toast only needs to contain 未支付, not to equal it.
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("未支付"));
    }

    @Test
    public void anOrderInUseIsRefundedAndAScannedOneCommented() throws Exception {
        Activity inUse = detail(orders, 0, "未使用");
        TextView refund = inUse.findViewById(R.id.cacelBtn);
        // On an order in use, the same cacelBtn offers a refund instead of a cancel.
        assertEquals("申请退款", refund.getText().toString());
        refund.performClick();
        Activity apply = Screens.next(inUse);
        assertTrue(apply instanceof ApplyForRefundActivity);
        apply.findViewById(R.id.ll_pop).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Screens.idle();
        apply.findViewById(R.id.tv_btn).performClick();
        // The refund screen finishing is taken as the sign that its request succeeded.
        Screens.await(apply::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());

        // the shop scans the customer's code from its my page: the camera stand-in's answer is given here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // relevancyTv1 on the mine tab starts an activity for a result; its intent is taken back
        // and answered with RESULT_OK and a qr_scan_result extra.
        main.findViewById(R.id.relevancyTv1).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "80001005"));
        Screens.awaitToast("核销成功");

        // Row 2 must now show the status that follows the scan.
        Activity used = detail(orders, 2, "待评价");
        used.findViewById(R.id.lastBtn).performClick();
        Activity comments = Screens.next(used);
        assertTrue(comments instanceof MyCommentActivity);
        // The comment screen holds several fragments; the ProviderServiceFragment is picked by its
        // class rather than by index.
        Fragment toComment = ((FragmentActivity) comments).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProviderServiceFragment).findFirst().get();
        RecyclerView rows = toComment.getView().findViewById(R.id.serviceRlv);
        Screens.await(() -> rows.getChildCount() == 2);
    }

    @Test
    public void theOrdersReceivedAreListedByStatusAndAnUnpaidOneIsServed() throws Exception {
        // mineProLL on the mine tab starts GoodsOrderActivity with the orders the user received.
        main.findViewById(R.id.mineProLL).performClick();
        Activity received = Screens.next(main);
        assertTrue(received instanceof GoodsOrderActivity);
        List<Fragment> tabs = ((FragmentActivity) received).getSupportFragmentManager().getFragments();
        // Tab 0 lists all received orders, two in the seed.
        RecyclerView all = tabs.get(0).getView().findViewById(R.id.serviceOrderRV);
        Screens.await(() -> all.getAdapter().getItemCount() == 2);
        Screens.screenshot(received, "received-orders");

        ((ViewPager) received.findViewById(R.id.goodsOrderVP)).setCurrentItem(1, false);
        // The fragment list taken before the page switch already holds the second tab's fragment,
        // so its list is read from it.
        RecyclerView unpaid = tabs.get(1).getView().findViewById(R.id.serviceOrderRV);
        // Child views are awaited, not only the item count, so the row exists for the reads and
        // the click below.
        Screens.await(() -> unpaid.getChildCount() == 1);
        assertEquals("待付款", ((TextView) unpaid.getChildAt(0).findViewById(R.id.typeTV)).getText().toString());
        // button2TV on the unpaid row completes the service; after the toast the tab is expected
        // to reload with no items.
        unpaid.getChildAt(0).findViewById(R.id.button2TV).performClick();
        Screens.awaitToast("完成服务成功");
        Screens.await(() -> unpaid.getAdapter().getItemCount() == 0);
    }
}
