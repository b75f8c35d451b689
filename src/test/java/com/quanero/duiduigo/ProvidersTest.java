/*
 * Walks from the home page's category pager to a category screen and then to ProviderListActivity,
 * whose contentVp holds one fragment per level tab. The shownList helper waits until a pager has
 * an adapter, at least one page and the wanted list inside it, then returns that list. After the
 * tabs are checked, the publish button opens MadeActivity for category 31. There the test picks
 * the single category chip in the screen's popup and publishes, then asks the backend for demands
 * in that category to find the one filed.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanero.duiduigo.model.Provider;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.CategoryListActivity;
import com.quanero.duiduigo.ui.activity.MadeActivity;
import com.quanero.duiduigo.ui.activity.ProviderListActivity;
import com.quanero.duiduigo.ui.adapter.ProviderListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Providers: from the home screen's categories to a category's provider list and its level tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProvidersTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn("13800000001");
    }

    private static RecyclerView shownList(Activity screen, int pager, int list) throws InterruptedException {
        ViewPager vp = screen.findViewById(pager);
        // All three conditions are needed: findViewById on the pager only finds the list once a
        // page's view has been inflated into it.
        Screens.await(() -> vp.getAdapter() != null && vp.getAdapter().getCount() > 0 && vp.findViewById(list) != null);
        return vp.findViewById(list);
    }

    @Test
    public void aCategoryListsItsProvidersByLevelTab() throws Exception {
        Activity main = Screens.home();
        // The third category on the home page, then the first sub-category on the category screen;
        // both taps use the same helper with different pager ids.
        Screens.tapRow(shownList(main, R.id.requirementCateVp, R.id.requirementCateRlv), 2);
        Activity category = Screens.next(main);
        assertTrue(category instanceof CategoryListActivity);
        Screens.tapRow(shownList(category, R.id.cateVp, R.id.requirementCateRlv), 0);
        Activity providers = Screens.next(category);
        assertTrue(providers instanceof ProviderListActivity);

        assertEquals("品牌设计", ((TextView) providers.findViewById(R.id.titleTV)).getText().toString());
        ViewPager levels = providers.findViewById(R.id.contentVp);
        RecyclerView hot = shownList(providers, R.id.contentVp, R.id.providerRlv);
        Screens.await(() -> hot.getAdapter().getItemCount() == 2 && hot.getChildCount() > 0); // the rows show
        Screens.screenshot(providers, "provider-list");

        // Smooth scrolling is left on here, so Screens.idle runs the posted work before the second
        // fragment is read.
        levels.setCurrentItem(1);
        Screens.idle();
        // The second fragment in the manager is taken as the second level tab; its providerRlv is
        // a different list from hot.
        RecyclerView fiveStars = (RecyclerView) ((android.support.v4.app.FragmentActivity) providers).getSupportFragmentManager()
                .getFragments().get(1).getView().findViewById(R.id.providerRlv);
        Screens.await(() -> fiveStars.getAdapter().getItemCount() == 1);
        List<Provider> shown = ((ProviderListAdapter) fiveStars.getAdapter()).getDatas();
        assertEquals("简一品牌策划", shown.get(0).getProvider_name());

        providers.findViewById(R.id.publisDemandBtn).performClick(); // 发布需求 for this category
        Activity made = Screens.next(providers);
        assertTrue(made instanceof MadeActivity);
        // The id extra carries the category id, the same 31 that the demand query below filters
        // on.
        assertEquals(31, made.getIntent().getIntExtra("id", 0));
        // 品牌设计 has no sub-categories: it is the one choice, and the demand is filed under it
        Screens.await(() -> HotRequirementsTest.field(made, "mData") != null);
        Screens.type(made, R.id.edit_name, "钱先生");
        made.findViewById(R.id.relative).performClick();
        // The chooser is the activity's private PopupWindow, reached by reflection; its flow
        // layout holds one chip per choice, and exactly one is expected.
        View chooser = ((PopupWindow) HotRequirementsTest.field(made, "mPopupWindow")).getContentView();
        ViewGroup chips = chooser.findViewById(R.id.flow);
        assertEquals(1, chips.getChildCount());
        ((CheckBox) chips.getChildAt(0).findViewById(R.id.btn)).setChecked(true);
        // tv_finish confirms the checked chip; idling lets the posted work reach the screen before
        // publishing.
        chooser.findViewById(R.id.tv_finish).performClick();
        Screens.idle();
        made.findViewById(R.id.btn_publish).performClick();
        Screens.awaitToast("发布成功");
        Map<String, Object> filed = new HashMap<>();
        filed.put("cate_id", 31);
        filed.put("uid", 1);
        // Demands are queried by cate_id 31 and uid 1, and any one with the title built from the
        // category name counts as the published demand.
        assertTrue(Screens.call(ApiClient.getApi().demands(filed)).getData().stream().anyMatch(d -> "定制需求：品牌设计".equals(d.getTitle())));
    }
}
