/*
 * Robolectric tests of the requirement screens, each signed in as 13800000001 in the @Before
 * method. category() walks from the home screen's requirement category pager to one category
 * screen, and the tests go on from there. One test sorts and filters the hot requirement list
 * through popup windows that field() reads out of private fields, then opens a requirement and
 * leaves a note. Two tests publish a custom demand from MadeActivity and check the result in its
 * toast and through ApiClient. The last one pays a deposit from a web page, with the screen's
 * WeChat API swapped for a proxy that records the pay requests.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanero.duiduigo.model.Requirement;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.DemandDetailActivity;
import com.quanero.duiduigo.ui.activity.HotRequirementActivity;
import com.quanero.duiduigo.ui.activity.HotRequirementWebViewActivity;
import com.quanero.duiduigo.ui.activity.MadeActivity;
import com.quanero.duiduigo.ui.adapter.HotRequListAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Requirements of a category: sorted and filtered, one opened, a note left on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotRequirementsTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn("13800000001");
    }

    /** From the home screen's categories to the category screen (企业服务). */
    static Activity category() throws InterruptedException {
        // The wait needs both the adapter and the inner category RecyclerView to exist, since
        // tapRow needs laid-out rows; row index 2 is tapped and the activity it starts is
        // returned.
        Activity main = Screens.home();
        ViewPager cates = main.findViewById(R.id.requirementCateVp);
        Screens.await(() -> cates.getAdapter() != null && cates.findViewById(R.id.requirementCateRlv) != null);
        Screens.tapRow(cates.findViewById(R.id.requirementCateRlv), 2);
        return Screens.next(main);
    }

    /**
     * getDeclaredField searches only the runtime class itself, so a field inherited from a
     * superclass is not found. Any reflection failure becomes an AssertionError, failing the test
     * at that point.
     */
    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The adapter's own data list, in the order the last sort or filter left it.
     */
    private static List<Requirement> titlesShown(RecyclerView list) {
        return ((HotRequListAdapter) list.getAdapter()).getDatas();
    }

    @Test
    public void aCategorysRequirementsAreSortedFilteredOpenedAndNoted() throws Exception {
        Activity category = category();
        category.findViewById(R.id.moreIv).performClick();
        Activity hot = Screens.next(category);
        assertTrue(hot instanceof HotRequirementActivity);
        RecyclerView list = hot.findViewById(R.id.hotReqRlv);
        Screens.await(() -> list.getAdapter().getItemCount() == 3);
        Screens.screenshot(hot, "hot-requirements");

        hot.findViewById(R.id.dealLl).performClick();
        // The sort menu lives in the screen's private mPopupWindow; performItemClick is given no
        // view, position 3 and id 0.
        ListView sorts = ((PopupWindow) field(hot, "mPopupWindow")).getContentView().findViewById(R.id.lv_select_contents);
        sorts.performItemClick(null, 3, 0); // 预算从低到高
        // With three items sorted by ascending budget, the LOGO design comes first and the
        // mini-program development last, at index 2.
        Screens.await(() -> "门店LOGO重新设计".equals(titlesShown(list).get(0).getTitle()));
        assertEquals("电商小程序开发", titlesShown(list).get(2).getTitle());

        hot.findViewById(R.id.filterTv).performClick();
        PopupWindow filter = (PopupWindow) field(hot, "filterDialog");
        RecyclerView states = filter.getContentView().findViewById(R.id.companyLevelRlv1);
        Screens.tapRow(states, 2); // 未接单
        filter.getContentView().findViewById(R.id.btn_ok).performClick();
        // The filter leaves two of the three requirements and keeps the LOGO design first.
        Screens.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("门店LOGO重新设计", titlesShown(list).get(0).getTitle());

        Screens.tapRow(list, 0);
        Activity detail = Screens.next(hot);
        assertTrue(detail instanceof DemandDetailActivity);
        Screens.await(() -> "门店LOGO重新设计".contentEquals(((TextView) detail.findViewById(R.id.nameTv)).getText()));
        Screens.screenshot(detail, "demand-detail");

        detail.findViewById(R.id.llcollect).performClick();
        // The note form is the most recently shown dialog; it is submitted empty once to see it
        // refused before the three fields are filled in.
        Dialog note = ShadowDialog.getLatestDialog();
        note.findViewById(R.id.okBT).performClick();
        Screens.awaitToast("请填写完整的留言信息");
        ((EditText) note.findViewById(R.id.mobileEt)).setText("13800000009");
        ((EditText) note.findViewById(R.id.nameEt)).setText("张先生");
        ((EditText) note.findViewById(R.id.contentEt)).setText("想了解报价");
        note.findViewById(R.id.okBT).performClick();
        Screens.awaitToast("提交成功，我们会尽快与您联系");
    }

    /** Opens the category chooser, ticks its first two categories and closes it with 完成. */
    private static void chooseTheFirstTwoCategories(Activity made) throws Exception {
        // Checking the chip CheckBoxes directly sets their state without a click event; tv_finish
        // then confirms the choice.
        made.findViewById(R.id.relative).performClick();
        android.view.View chooser = ((PopupWindow) field(made, "mPopupWindow")).getContentView();
        android.view.ViewGroup chips = chooser.findViewById(R.id.flow);
        ((CheckBox) chips.getChildAt(0).findViewById(R.id.btn)).setChecked(true);
        ((CheckBox) chips.getChildAt(1).findViewById(R.id.btn)).setChecked(true);
        chooser.findViewById(R.id.tv_finish).performClick();
    }

    @Test
    public void aCustomDemandIsPublishedFromTheCategorysPublishButton() throws Exception {
        Activity category = category();
        category.findViewById(R.id.SenextTV).performClick();
        Activity made = Screens.next(category);
        assertTrue(made instanceof MadeActivity);
        // Waits until the screen has filled its private mData field, read by reflection, before
        // pressing publish.
        Screens.await(() -> field(made, "mData") != null);
        made.findViewById(R.id.btn_publish).performClick();
        // The first publish, with no name typed, is refused with this toast.
        Screens.awaitToast("请输入姓名");

        Screens.type(made, R.id.edit_name, "赵女士");
        Screens.idle();
        chooseTheFirstTwoCategories(made);
        Screens.idle();
        Screens.screenshot(made, "custom-demand");
        made.findViewById(R.id.btn_publish).performClick();
        Screens.awaitToast("发布成功");

        Map<String, Object> mine = new HashMap<>();
        mine.put("uid", 1);
        List<Requirement> demands = Screens.call(ApiClient.getApi().demands(mine)).getData();
        // The expected title joins the names of the two ticked chips after a fixed prefix, so it
        // fails if the chosen categories were lost.
        assertTrue(demands.stream().anyMatch(d -> "定制需求：品牌设计、网站开发".equals(d.getTitle())));
    }

    @Test
    public void reopeningTheCategoryChooserKeepsTheChosenCategories() throws Exception {
        Activity category = category();
        category.findViewById(R.id.SenextTV).performClick();
        Activity made = Screens.next(category);
        Screens.await(() -> field(made, "mData") != null);
        Screens.type(made, R.id.edit_name, "赵女士");
        chooseTheFirstTwoCategories(made);
        Screens.idle();
        // The chooser is reopened and closed again without ticking anything; publishing still
        // succeeds only if the earlier choice survived.
        made.findViewById(R.id.relative).performClick();
        ((PopupWindow) field(made, "mPopupWindow")).getContentView().findViewById(R.id.tv_finish).performClick();
        Screens.idle();
        made.findViewById(R.id.btn_publish).performClick();
        Screens.awaitToast("发布成功");
    }

    @Test
    public void aRequirementsWebPagePaysItsDepositAndItStaysUnpaid() throws Exception {
        // Signs in as a second user on top of the @Before sign-in; the url checked below carries
        // uid=2.
        Screens.signIn("13800000002");
        Activity main = Screens.myPage();
        // Waits for both user info and base config in the session before tapping the entry.
        Screens.await(() -> Session.getSession().getUserInfo() != null && Session.getSession().getBaseConfig() != null);
        main.findViewById(R.id.changeUser_toPro).performClick();
        Activity page = Screens.next(main);
        assertTrue(page instanceof HotRequirementWebViewActivity);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/page/agent-apply?uid=2"));

        List<PayReq> sent = new ArrayList<>(); // WeChat is not on the machine: what the screen hands it is kept here
        Field wechat = HotRequirementWebViewActivity.class.getDeclaredField("msgApi");
        wechat.setAccessible(true);
        // Every method called on the proxy, whatever its name, runs this lambda. The lambda casts
        // the first argument to PayReq, records it, and returns false, because add returns true
        // and is negated.
        wechat.set(page, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (api, sendReq, request) -> !sent.add((PayReq) request[0])));
        Screens.tapPage(page, "支付保证金：三居室旧房翻新");
        Screens.idle();
        ((DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("base_bottom_dialog"))
                .getView().findViewById(R.id.WxPayTv).performClick();
        Screens.await(() -> !sent.isEmpty());
        Map<String, Object> demand = new HashMap<>();
        demand.put("id", 1);
        // No payment result ever comes back from WeChat, so demand 1's pay_status stays 0.
        assertEquals(0, Screens.call(ApiClient.getApi().demandsInfo(demand)).getData().getPay_status());
    }
}
