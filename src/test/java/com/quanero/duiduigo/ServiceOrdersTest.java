package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanero.duiduigo.ui.activity.MyServiceOrderListActivity;
import com.quanero.duiduigo.ui.activity.OffLineServiceOrderDetailActivity;
import com.quanero.duiduigo.ui.activity.PayForActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Service orders: the user's list from the mine tab, an order's detail, cancelling it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceOrdersTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    @Test
    public void theMineTabListsServiceOrdersAndOneIsCancelledFromItsDetail() throws Exception {
        Activity main = Screens.home();
        main.findViewById(R.id.mineLl).performClick();
        Screens.idle();
        main.findViewById(R.id.moreOrderTvall).performClick();
        Activity orders = Screens.next(main);
        assertTrue(orders instanceof MyServiceOrderListActivity);
        RecyclerView list = orders.findViewById(R.id.goodsOrderRV);
        Screens.await(() -> list.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.screenshot(orders, "service-orders");
        list.getChildAt(0).performClick();
        Activity detail = Screens.next(orders);
        assertTrue(detail instanceof OffLineServiceOrderDetailActivity);
        TextView status = detail.findViewById(R.id.statusTV);
        Screens.await(() -> "待付款".contentEquals(status.getText()));
        Screens.screenshot(detail, "service-order-detail");

        detail.findViewById(R.id.lastBtn).performClick();
        assertTrue(Screens.next(detail) instanceof PayForActivity);

        detail.findViewById(R.id.cacelBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBT).performClick();
        Screens.await(() -> "已取消".contentEquals(status.getText()));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }
}
