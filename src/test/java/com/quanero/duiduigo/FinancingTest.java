/*
 * Walks the financing screens for a signed-in user: the mine tab's business entry opens
 * FinancingActivity, whose pager has one page of offers per type. The tests check each page's two
 * offers and the first offer's name, open an offer's detail and leave a note, load an empty next
 * page of pledges, and step through the application form's checks. tap() clicks and then calls
 * Screens.idle(), so the click's results have run before the next assertion.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanero.duiduigo.ui.activity.ApplyProgrammActivity;
import com.quanero.duiduigo.ui.activity.FinacingDetailActivity;
import com.quanero.duiduigo.ui.activity.FinancingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Financing: the offers by type from the mine tab, one offer's detail with a note left, the application's checks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinancingTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.idle();
    }

    private static Activity financing() throws Exception {
        // Mine tab first, then its business entry; each tap idles before the next.
        Activity main = Screens.home();
        tap(main, R.id.mineLl);
        tap(main, R.id.businessLl);
        Activity financing = Screens.next(main);
        assertTrue(financing instanceof FinancingActivity);
        return financing;
    }

    @Test
    public void anOfferOfTheFirstTypeOpensAndTakesANote() throws Exception {
        Activity financing = financing();
        // Fragments appear after the activity starts, so the test waits for one before taking the
        // first, whose list holds the first type's offers.
        Screens.await(() -> !((FragmentActivity) financing).getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView offers = ((FragmentActivity) financing).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.financingRlv);
        // Two offers and at least one attached row, so row 0 can be read and tapped.
        Screens.await(() -> offers.getAdapter().getItemCount() == 2 && offers.getChildCount() > 0);
        Screens.screenshot(financing, "financing");
        assertEquals("连锁茶饮股权融资", ((TextView) offers.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());
        Screens.tapRow(offers, 0);
        Activity detail = Screens.next(financing);
        assertTrue(detail instanceof FinacingDetailActivity);
        // The order number loads after the detail opens, hence the wait.
        Screens.await(() -> "编号：F20240001".contentEquals(((TextView) detail.findViewById(R.id.orderNumTv)).getText()));

        tap(detail, R.id.liuyanTv);
        // Of all dialogs shown, keeps the last one that has a mobile field, which is the note
        // dialog.
        Dialog note = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.mobileEt) != null).reduce((a, b) -> b).get();
        // Submitting the empty note is refused with a toast.
        note.findViewById(R.id.okBT).performClick();
        assertEquals("请填写完整的留言信息", ShadowToast.getTextOfLatestToast());
        ((TextView) note.findViewById(R.id.mobileEt)).setText("13800000001");
        ((TextView) note.findViewById(R.id.nameEt)).setText("测试用户");
        ((TextView) note.findViewById(R.id.contentEt)).setText("想了解门店流水");
        note.findViewById(R.id.okBT).performClick();
        // Success arrives after the submission completes, so the toast is awaited rather than read
        // at once.
        Screens.await(() -> "提交成功，我们会尽快与您联系".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thePledgeByStageAndPassingPagesListTheOffersOfTheirType() throws Exception {
        Activity financing = financing();
        ViewPager pages = financing.findViewById(R.id.viewpager);
        Screens.await(() -> pages.getAdapter() != null);
        // First offer name on pages 1, 2 and 3; index page - 1 picks it.
        String[] first = {"厂房抵押贷款", "设备分期融资", "工程款过桥"};
        for (int page = 1; page <= 3; page++) {
            pages.setCurrentItem(page);
            Screens.idle();
            // The page's fragment from the adapter; its view holds the offer list.
            RecyclerView offers = ((FragmentPagerAdapter) pages.getAdapter()).getItem(page).getView().findViewById(R.id.financingRlv);
            Screens.await(() -> offers.getAdapter().getItemCount() == 2 && offers.getChildCount() > 0);
            assertEquals(first[page - 1], ((TextView) offers.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());
        }
    }

    @Test
    public void anEmptyNextPageOfPledgesLeavesTheOffersWithoutTheEmptyView() throws Exception {
        Activity financing = financing();
        ViewPager pages = financing.findViewById(R.id.viewpager);
        Screens.await(() -> pages.getAdapter() != null);
        pages.setCurrentItem(1);
        Screens.idle();
        View pledge = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        RecyclerView offers = pledge.findViewById(R.id.financingRlv);
        Screens.await(() -> offers.getAdapter().getItemCount() == 2 && offers.getChildCount() > 0);

        // Scrolls by one list height at a time until the list can go no further down, where a
        // pull-up asks for the next page.
        while (offers.canScrollVertically(1)) {
            offers.scrollBy(0, offers.getHeight());
        }
        SmartRefreshLayout layout = pledge.findViewById(R.id.refreshLayout);
        Screens.pullUp(layout);
        // Pulling up puts the layout in Loading; the test then waits until loading ends.
        assertEquals(RefreshState.Loading, layout.getState());
        Screens.await(() -> layout.getState() != RefreshState.Loading);
        // The next page is empty: the two offers stay and the empty view stays gone.
        assertEquals(2, offers.getAdapter().getItemCount());
        assertEquals(View.GONE, pledge.findViewById(R.id.emptyRl).getVisibility());
    }

    @Test
    public void anApplicationNeedsItsFieldsAndTheLicence() throws Exception {
        Activity financing = financing();
        tap(financing, R.id.applyProTv);
        Activity apply = Screens.next(financing);
        assertTrue(apply instanceof ApplyProgrammActivity);
        tap(apply, R.id.publishBtn);
        // Checks run in order: funding subject first, then amount, then the licence, each failing
        // with its own toast.
        assertEquals("请输入您的资金主体", ShadowToast.getTextOfLatestToast());
        ((TextView) apply.findViewById(R.id.finaTitleEt)).setText("投融资");
        ((TextView) apply.findViewById(R.id.titleTv)).setText("社区烘焙扩张");
        ((TextView) apply.findViewById(R.id.industryEt)).setText("食品");
        ((TextView) apply.findViewById(R.id.personEt)).setText("测试用户");
        ((TextView) apply.findViewById(R.id.mobileEt)).setText("13800000001");
        tap(apply, R.id.publishBtn);
        // With the five text fields filled, the amount is the next thing checked.
        assertEquals("请输入您所融资金额", ShadowToast.getTextOfLatestToast());
        ((TextView) apply.findViewById(R.id.amountEt)).setText("100万");
        tap(apply, R.id.publishBtn);
        // With the amount filled, only the business licence is still missing.
        assertEquals("请选择营业执照", ShadowToast.getTextOfLatestToast());
    }
}
