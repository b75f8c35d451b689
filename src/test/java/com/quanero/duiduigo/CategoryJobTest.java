/*
 * Checks the category pagers on the home tab. The first pager holds seven categories: its first
 * row opens a CategoryListActivity and its seventh opens AllCategoryActivity. The shop pager's
 * seventh row opens AllShopCateActivity. Storage permissions are granted before the home screen
 * opens.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.quanero.duiduigo.ui.activity.AllCategoryActivity;
import com.quanero.duiduigo.ui.activity.AllShopCateActivity;
import com.quanero.duiduigo.ui.activity.CategoryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Category browsing from the home tab's two category pagers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryJobTest {

    private Activity main;

    @Before
    public void theHomeTab() throws Exception {
        Screens.server();
        Screens.newProcess();
        // Granted before Screens.home(), so the home screen starts with storage access already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Screens.home();
        Screens.idle();
    }

    /** The rows of the first page of the pager. */
    private static RecyclerView page(Activity screen, int pager) throws InterruptedException {
        ViewPager vp = screen.findViewById(pager);
        // Waits for the pager's adapter and an attached page, then for its rows, since both fill
        // in after the screen opens. The pager's first attached child is taken as the first page.
        Screens.await(() -> vp.getAdapter() != null && vp.getChildCount() > 0);
        RecyclerView rows = vp.getChildAt(0).findViewById(R.id.requirementCateRlv);
        Screens.await(() -> rows.getChildCount() > 0);
        return rows;
    }

    @Test
    public void aHomeCategoryOpensItsListAndTheLastOpensAllCategories() throws Exception {
        RecyclerView firstCates = page(main, R.id.requirementCateVp);
        // Seven categories: row 0 opens its list, and row 6, the last, opens all categories.
        assertEquals(7, firstCates.getAdapter().getItemCount());
        Screens.tapRow(firstCates, 0);
        Activity list = Screens.next(main);
        assertEquals(CategoryListActivity.class, list.getClass());
        assertEquals(2, page(list, R.id.cateVp).getAdapter().getItemCount());
        Screens.screenshot(list, "category-list");

        // Publishing with no requirement text is refused with a toast.
        list.findViewById(R.id.btn_publish).performClick();
        Screens.awaitToast("请输入需求内容");

        Screens.tapRow(firstCates, 6);
        Activity all = Screens.next(main);
        assertEquals(AllCategoryActivity.class, all.getClass());
        RecyclerView left = all.findViewById(R.id.cateRlv);
        Screens.await(() -> left.getChildCount() > 0);
        // The left category list of the all-categories screen also has seven entries.
        assertEquals(7, left.getAdapter().getItemCount());
        Screens.screenshot(all, "all-categories");
    }

    @Test
    public void theShopCategoryPagerOpensAllShopCategories() throws Exception {
        Screens.tapRow(page(main, R.id.cateVp), 6);
        Activity all = Screens.next(main);
        assertEquals(AllShopCateActivity.class, all.getClass());
        ListView menu = all.findViewById(R.id.lv_menu);
        // Waits until the menu adapter has at least two entries.
        Screens.await(() -> menu.getAdapter().getCount() > 1);
    }
}
