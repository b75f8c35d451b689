/*
 * Checks the home tab's city label for a signed-in user. A simulated GPS fix shows the located
 * city. Picking a city from the indexed list or from search finishes the picker and stores the
 * city on the backend. With no fix, the label reads 全国. Each test first clears the static city
 * name and grants storage and fine-location permissions, and city() reads the stored city back
 * through the user-info API.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.city.PickCityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The home tab's city: located, picked from the indexed list or found by search, and kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CityJobTest {

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
        // Clears the static city name so each test starts with no city set.
        FRApplication.mCityName = "";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void locateAt(double latitude, double longitude) {
        // Feeds one GPS fix, stamped with the current time, to Robolectric's shadow
        // LocationManager.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private static Activity pickCity(Activity main) {
        main.findViewById(R.id.backTV).performClick();
        Activity pick = Screens.next(main);
        assertTrue(pick instanceof PickCityActivity);
        return pick;
    }

    private static void tapListed(Activity pick, String name) throws InterruptedException {
        // The indexable layout's first child is taken as its city RecyclerView.
        RecyclerView list = (RecyclerView) ((ViewGroup) pick.findViewById(R.id.indexableLayout)).getChildAt(0);
        // Waits for more than three attached rows before scanning.
        Screens.await(() -> list.getChildCount() > 3);
        // Only attached rows are scanned, so the city must be on screen. contentEquals compares
        // the label's CharSequence by content, spans or not.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_name);
            if (label != null && name.contentEquals(label.getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no attached row carries the name.
        throw new AssertionError("no city " + name);
    }

    private static String city() throws InterruptedException {
        // Asks the backend for the user info and returns its city name, so checks see what the
        // pick stored and not only what the screen shows.
        return Screens.call(ApiClient.getApi().userInfo().map(ApiClient::map)).getCity_name();
    }

    @Test
    public void theLocatedCityShowsAndAPickedCityIsKeptForTheHomeFeed() throws Exception {
        // This fix is expected to read as 上海 on the home label.
        locateAt(31.23, 121.47);
        Activity main = Screens.home();
        TextView label = main.findViewById(R.id.backTV);
        Screens.await(() -> "上海".contentEquals(label.getText()));

        Activity pick = pickCity(main);
        TextView located = pick.findViewById(R.id.tv_city);
        // The picker's location line has a fixed prefix followed by four spaces before the city.
        Screens.await(() -> "当前位置:    上海".contentEquals(located.getText()));
        Screens.screenshot(pick, "pick-city");
        tapListed(pick, "杭州");
        Screens.await(pick::isFinishing);
        // The switch is confirmed both by a toast and on the backend.
        assertEquals("已切换到杭州", ShadowToast.getTextOfLatestToast());
        assertEquals("杭州", city());

        // A fresh main screen shows the kept city.
        TextView again = Screens.start(new Intent(main, main.getClass())).findViewById(R.id.backTV);
        Screens.await(() -> "杭州".contentEquals(again.getText()));
    }

    @Test
    public void searchFindsACityByNameOrPinyinAndSaysWhenNoneMatches() throws Exception {
        Activity pick = pickCity(Screens.home());
        View search = pick.findViewById(R.id.search_fragment);
        pick.findViewById(R.id.iv_search).performClick();
        Screens.idle();
        assertTrue(search.isShown());
        EditText query = pick.findViewById(R.id.et_search);
        ListView results = pick.findViewById(R.id.search_list);
        // A query with no match shows the no-result view.
        query.setText("伦敦");
        Screens.await(() -> pick.findViewById(R.id.tv_no_result).getVisibility() == View.VISIBLE);
        // Upper-case pinyin matches exactly one result, and tapping it stores 北京.
        query.setText("BEI");
        Screens.await(() -> results.getCount() == 1);
        shadowOf(results).performItemClick(0);
        Screens.await(pick::isFinishing);
        assertEquals("北京", city());
    }

    @Test
    public void withoutALocationTheHomeLabelReadsTheWholeCountry() throws Exception {
        TextView label = Screens.home().findViewById(R.id.backTV);
        Screens.await(() -> "全国".contentEquals(label.getText()));
        assertNull(ShadowToast.getTextOfLatestToast()); // no refusal is shown
    }
}
