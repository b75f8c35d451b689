/*
 * Walks the goods screens against the test server. Home feed rows lead to a goods detail, a
 * category list, search, comments, sharing and the user's collected goods. Each test signs in
 * fresh through the @Before step and moves between activities with Screens.next. It asserts on row
 * counts, row names, toasts and the intents the detail starts. name and homeList read rows from a
 * list and from the home tab fragment. firstGoodsDetail opens the first recommended goods and
 * waits for its name, for the tests that start on a detail.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.AllCommentActivity;
import com.quanero.duiduigo.ui.activity.GoodsDetailActivity;
import com.quanero.duiduigo.ui.activity.GoodsListActivity;
import com.quanero.duiduigo.ui.activity.GoodsOrderConfirmActivity;
import com.quanero.duiduigo.ui.activity.GoodsSearchResultActivity;
import com.quanero.duiduigo.ui.activity.MyCollectGoodsActivity;
import com.quanero.duiduigo.ui.fragment.MainFragment;
import com.quanero.duiduigo.views.ShareBottomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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
        // The wait also needs is_auth, as read by HotRequirementsTest.field, to be non-zero before
        // the detail is used.
        Screens.await(() -> name.getText().length() > 0 && (int) HotRequirementsTest.field(detail, "is_auth") != 0);
        Screens.screenshot(detail, "goods-detail");

        detail.findViewById(R.id.ll_collect).performClick();
        // Collect, add to cart and buy are each tried only after the step before has finished.
        Screens.await(() -> ShadowToast.showedToast("收藏成功"));

        detail.findViewById(R.id.add_shopcart).performClick();
        // In the spec dialog, add is clicked before submit.
        ShadowDialog.getLatestDialog().findViewById(R.id.add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Screens.await(() -> ShadowToast.showedToast("添加成功"));
        assertEquals("250g 罐装", Screens.call(ApiClient.getApi().ShoppingCarDataBean()).getData().get(0).getGoods().get(1).getSku().get(0).getAttr()); // its own line

        detail.findViewById(R.id.buyBtn).performClick();
        // Buying reuses the dialog's submit and leads straight to the order confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertTrue(Screens.next(detail) instanceof GoodsOrderConfirmActivity);
    }

    /** The goods name shown in the list's row at position. */
    private static String name(RecyclerView list, int position) {
        // The list scrolls first so the row gets laid out. A row that is still missing yields an
        // empty name instead of failing, so callers polling with startsWith keep waiting.
        list.scrollToPosition(position);
        Screens.idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        return row == null ? "" : ((TextView) row.findViewById(R.id.descTv)).getText().toString();
    }

    private static RecyclerView homeList(Activity main, int id) {
        // Searches every fragment of the main activity for the MainFragment. It throws
        // AssertionError if none is attached.
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab instanceof MainFragment) {
                return tab.getView().findViewById(id);
            }
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void aCategorysGoodsAreSortedBySalesBothWaysAndPaged() throws Exception {
        Activity main = Screens.home();
        Screens.tapRow(homeList(main, R.id.recyclerView), 0);
        Activity list = Screens.next(main);
        assertTrue(list instanceof GoodsListActivity);
        assertEquals("美食特产", ((TextView) list.findViewById(R.id.titleTV)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.goodsListRlv);
        // The category list opens with two goods, with the walnut goods first.
        Screens.await(() -> rows.getAdapter().getItemCount() == 2 && name(rows, 0).startsWith("手工核桃仁"));

        list.findViewById(R.id.filterSaleLl).performClick(); // first tap: up arrow, fewest sold first
        Screens.await(() -> name(rows, 0).startsWith("西湖龙井"));
        Screens.screenshot(list, "goods-list-sales");
        list.findViewById(R.id.filterSaleLl).performClick(); // again: most sold first
        Screens.await(() -> name(rows, 0).startsWith("手工核桃仁"));

        SmartRefreshLayout refresh = list.findViewById(R.id.mallSRL);
        // The pull-up asks for the next page, and RefreshState.None marks that load as ended.
        Screens.pullUp(refresh);
        Screens.await(() -> refresh.getState() == RefreshState.None);
        assertEquals(2, rows.getAdapter().getItemCount()); // page 2 of the category is empty
    }

    @Test
    public void goodsAreSearchedFromTheHomeFeedAndOpened() throws Exception {
        Activity main = Screens.home();
        main.findViewById(R.id.rl_search).performClick();
        Activity search = Screens.next(main);
        assertTrue(search instanceof GoodsSearchResultActivity);
        TextView field = search.findViewById(R.id.titleSearchET);
        // Searching with an empty field is refused with a toast asking for filter text.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.awaitToast("请输入筛选内容");

        field.setText("龙井");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = search.findViewById(R.id.goodsListRlv);
        // Searching for 龙井 gives one row, and that row opens a goods detail.
        Screens.await(() -> rows.getAdapter().getItemCount() == 1);
        Screens.screenshot(search, "goods-search");
        Screens.tapRow(rows, 0);
        assertTrue(Screens.next(search) instanceof GoodsDetailActivity);
    }

    @Test
    public void theRecommendedTabSortsASearchAgain() throws Exception {
        Activity main = Screens.home();
        main.findViewById(R.id.rl_search).performClick();
        Activity search = Screens.next(main);
        TextView field = search.findViewById(R.id.titleSearchET);
        field.setText("m");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = search.findViewById(R.id.goodsListRlv);
        // The search for m gives four goods with the non-stick wok at index 1. The recommended tab
        // then moves it to index 3 while the count stays four.
        Screens.await(() -> rows.getAdapter().getItemCount() == 4 && name(rows, 1).startsWith("不粘炒锅"));
        search.findViewById(R.id.reimei).performClick();
        Screens.await(() -> name(rows, 3).startsWith("不粘炒锅")); // the one not recommended goes last
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    /** The detail of the home feed's first recommended goods, once it has loaded. */
    private static Activity firstGoodsDetail() throws Exception {
        Activity main = Screens.home();
        Screens.tapRow(main.findViewById(R.id.rl), 0);
        Activity detail = Screens.next(main);
        Screens.await(() -> ((TextView) detail.findViewById(R.id.tv_name)).length() > 0);
        return detail;
    }

    @Test
    public void aGoodsThatIsGoneSaysSoAndItsButtonsOpenNothing() throws Exception {
        Activity main = Screens.home();
        // No goods with this id exists on the server, and the detail reports that with a toast.
        GoodsDetailActivity.startGoodsDetailActivity(main, 999);
        Activity detail = Screens.next(main);
        Screens.awaitToast("商品不存在");
        Shadows.shadowOf(detail).clearNextStartedActivities(); // the location permission request
        // The login, range and add-to-cart buttons are each clicked. A single check after all
        // three confirms that none of them started a screen.
        for (int button : new int[]{R.id.loginIv, R.id.rangeLl, R.id.add_shopcart}) {
            detail.findViewById(button).performClick();
            Screens.idle();
        }
        assertNull(Shadows.shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aPhoneLinkInAGoodsDescriptionCallsTheNumber() throws Exception {
        // CALL_PHONE is granted before the detail opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity detail = firstGoodsDetail();
        WebView page = detail.findViewById(R.id.webview);
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel://4008001234");
        assertEquals(Uri.parse("tel:4008001234"), Shadows.shadowOf(detail).getNextStartedActivity().getData());
    }

    @Test
    public void allCommentsOfAGoodsAreOpenedFromItsDetail() throws Exception {
        Activity detail = firstGoodsDetail();
        // The detail's rl view opens the goods' comments, which list two entries.
        detail.findViewById(R.id.rl).performClick();
        Activity comments = Screens.next(detail);
        assertTrue(comments instanceof AllCommentActivity);
        RecyclerView rows = comments.findViewById(R.id.serviceRlv);
        Screens.await(() -> rows.getAdapter().getItemCount() == 2);
        Screens.screenshot(comments, "all-comments");
    }

    @Test
    public void theShareButtonOfAGoodsDetailOpensTheShareSheet() throws Exception {
        Activity detail = firstGoodsDetail();
        detail.findViewById(R.id.SenextTV).performClick();
        // The latest dialog must be a ShareBottomDialog and must be showing.
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof ShareBottomDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCollectedGoodsIsInMyCollectionsUntilRemoved() throws Exception {
        Activity main = Screens.home();
        Screens.tapRow(main.findViewById(R.id.rl), 0);
        Activity detail = Screens.next(main);
        Screens.await(() -> ((TextView) detail.findViewById(R.id.tv_name)).length() > 0);
        detail.findViewById(R.id.ll_collect).performClick();
        Screens.await(() -> ShadowToast.showedToast("收藏成功"));

        main.findViewById(R.id.mineLl).performClick();
        Screens.idle();
        main.findViewById(R.id.collectLl).performClick();
        Activity collected = Screens.next(main);
        assertTrue(collected instanceof MyCollectGoodsActivity);
        RecyclerView rows = collected.findViewById(R.id.goodsRlv);
        // After the collect, the collection lists two goods.
        Screens.await(() -> rows.getAdapter().getItemCount() == 2);
        Screens.screenshot(collected, "my-collected-goods");

        rows.scrollToPosition(1);
        Screens.idle();
        // A long press on row 1 opens an AlertDialog, and its positive button removes that goods
        // from the collection.
        rows.getLayoutManager().findViewByPosition(1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.awaitToast("已取消收藏");
        Screens.await(() -> rows.getAdapter().getItemCount() == 1);
        // The backend's goodsInfo for id 1 reports is_collect as 0 after the removal.
        assertEquals(0, Screens.call(ApiClient.getApi().goodsInfo(java.util.Collections.<String, Object>singletonMap("id", 1))).getData().getIs_collect());
    }
}
