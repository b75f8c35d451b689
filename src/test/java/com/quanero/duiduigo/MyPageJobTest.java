/*
 * Robolectric tests of the signed-in mine page: its profile figures, the shortcuts to other
 * screens, feedback from settings, the avatar upload and the address book. Every test starts on
 * the mine page held in main, once the page's own user data is shown. tap(id) opens a screen from
 * that page. The address tests move between the list and its form with save, and read back what
 * the server holds through addresses().
 */
package com.quanero.duiduigo;

import static com.quanero.duiduigo.Screens.awaitToast;
import static com.quanero.duiduigo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.quanero.duiduigo.model.Address;
import com.quanero.duiduigo.model.GoodsOrderType;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.AddressListActivity;
import com.quanero.duiduigo.ui.activity.MyFocusActivity;
import com.quanero.duiduigo.ui.activity.MyOrderListActivity;
import com.quanero.duiduigo.ui.activity.MyPointsActivity;
import com.quanero.duiduigo.ui.activity.SettingsActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 18: 我的 signed in, its shortcuts, the avatar, the addresses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPageJobTest {

    /**
     * Set anew for each test in signedIn; tap reads it.
     */
    private Activity main;

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
        main = Screens.myPage();
        // MainFragment also stores the user info; wait for MineFragment's own answer on the page
        Screens.await(() -> Session.getSession().getUserInfo() != null && !text(main, R.id.nameTv).isEmpty());
    }

    /**
     * Idles before the click so pending work on the page is done, then returns the activity the
     * click started.
     */
    private Activity tap(int id) {
        Screens.idle();
        main.findViewById(id).performClick();
        return Screens.next(main);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void myPageShowsTheProfileAndItsShortcutsOpenTheirScreens() throws Exception {
        // The name, the points 120 and the money 200.00 must show as the server returns them.
        assertEquals("测试用户", text(main, R.id.nameTv));
        assertEquals("120", text(main, R.id.pointsTv));
        assertEquals("200.00", text(main, R.id.moneyTv));

        assertTrue(tap(R.id.focustLl) instanceof MyFocusActivity);
        assertTrue(tap(R.id.pointsLl) instanceof MyPointsActivity);
        // The delivery and unreceived shortcuts open the same order list and differ only in the
        // type extra they pass.
        Activity orders = tap(R.id.deliveryLl);
        assertTrue(orders instanceof MyOrderListActivity);
        assertEquals(GoodsOrderType.WAIT_RECEIVE, orders.getIntent().getSerializableExtra("type"));
        assertEquals(GoodsOrderType.UNRECEIVED, tap(R.id.unReceivedLl).getIntent().getSerializableExtra("type"));
        assertTrue(tap(R.id.addressLl) instanceof AddressListActivity);
        assertTrue(tap(R.id.nextTV) instanceof SettingsActivity);
    }

    @Test
    public void feedbackFromTheSettingsAsksForItsContentAndIsSent() throws Exception {
        Activity settings = tap(R.id.nextTV);
        settings.findViewById(R.id.tv_feedback).performClick();
        Activity feedback = Screens.next(settings);
        // An empty feedback is refused with a toast before anything is sent. With content and a
        // mobile typed, publishing closes the screen and thanks the user.
        feedback.findViewById(R.id.publishBtn).performClick();
        assertEquals("请输入意见内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_feedback, "希望增加夜间模式");
        type(feedback, R.id.et_mobile, "13800000001");
        Screens.idle();
        Screens.screenshot(feedback, "feedback");
        feedback.findViewById(R.id.publishBtn).performClick();
        Screens.await(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAvatarPickedOnTheProfileIsUploadedAndSaved() throws Exception {
        Activity info = tap(R.id.headerIv);
        // pickPicture returns the picture request, whose action must be ACTION_GET_CONTENT, and
        // the upload ends on the 修改成功 toast.
        assertEquals(Intent.ACTION_GET_CONTENT, Screens.pickPicture(info, R.id.rl_head).getAction());
        awaitToast("修改成功");

        // The saved avatar URL must lie under user 1's photo path, and a plain HTTP request to it
        // must answer 200.
        String avatar = Screens.call(ApiClient.getApi().userInfo()).getData().getAvatar();
        assertTrue(avatar, avatar.contains("user/resource/photo/1/"));
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(avatar).openConnection()).getResponseCode()); // it loads from there
    }

    /**
     * Idles so pending work on the form is done, taps ok, waits until the form finishes and then
     * goes back to the list screen.
     */
    private static void save(Activity form, Activity list) throws InterruptedException {
        Screens.idle();
        form.findViewById(R.id.okTV).performClick();
        Screens.await(form::isFinishing);
        Screens.returnTo(list);
    }

    /**
     * Reads the addresses from the server, so assertions check what was stored and not only what
     * the list shows.
     */
    private static List<Address> addresses() throws InterruptedException {
        return Screens.call(ApiClient.getApi().shopAddress()).getData();
    }

    /** Taps the address row's content, inside the swipe menu's frame. */
    private static void tapAddress(RecyclerView rows, int position) {
        // Starts at the consignee text and walks up its parents to the first view with a click
        // listener, the row content inside the swipe frame. Clicking the text view itself would
        // reach no listener.
        View content = rows.getChildAt(position).findViewById(R.id.consigneeTV);
        while (!content.hasOnClickListeners()) {
            content = (View) content.getParent();
        }
        content.performClick();
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        // The user starts with one address, so adding one makes two.
        Activity list = tap(R.id.addressLl);
        list.findViewById(R.id.addAddressTV).performClick();
        Activity form = Screens.next(list);
        type(form, R.id.consigneeET, "李四");
        type(form, R.id.mobileET, "13900000002");
        type(form, R.id.addressET, "人民路1号");
        form.findViewById(R.id.select_area).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        // Taking the first entry of each of the three levels in turn completes an area, and the
        // picker must have closed after the district.
        for (int id : new int[]{R.id.provinceLv, R.id.cityLv, R.id.districtLv}) {
            ListView level = picker.findViewById(id);
            level.performItemClick(null, 0, 0);
        }
        assertFalse(picker.isShowing());
        save(form, list);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, addresses().size());

        RecyclerView rows = list.findViewById(R.id.addressRV);
        Screens.await(() -> rows.getChildCount() == 2);
        // Row 1 is the new address. It is edited and switched to default, and after saving it
        // comes first from the server with is_default 1 and the new street.
        tapAddress(rows, 1);
        form = Screens.next(list);
        assertEquals("李四", text(form, R.id.consigneeET));
        type(form, R.id.addressET, "人民路2号");
        ((Switch) form.findViewById(R.id.switch_default)).setChecked(true);
        save(form, list);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Address first = addresses().get(0);
        assertEquals("人民路2号", first.getAddress());
        assertEquals(1, first.getIs_default());

        // The list rebinds with the default first, so row 0 holds 李四 once it updates. That form's
        // title-bar right action deletes the address, leaving one.
        Screens.await(() -> "李四".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.consigneeTV)).getText()));
        tapAddress(rows, 0);
        form = Screens.next(list);
        form.findViewById(R.id.tv_titlebar_right).performClick();
        Screens.await(form::isFinishing);
        assertEquals(1, addresses().size());
    }

    @Test
    public void anAddressMovedToACityWithoutDistrictsKeepsNoOldDistrict() throws Exception {
        Activity list = tap(R.id.addressLl);
        list.findViewById(R.id.addAddressTV).performClick();
        Activity form = Screens.next(list);
        type(form, R.id.consigneeET, "李四");
        type(form, R.id.mobileET, "13900000002");
        type(form, R.id.addressET, "南城路1号");
        form.findViewById(R.id.select_area).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.provinceLv, R.id.cityLv, R.id.districtLv}) {
            ((ListView) picker.findViewById(id)).performItemClick(null, 0, 0);
        }
        // The same picker dialog is reopened for a second choice. Province index 3 and its city
        // index 2 have no districts, so the choice ends at the city and the area reads
        // province-city only. The saved address then has no area, not the district picked before.
        form.findViewById(R.id.select_area).performClick();
        ((ListView) picker.findViewById(R.id.provinceLv)).performItemClick(null, 3, 3); // 广东省
        ((ListView) picker.findViewById(R.id.cityLv)).performItemClick(null, 2, 2); // 东莞市, no districts
        assertEquals("广东省-东莞市", text(form, R.id.areaTv));
        save(form, list);
        // Found by consignee, since its place among the addresses is not asserted.
        Address added = addresses().stream().filter(a -> "李四".equals(a.getConsignee())).findFirst().get();
        assertEquals("东莞市", added.getCity());
        assertNull(added.getArea());
    }

    @Test
    public void anAddressWithoutConsigneeOrWithAWrongPhoneOrNoAreaIsNotSent() throws Exception {
        Activity list = tap(R.id.addressLl);
        list.findViewById(R.id.addAddressTV).performClick();
        Activity form = Screens.next(list);
        // The checks run in the order consignee, mobile, area, and each save shows only the first
        // that fails; a seven-digit mobile fails the mobile check. After all three, the form is
        // still open and the server still has one address.
        form.findViewById(R.id.okTV).performClick();
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        type(form, R.id.consigneeET, "李四");
        type(form, R.id.mobileET, "1390000");
        Screens.idle();
        form.findViewById(R.id.okTV).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.mobileET, "13900000002");
        Screens.idle();
        form.findViewById(R.id.okTV).performClick();
        assertEquals("请输入所在区域", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(1, addresses().size());
    }
}
