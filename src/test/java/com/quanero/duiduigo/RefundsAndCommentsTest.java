/*
 * Drives the signed-in user's goods orders under Robolectric, with native graphics and a tall
 * h1600dp screen so that more rows are laid out. The setup opens the order list from the my page
 * and waits for its four rows. Each test picks an order by its row position, so the newest-first
 * order of the list is what ties a position to an order state. One test refunds the shipped order
 * and follows it into the refund list and details. The other two take the received order to the
 * comment screen: one publishes a comment, and one finds the order already commented by a direct
 * API call.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.ApplyForRefundActivity;
import com.quanero.duiduigo.ui.activity.CommentActivity;
import com.quanero.duiduigo.ui.activity.MyCommentActivity;
import com.quanero.duiduigo.ui.activity.RefundsActivity;
import com.quanero.duiduigo.ui.activity.RefundsDetailsActivity;
import com.quanero.duiduigo.ui.fragment.ProviderCommentItemFragment;
import com.quanero.duiduigo.ui.fragment.ProviderServiceFragment;
import com.quanero.duiduigo.utils.ProgressUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods orders from 我的: a shipped order is refunded and the refund followed; a received one is commented. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
public class RefundsAndCommentsTest {

    /**
     * Set once per test in the setup; main stays open below the screens started later, so tests
     * tap it again after a flow ends.
     */
    private Activity main;
    private Activity list;
    private RecyclerView rows;

    @Before
    public void myGoodsOrders() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
        main = Screens.myPage();
        main.findViewById(R.id.moreOrderTv).performClick();
        list = Screens.next(main);
        // The goods list is kept in a field so that the tests can index into it by position.
        rows = list.findViewById(R.id.goodsOrderRV);
        // newest first: 1004 commented, 1003 received, 1002 shipped, 1001 unpaid
        Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
    }

    /**
     * Scrolling and then idling lets the layout manager place the row; findViewByPosition returns
     * null for a position that is not laid out, so the idle step comes before the lookup.
     */
    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        Screens.idle();
        return rows.getLayoutManager().findViewByPosition(position);
    }

    /** The view of the pager's fragment of that type. */
    private static View page(Activity screen, Class<? extends Fragment> type) {
        // The first fragment that is an instance of type wins, so a fragment of a subclass of type
        // also matches.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void aShippedOrderIsRefundedAndTheRefundListed() throws Exception {
        // Position 2 is the shipped order, and its detail screen is expected to offer the refund
        // action on the lookDeliveryTv view.
        row(rows, 2).performClick();
        Activity detail = Screens.next(list);
        TextView refund = detail.findViewById(R.id.lookDeliveryTv);
        // Both the text and the visibility are awaited, because the detail screen fills the button
        // in only after its data arrives.
        Screens.await(() -> "申请退款".contentEquals(refund.getText()) && refund.getVisibility() == View.VISIBLE);
        refund.performClick();
        Activity apply = Screens.next(detail);
        assertTrue(apply instanceof ApplyForRefundActivity);

        // Submitting before a reason is chosen must give the reason toast and keep the screen
        // open.
        apply.findViewById(R.id.tv_btn).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        apply.findViewById(R.id.ll_pop).performClick();
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 picks the second entry of the reason dialog's list, and the chosen text is
        // then expected in tv_comment.
        reasons.getListView().performItemClick(null, 1, 1);
        assertEquals("商品信息拍错", ((TextView) apply.findViewById(R.id.tv_comment)).getText().toString());
        Screens.idle();
        apply.findViewById(R.id.tv_btn).performClick();
        // The screen closing is awaited first, so the success toast is checked only after the
        // submission has finished.
        Screens.await(apply::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.feedBackRl).performClick();
        Activity refunds = Screens.next(main);
        assertTrue(refunds instanceof RefundsActivity);
        RecyclerView refundRows = refunds.findViewById(R.id.refundsRlv);
        // The refund list is opened from main and is expected to reach two rows.
        Screens.await(() -> refundRows.getAdapter().getItemCount() == 2);
        Screens.screenshot(refunds, "refunds");
        // Row 1 opens refund details, whose goods list is expected to hold exactly one item with
        // the shipped order's product name.
        Screens.tapRow(refundRows, 1);
        Activity refundDetail = Screens.next(refunds);
        assertTrue(refundDetail instanceof RefundsDetailsActivity);
        RecyclerView goods = refundDetail.findViewById(R.id.goodsRlv);
        Screens.await(() -> goods.getChildCount() == 1);
        assertEquals("纯棉四件套 1.8m床", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aReceivedOrderIsCommented() throws Exception {
        // Position 1 is the received order, and its lastBtn leads to the comment list rather than
        // to the order details.
        row(rows, 1).findViewById(R.id.lastBtn).performClick();
        Activity mine = Screens.next(list);
        assertTrue(mine instanceof MyCommentActivity);
        // The page view is kept so that its empty view can be checked after the comment is
        // published.
        View toCommentPage = page(mine, ProviderServiceFragment.class);
        RecyclerView toComment = toCommentPage.findViewById(R.id.serviceRlv);
        Screens.await(() -> toComment.getChildCount() == 1);
        // The to-comment row holds its own inner list, lv, and its first item opens the comment
        // screen.
        Screens.tapRow(toComment.getChildAt(0).findViewById(R.id.lv), 0);
        Activity comment = Screens.next(mine);
        assertTrue(comment instanceof CommentActivity);

        // The checks run in order: the star rating first, then the content; the fifth child of
        // levelRb is tapped as the rating.
        comment.findViewById(R.id.publishBtn).performClick();
        assertEquals("请选择星级", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) comment.findViewById(R.id.levelRb)).getChildAt(4).performClick();
        Screens.idle();
        comment.findViewById(R.id.publishBtn).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        Screens.type(comment, R.id.contentEt, "包装很好，推荐。");
        Screens.idle();
        comment.findViewById(R.id.publishBtn).performClick();
        Screens.await(comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // After returning, the to-comment page is expected to show its empty view and the
        // commented page to show two rows.
        Screens.returnTo(mine);
        RecyclerView commented = page(mine, ProviderCommentItemFragment.class).findViewById(R.id.serviceRlv);
        Screens.await(() -> toCommentPage.findViewById(R.id.emptyRl).getVisibility() == View.VISIBLE && commented.getChildCount() == 2);
    }

    @Test
    public void aRefusedCommentClosesItsUploadProgress() throws Exception {
        row(rows, 1).findViewById(R.id.lastBtn).performClick();
        Activity mine = Screens.next(list);
        RecyclerView toComment = page(mine, ProviderServiceFragment.class).findViewById(R.id.serviceRlv);
        Screens.await(() -> toComment.getChildCount() == 1);
        Screens.tapRow(toComment.getChildAt(0).findViewById(R.id.lv), 0);
        Activity comment = Screens.next(mine);
        ((ViewGroup) comment.findViewById(R.id.levelRb)).getChildAt(4).performClick();
        Screens.type(comment, R.id.contentEt, "包装很好，推荐。");
        // Picking a picture makes the publish go through the upload that shows progress.
        Screens.pickPicture(comment, R.id.iv_add);
        Map<String, Object> meanwhile = new HashMap<>(); // the order is commented from another phone meanwhile
        // 1003 is the received order in the setup list, so this call comments the same order
        // before the screen publishes.
        meanwhile.put("order_id", 1003);
        meanwhile.put("content", "好");
        Screens.call(ApiClient.getApi().shopOrderComment(meanwhile));
        comment.findViewById(R.id.publishBtn).performClick();
        Screens.awaitToast("当前订单不能评价");
        // After the refusal toast, the progress indicator must no longer be showing.
        assertFalse(ProgressUtils.isShow());
    }
}
