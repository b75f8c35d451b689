/*
 * Each test resets the backend and Session and signs in through the login endpoint, then reaches
 * screens as a user would. The home page's category pager leads to a category screen, whose nextTV
 * button opens ServiceSearchActivity. The search helper types a key and fires the search editor
 * action; results land in two fragment tabs, providers then services, read back through their
 * adapters. Another path goes from the mine tab to the followed-providers list and on into a
 * provider's detail pager, whose second and third pages hold cases and comments.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quanero.duiduigo.model.Provider;
import com.quanero.duiduigo.model.SearchService;
import com.quanero.duiduigo.ui.activity.MyFocusActivity;
import com.quanero.duiduigo.ui.activity.ProviderDetailActivity;
import com.quanero.duiduigo.ui.activity.ServiceSearchActivity;
import com.quanero.duiduigo.ui.adapter.ProviderListAdapter;
import com.quanero.duiduigo.ui.adapter.SearchServiceListAdapter;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Providers: searching providers and services from a category screen, and the providers one follows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProviderSearchTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        // Signing in with a phone calls the login endpoint, so the backend must already be running
        // and the Session singleton cleared.
        Screens.signIn("13800000001");
    }

    /** The service search, opened from the third category of the home page. */
    private static Activity serviceSearch() throws Exception {
        Activity main = Screens.home();
        ViewPager cates = main.findViewById(R.id.requirementCateVp);
        // The category pager gets its adapter and inner list only after the home data answers;
        // waiting for both keeps tapRow from receiving a null list.
        Screens.await(() -> cates.getAdapter() != null && cates.findViewById(R.id.requirementCateRlv) != null);
        // Position 2 is the third row of the category list shown in the pager.
        Screens.tapRow(cates.findViewById(R.id.requirementCateRlv), 2);
        Activity category = Screens.next(main);
        category.findViewById(R.id.nextTV).performClick();
        // Screens.next follows the last started intent that has a component, so the tap on nextTV
        // must have started the search screen.
        return Screens.next(category);
    }

    private static void search(Activity screen, String key) {
        EditText field = screen.findViewById(R.id.titleSearchET);
        field.setText(key);
        // The search runs through the field's editor-action listener, as the keyboard's search key
        // would; setText alone starts no search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsProvidersAndServicesElseShowsHotServices() throws Exception {
        Activity search = serviceSearch();
        assertTrue(search instanceof ServiceSearchActivity);

        search(search, "");
        // An empty key is refused with a toast, before any result view is shown.
        Screens.awaitToast("请输入筛选内容");

        search(search, "品牌");
        Screens.await(() -> search.findViewById(R.id.searchResultLl).getVisibility() == View.VISIBLE);
        // The result tabs are read by index: the fragment at 0 must hold providerRlv and the one
        // at 1 serviceRlv, or findViewById returns null.
        List<android.support.v4.app.Fragment> tabs = ((FragmentActivity) search).getSupportFragmentManager().getFragments();
        RecyclerView providers = tabs.get(0).getView().findViewById(R.id.providerRlv);
        // Counts are awaited rather than asserted, since each tab fills when its own request
        // answers.
        Screens.await(() -> providers.getAdapter().getItemCount() == 2);
        List<Provider> found = ((ProviderListAdapter) providers.getAdapter()).getDatas();
        assertEquals("青橙品牌设计", found.get(0).getProvider_name());
        RecyclerView services = tabs.get(1).getView().findViewById(R.id.serviceRlv);
        Screens.await(() -> services.getAdapter().getItemCount() == 1);
        Screens.screenshot(search, "service-search");

        search(search, "无此服务");
        // With no match, the hot services list inside serviceSRL is expected instead, with four
        // rows whose first title is asserted below.
        RecyclerView hot = search.findViewById(R.id.serviceSRL).findViewById(R.id.serviceRlv);
        Screens.await(() -> hot.getAdapter().getItemCount() == 4);
        List<SearchService> hottest = ((SearchServiceListAdapter) hot.getAdapter()).getDatas();
        assertEquals("品牌LOGO设计", hottest.get(0).getTitle());
    }

    @Test
    public void aSearchWithoutProvidersClearsTheEarlierOnesFromTheirTab() throws Exception {
        Activity search = serviceSearch();
        search(search, "品牌");
        List<android.support.v4.app.Fragment> tabs = ((FragmentActivity) search).getSupportFragmentManager().getFragments();
        RecyclerView providers = tabs.get(0).getView().findViewById(R.id.providerRlv);
        // Child views are awaited as well as the adapter count, so rows were laid out before the
        // second search and the later wait for zero children shows they were removed.
        Screens.await(() -> providers.getAdapter().getItemCount() == 2 && providers.getChildCount() > 0);

        search(search, "LOGO"); // a service's title, no provider's name
        Screens.await(() -> providers.getChildCount() == 0); // no earlier provider stays on screen
    }

    @Test
    public void myFocusListsTheFollowedProvidersAndOneOpensItsPage() throws Exception {
        Activity main = Screens.myPage();
        // focustLl on the mine tab starts the followed-providers screen, which Screens.next builds
        // from the recorded intent.
        main.findViewById(R.id.focustLl).performClick();
        Activity focus = Screens.next(main);
        assertTrue(focus instanceof MyFocusActivity);
        RecyclerView list = focus.findViewById(R.id.providerRlv);
        Screens.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李师傅装修工作室", ((ProviderListAdapter) list.getAdapter()).getDatas().get(0).getProvider_name());

        // tapRow waits until row 0 is laid out before clicking it.
        Screens.tapRow(list, 0);
        Activity page = Screens.next(focus);
        assertTrue(page instanceof ProviderDetailActivity);
        assertEquals("李师傅装修工作室", ((TextView) page.findViewById(R.id.titleTV)).getText().toString());
        ViewPager pages = page.findViewById(R.id.viewpager);
        // Passing false switches the page at once; the case list's adapter may still be null
        // afterwards, so both the adapter and its count are awaited.
        pages.setCurrentItem(1, false);
        RecyclerView cases = page.findViewById(R.id.caseRlv);
        Screens.await(() -> cases.getAdapter() != null && cases.getAdapter().getItemCount() == 2);
        Screens.screenshot(page, "provider-page");
        pages.setCurrentItem(2, false);
        // Running the posted work of the page switch lets page 2's view exist before recyclerView
        // is looked up.
        Screens.idle();
        RecyclerView comments = page.findViewById(R.id.recyclerView);
        Screens.await(() -> comments.getAdapter().getItemCount() == 2);
    }
}
