/*
 * Robolectric tests of the local-feature screens reached from the home feed's category grid, each
 * run signed in against the stub server. category(position) taps a category on the first page of
 * the home category pager and returns the screen it opens. list(screen, page, id) brings a tab of
 * that screen's pager up and returns its loaded list. The tests then open details from those
 * lists: category 4 leads to food places and specialties, and category 5 to apartments filtered by
 * a city chosen through the city switcher.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.ui.activity.FoodDetailActivity;
import com.quanero.duiduigo.ui.activity.GoodPartmentActivity;
import com.quanero.duiduigo.ui.activity.LocalFeatureActivity;
import com.quanero.duiduigo.ui.activity.PartmentDetailActivity;
import com.quanero.duiduigo.ui.activity.SpecialtlyDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Local features from the home feed's categories: food places and specialties by kind, and the apartments of the user's city. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
public class LocalFeatureTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    /** From the launcher: the home category at position, once the user's data is in. */
    private static Activity category(int position) throws Exception {
        Activity main = Screens.home();
        // Each wait covers one stage before the tap: the user info in the session, then the
        // pager's first page, then that page's category rows.
        Screens.await(() -> Session.getSession().getUserInfo() != null);
        ViewPager pages = main.findViewById(R.id.requirementCateVp);
        Screens.await(() -> pages.getChildCount() > 0);
        RecyclerView cates = pages.getChildAt(0).findViewById(R.id.requirementCateRlv);
        Screens.await(() -> cates.getChildCount() > 0);
        // Scrolling does not bind the item at once. findViewHolderForAdapterPosition stays null
        // until the item is laid out, so the click waits for a holder.
        cates.scrollToPosition(position);
        Screens.await(() -> cates.findViewHolderForAdapterPosition(position) != null);
        cates.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Screens.next(main);
    }

    /**
     * Takes the pager child with the same index as the page, which assumes the pager's children
     * are in page order. The list counts as loaded once it has any child view.
     */
    private static RecyclerView list(Activity screen, int page, int id) throws Exception {
        ((ViewPager) screen.findViewById(R.id.contentViewPager)).setCurrentItem(page);
        Screens.idle();
        RecyclerView list = ((ViewPager) screen.findViewById(R.id.contentViewPager)).getChildAt(page).findViewById(id);
        Screens.await(() -> list.getChildCount() > 0);
        return list;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void foodPlacesOfAKindAndSpecialtiesOpenTheirDetails() throws Exception {
        Activity features = category(4);
        assertTrue(features instanceof LocalFeatureActivity);
        RecyclerView food = list(features, 0, R.id.foodListRlv);
        // The food tab lists the stub's two places of this kind.
        Screens.await(() -> food.getAdapter().getItemCount() == 2);
        Screens.screenshot(features, "local-features");
        Screens.tapRow(food, 0);
        Activity place = Screens.next(features);
        assertTrue(place instanceof FoodDetailActivity);
        // The detail fills in asynchronously, so the name is awaited; the address is then read
        // straight away.
        Screens.await(() -> "蜀香小馆".equals(text(place, R.id.nameTv)));
        assertEquals("北京市朝阳区三里屯路12号", text(place, R.id.adderssTv));
        // The message dialog takes a mobile, a name and the content, and its ok button submits
        // them. The toast confirms the submission was accepted.
        place.findViewById(R.id.messageBtn).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        ((TextView) note.findViewById(R.id.mobileEt)).setText("13800000001");
        ((TextView) note.findViewById(R.id.nameEt)).setText("测试用户");
        ((TextView) note.findViewById(R.id.contentEt)).setText("想订周六晚上的包间");
        note.findViewById(R.id.okBT).performClick();
        Screens.awaitToast("提交成功，我们会尽快与您联系");

        // Page 1 of the same pager reuses the foodListRlv id for the specialties list.
        RecyclerView specialties = list(features, 1, R.id.foodListRlv);
        Screens.tapRow(specialties, 0);
        Activity specialty = Screens.next(features);
        assertTrue(specialty instanceof SpecialtlyDetailActivity);
        Screens.await(() -> "龙井茶农合作社".equals(text(specialty, R.id.nameTv)));
    }

    @Test
    public void theApartmentsAreThoseOfTheSwitchedCity() throws Exception {
        Activity apartments = category(5);
        assertTrue(apartments instanceof GoodPartmentActivity);
        RecyclerView everyCity = list(apartments, 0, R.id.partmentRlv); // no city chosen: every city's
        // With no city chosen, the list holds three apartments; after switching to 北京, the same
        // tab holds two.
        Screens.await(() -> everyCity.getAdapter().getItemCount() == 3);
        apartments.findViewById(R.id.secondTitleTv).performClick();
        // The started intent is only peeked, so Screens.next can still take it. It is kept to pair
        // the city screen's result with its request in receiveResult.
        Intent switcher = shadowOf(apartments).peekNextStartedActivityForResult().intent;
        Activity cities = Screens.next(apartments);
        Screens.tapCity(cities, "北京");
        // Hands the city screen's result to the apartments screen as RESULT_OK for that request,
        // which sets the title to the city and reloads the lists.
        shadowOf(apartments).receiveResult(switcher, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("北京", text(apartments, R.id.secondTitleTv));
        RecyclerView shortRent = list(apartments, 0, R.id.partmentRlv);
        Screens.await(() -> shortRent.getAdapter().getItemCount() == 2);
        Screens.tapRow(shortRent, 0);
        Activity detail = Screens.next(apartments);
        assertTrue(detail instanceof PartmentDetailActivity);
        assertEquals("北京市朝阳区望京街9号", text(detail, R.id.addressTv));
    }
}
