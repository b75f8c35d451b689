package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.ui.activity.LittleShopActivity;
import com.quanero.duiduigo.ui.activity.LittleShopDetails;
import com.quanero.duiduigo.ui.activity.RunShopActivity;
import com.quanero.duiduigo.ui.activity.ShopTemplateActivity;
import com.quanero.duiduigo.views.ApplyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Opening a shop: the user's shop applications from the mine tab, and the shop-opening request with its categories. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenShopTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
        UserLogin login = Session.getSession().getUserLogin();
        login.setMobile("13800000001");
        Session.getSession().setUserLogin(login);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.idle();
    }

    private static Activity fromMine(int id) throws Exception {
        Activity main = Screens.home();
        tap(main, R.id.mineLl);
        Screens.await(() -> Session.getSession().getUserInfo() != null);
        tap(main, id);
        Intent next;
        do {
            Screens.await(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
            next = Shadows.shadowOf(main).getNextStartedActivity();
        } while (next.getComponent() == null);
        return Screens.start(next);
    }

    @Test
    public void theApplicationsAreListedAndOneOpensItsDetails() throws Exception {
        Activity shop = fromMine(R.id.mineRl);
        assertTrue(shop instanceof LittleShopActivity);
        RecyclerView applied = ((FragmentActivity) shop).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.goodsOrderRV);
        Screens.await(() -> applied.getAdapter().getItemCount() == 2);
        Screens.screenshot(shop, "little-shop");
        Screens.tapRow(applied, 0);
        Activity details = Screens.next(shop);
        assertTrue(details instanceof LittleShopDetails);
        Screens.await(() -> "测试小店".contentEquals(((TextView) details.findViewById(R.id.compay_name)).getText()));
    }

    @Test
    public void aShopRequestNeedsANameAndACategory() throws Exception {
        Activity run = fromMine(R.id.shangjiaRl);
        assertTrue(run instanceof RunShopActivity);
        assertEquals("138****0001", ((TextView) run.findViewById(R.id.edit_phone)).getText().toString());
        tap(run, R.id.btn_publish);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) run.findViewById(R.id.edit_name)).setText("测试用户");
        tap(run, R.id.btn_publish);
        Screens.await(() -> "请选择需求类型".equals(ShadowToast.getTextOfLatestToast()));

        Screens.await(() -> ((android.support.design.widget.TabLayout) run.findViewById(R.id.tabStrip)).getTabCount() == 2);
        tap(run, R.id.relative);
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView cates = pop.findViewById(R.id.recycle);
        Screens.await(() -> cates.getChildCount() > 0);
        ((CheckBox) ((ViewGroup) cates.getChildAt(0).findViewById(R.id.flow1)).getChildAt(1)).setChecked(true);
        pop.findViewById(R.id.tv_finish).performClick();
        assertEquals("茶叶包装", ((TextView) ((ViewGroup) run.findViewById(R.id.flow)).getChildAt(0).findViewById(R.id.text)).getText().toString());
        tap(run, R.id.btn_publish);
        Screens.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void afterAnApplicationTheFreeShopTemplatesAreShown() throws Exception {
        Activity main = Screens.home();
        ApplyDialog applied = new ApplyDialog(main);
        applied.show();
        applied.findViewById(R.id.btn_look).performClick();
        Screens.idle();
        Activity templates = Screens.next(main);
        assertTrue(templates instanceof ShopTemplateActivity);
        RecyclerView free = templates.findViewById(R.id.shopsListRlv);
        Screens.await(() -> free.getAdapter() != null && free.getAdapter().getItemCount() == 2);
        Screens.screenshot(templates, "shop-templates");
    }
}
