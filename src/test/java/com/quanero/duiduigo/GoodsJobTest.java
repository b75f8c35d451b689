package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.activity.GoodsOrderConfirmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods: from the home feed to a goods' detail, collected, put in the cart and bought. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsJobTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    @Test
    public void aRecommendedGoodsIsCollectedPutInTheCartAndBought() throws Exception {
        Activity main = Screens.home();
        Screens.tapRow(main.findViewById(R.id.rl), 0);
        Activity detail = Screens.next(main);
        assertTrue(detail instanceof GoodsDetailActivity);
        TextView name = detail.findViewById(R.id.tv_name);
        Screens.await(() -> name.getText().length() > 0);
        Screens.screenshot(detail, "goods-detail");

        detail.findViewById(R.id.ll_collect).performClick();
        Screens.await(() -> ShadowToast.showedToast("收藏成功"));

        detail.findViewById(R.id.add_shopcart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Screens.await(() -> ShadowToast.showedToast("添加成功"));
        assertEquals("250g 罐装", Screens.call(ApiClient.getApi().ShoppingCarDataBean()).getData().get(0).getGoods().get(0).getSku().get(1).getAttr());

        detail.findViewById(R.id.buyBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertTrue(Screens.next(detail) instanceof GoodsOrderConfirmActivity);
    }
}
