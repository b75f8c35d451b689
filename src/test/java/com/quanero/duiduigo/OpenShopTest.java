/*
 * Robolectric tests of the shop-opening flows reached from the mine tab: the list of the user's
 * shop applications, settling in as a person with ID card pictures, a shop request with
 * categories, and paying for a custom shop template. Each test is signed in with the login's
 * mobile set, which the forms fill in from. fromMine opens a screen from the mine tab. Requests
 * made straight through ApiClient add data or read the server's state, so screen results can be
 * checked against it. The template tests reach the template screen through ApplyDialog, the way it
 * opens after an application.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quanero.duiduigo.model.ShopBean;
import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.server.StubServer;
import com.quanero.duiduigo.ui.activity.ApplyActivity;
import com.quanero.duiduigo.ui.activity.LittleShopActivity;
import com.quanero.duiduigo.ui.activity.LittleShopDetails;
import com.quanero.duiduigo.ui.activity.RunShopActivity;
import com.quanero.duiduigo.ui.activity.ShopTemplateActivity;
import com.quanero.duiduigo.ui.fragment.ShopCustomTemplateFragment;
import com.quanero.duiduigo.utils.ProgressUtils;
import com.quanero.duiduigo.views.ApplyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Opening a shop: the user's shop applications from the mine tab, settling in as a person, and the shop-opening request
 * with its categories.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenShopTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
        // The login's mobile is set and stored back in the session. The settle-in form shows it as
        // is, and the shop request shows it masked as 138****0001, keeping the first three and
        // last four digits.
        UserLogin login = Session.getSession().getUserLogin();
        login.setMobile("13800000001");
        Session.getSession().setUserLogin(login);
    }

    /**
     * Clicks and then idles, so whatever the click posts has run before the next check.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * The mine entry is tapped only after the user info is in. Started intents with no component
     * are taken off the queue and skipped until one naming an activity turns up, and that one is
     * started.
     */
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

    private static String status(RecyclerView list, int row) {
        // Creates and binds a fresh view holder of view type 0 for the row, so the status of a row
        // that is off screen can be read without scrolling. This holds only while rows use type 0.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void theApplicationsAreListedAndOneOpensItsDetails() throws Exception {
        // One application is made first, so the applied list shows three rows: the two the
        // recreate test sees, plus this one.
        Map<String, Object> application = new HashMap<>();
        application.put("type", 1);
        application.put("company_name", "测试三店");
        application.put("name", "测试用户");
        application.put("mobile", "13800000001");
        Screens.call(ApiClient.getApi().applyForSP(application));
        Activity shop = fromMine(R.id.mineRl);
        assertTrue(shop instanceof LittleShopActivity);
        // The screen's first fragment lists applications and the second lists opened shops; both
        // use the goodsOrderRV id.
        RecyclerView applied = ((FragmentActivity) shop).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.goodsOrderRV);
        Screens.await(() -> applied.getAdapter().getItemCount() == 3);
        Screens.screenshot(shop, "little-shop");
        assertEquals("审核通过", status(applied, 0));
        assertEquals("审核中", status(applied, 2));
        Screens.call(ApiClient.getApi().applyForSP(application)); // one more, shown on a pull to refresh
        SmartRefreshLayout refresh = ((FragmentActivity) shop).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.goodsOrderSRL);
        // autoRefresh loads the list again. Waiting also for the state to be back at None makes
        // sure the refresh has ended, not only that the count changed.
        refresh.autoRefresh();
        Screens.await(() -> applied.getAdapter().getItemCount() == 4 && refresh.getState() == RefreshState.None);
        RecyclerView opened = ((FragmentActivity) shop).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.goodsOrderRV);
        Screens.await(() -> opened.getAdapter().getItemCount() == 1);
        // Row 0 opens its details, whose shop name comes from the server.
        Screens.tapRow(applied, 0);
        Activity details = Screens.next(shop);
        assertTrue(details instanceof LittleShopDetails);
        Screens.await(() -> "测试小店".contentEquals(((TextView) details.findViewById(R.id.compay_name)).getText()));
    }

    @Test
    public void theApplicationListsKeepTheirKindsWhenTheScreenIsRecreated() throws Exception {
        Activity shop = fromMine(R.id.mineRl);
        // Saves the state through the instrumentation and builds a new LittleShopActivity from it
        // with the same intent, as happens when a screen is recreated. Both restored fragments
        // must still load their own kind: two applications and one opened shop.
        android.os.Bundle saved = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(shop, saved);
        FragmentActivity again = org.robolectric.Robolectric.buildActivity(LittleShopActivity.class, shop.getIntent()).setup(saved).get();
        RecyclerView applied = again.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.goodsOrderRV);
        RecyclerView opened = again.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.goodsOrderRV);
        Screens.await(() -> applied.getAdapter().getItemCount() == 2 && opened.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aPersonSettlesInWithTheIdCardPicturesThenLooksAtTheShopTemplates() throws Exception {
        Activity apply = fromMine(R.id.requeLl);
        assertTrue(apply instanceof ApplyActivity);
        // The person form is the apply screen's first fragment, with the mobile prefilled from the
        // session login.
        View person = ((FragmentActivity) apply).getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("13800000001", ((TextView) person.findViewById(R.id.chargePersonEt)).getText().toString());
        // Applying with no name is refused with a toast before anything else.
        person.findViewById(R.id.tv_apply).performClick();
        assertEquals("请输入入驻人姓名", ShadowToast.getTextOfLatestToast());

        ((TextView) person.findViewById(R.id.edit_name)).setText("新入驻");
        // Both ID card pictures are picked, one per slot.
        Screens.pickPicture(apply, R.id.cardzhemgmianRl_per);
        Screens.pickPicture(apply, R.id.carbeimainRl_per);
        Screens.screenshot(apply, "apply-person");
        Screens.idle();
        // a picture gone from the phone before it is sent: its upload fails and nothing is applied
        new File(apply.getCacheDir(), "picture" + R.id.carbeimainRl_per + ".png").delete();
        person.findViewById(R.id.tv_apply).performClick();
        Screens.awaitToast("图片上传失败，请重试");
        // The failed upload must also close the progress indicator.
        assertFalse(ProgressUtils.isShow());
        // The deleted picture is picked again so the next apply can upload both.
        Screens.pickPicture(apply, R.id.carbeimainRl_per);
        Screens.idle();
        Map<String, Object> mine = new HashMap<>();
        mine.put("type", 1);
        // The count beforehand is read over the API, so the test can check for exactly one new
        // application.
        int before = Screens.call(ApiClient.getApi().applyList(mine)).getData().size();
        person.findViewById(R.id.tv_apply).performClick();
        Screens.idle();
        person.findViewById(R.id.tv_apply).performClick(); // a double tap applies once
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof ApplyDialog && ShadowDialog.getLatestDialog().isShowing());
        // The pause and idle give a second submission time to reach the server before counting, so
        // a duplicate would show as before + 2.
        Thread.sleep(500);
        Screens.idle();
        List<ShopBean> applied = Screens.call(ApiClient.getApi().applyList(mine)).getData();
        assertEquals(before + 1, applied.size());
        assertEquals("新入驻", applied.get(applied.size() - 1).getName());
        assertEquals(0, applied.get(applied.size() - 1).getStatus()); // in review

        // The dialog's look button finishes the apply screen and opens the shop templates.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_look).performClick();
        assertTrue(apply.isFinishing());
        assertTrue(Screens.next(apply) instanceof ShopTemplateActivity);
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void aShopRequestNeedsANameAndACategory() throws Exception {
        Activity run = fromMine(R.id.shangjiaRl);
        assertTrue(run instanceof RunShopActivity);
        assertEquals("138****0001", ((TextView) run.findViewById(R.id.edit_phone)).getText().toString());
        // Publishing checks the name first, then the category.
        tap(run, R.id.btn_publish);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) run.findViewById(R.id.edit_name)).setText("测试用户");
        tap(run, R.id.btn_publish);
        Screens.await(() -> "请选择需求分类".equals(ShadowToast.getTextOfLatestToast()));

        Screens.await(() -> ((android.support.design.widget.TabLayout) run.findViewById(R.id.tabStrip)).getTabCount() == 2);
        // the first kind's first sub-kind lists its providers
        Screens.await(() -> run.findViewById(R.id.providerRlv) != null && ((RecyclerView) run.findViewById(R.id.providerRlv)).getChildCount() == 2);
        // The category popup is found as the application's latest popup window.
        tap(run, R.id.relative);
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView cates = pop.findViewById(R.id.recycle);
        Screens.await(() -> cates.getChildCount() > 0);
        // Two kinds in the first row are checked, and tv_finish turns them into chips on the form,
        // where chip 1 is 茶叶包装.
        ViewGroup kinds = cates.getChildAt(0).findViewById(R.id.flow1);
        ((CheckBox) kinds.getChildAt(0)).setChecked(true);
        ((CheckBox) kinds.getChildAt(1)).setChecked(true);
        pop.findViewById(R.id.tv_finish).performClick();
        ViewGroup chips = run.findViewById(R.id.flow);
        assertEquals("茶叶包装", ((TextView) chips.getChildAt(1).findViewById(R.id.text)).getText().toString());
        chips.getChildAt(0).findViewById(R.id.image_close).performClick(); // the removed kind is not sent
        tap(run, R.id.btn_publish);
        Screens.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> mine = new HashMap<>();
        mine.put("uid", 1);
        // The request is found among user 1's demands by its title: the custom-demand prefix plus
        // the one remaining kind.
        assertTrue(Screens.call(ApiClient.getApi().demands(mine)).getData().stream().anyMatch(d -> "定制需求：茶叶包装".equals(d.getTitle())));
    }

    /** The shop templates as the dialog after an application opens them. */
    private static Activity templates(Activity main) {
        // Builds the post-application dialog straight over main and taps its look button, so the
        // template screen opens without applying again.
        ApplyDialog applied = new ApplyDialog(main);
        applied.show();
        Screens.idle();
        applied.findViewById(R.id.btn_look).performClick();
        Screens.idle();
        return Screens.next(main);
    }

    /** The list of the custom templates, once the screen shows them. */
    private static RecyclerView custom(Activity templates) {
        // Taps the custom switch while it is unselected, then reads the list of the
        // custom-template fragment.
        tap(templates, R.id.btn_custom_noselect);
        return customPage(templates).getView().findViewById(R.id.shopsListRlv);
    }

    private static Fragment customPage(Activity templates) {
        // Picks the fragment by type rather than position; get() fails the test if it is absent.
        return ((FragmentActivity) templates).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopCustomTemplateFragment).findFirst().get();
    }

    /**
     * Reads one custom template's (type 2) pay status from the server. In these tests 0 means not
     * yet paid; get() fails if the id is not listed.
     */
    private static int payStatus(int template) throws Exception {
        Map<String, Object> custom = new HashMap<>();
        custom.put("type", 2);
        return Screens.call(ApiClient.getApi().activity(custom)).getData().stream().filter(t -> t.getId() == template).findFirst().get().getPayStatus();
    }

    @Test
    public void aCustomTemplatePaidThroughWeChatStaysUnpaidUntilThePaymentIsMade() throws Exception {
        Activity main = Screens.home();
        Activity templates = templates(main);
        assertTrue(templates instanceof ShopTemplateActivity);
        RecyclerView free = templates.findViewById(R.id.shopsListRlv);
        // The free template list holds two templates.
        Screens.await(() -> free.getAdapter() != null && free.getAdapter().getItemCount() == 2);
        Screens.screenshot(templates, "shop-templates");

        RecyclerView paid = custom(templates);
        Screens.await(() -> paid.getChildCount() == 2);
        // WeChat is not on the machine: what the fragment hands it is kept here
        List<PayReq> sent = new ArrayList<>();
        // msgApi is replaced by a proxy of IWXAPI. Every call through it records its first
        // argument as a PayReq and answers false, so the prepay id the fragment sends can be read
        // back.
        Field wechat = ShopCustomTemplateFragment.class.getDeclaredField("msgApi");
        wechat.setAccessible(true);
        wechat.set(customPage(templates), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (api, sendReq, request) -> !sent.add((PayReq) request[0])));
        // Pay on the first custom row opens a bottom dialog, and choosing WeChat there sends the
        // request through msgApi.
        paid.getChildAt(0).findViewById(R.id.payTv).performClick();
        Screens.idle();
        ((DialogFragment) ((FragmentActivity) templates).getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).getView().findViewById(R.id.WxPayTv).performClick();
        Screens.await(() -> !sent.isEmpty());
        // Sending the request alone must leave template 503 unpaid.
        assertEquals(0, payStatus(503));

        // The recorded prepay id names the payment for markPaid. The template screen is then
        // opened afresh: the first custom template shows 已购买, and the second still offers 支付.
        assertTrue(StubServer.markPaid(sent.get(0).prepayId));
        RecyclerView bought = custom(templates(main));
        Screens.await(() -> bought.getChildCount() == 2);
        assertEquals("已购买", ((TextView) bought.getChildAt(0).findViewById(R.id.payTv)).getText().toString());
        assertEquals("支付", ((TextView) bought.getChildAt(1).findViewById(R.id.payTv)).getText().toString());
    }
}
