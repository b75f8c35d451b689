/*
 * Opens SwitchCityActivity directly, with or without a source extra, and checks the two outcomes.
 * With the source set to SWITCH_CITY, the picked city is only handed back as the activity result.
 * With no source, the city also becomes CityManager's default, a refresh broadcast goes out, and
 * the user's city on the server changes. refreshSent scans every broadcast the application shadow
 * recorded for the REFRESH action.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quanero.duiduigo.model.City;
import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.activity.SwitchCityActivity;
import com.quanero.duiduigo.utils.CityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Switching the city: for the screen that asked, or as the app's default city. */
@RunWith(RobolectricTestRunner.class)
public class CitySwitchTest {

    private static final String REFRESH = "com.fat.rabbit.main.refersh";

    @Before
    public void signedIn() throws Exception {
        Screens.server();
        Screens.newProcess();
        Screens.signIn();
    }

    private static Activity cityScreen(String source) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwitchCityActivity.class);
        // A null source leaves the extra out, which takes the default-city path.
        if (source != null) {
            intent.putExtra("source", source);
        }
        return Screens.start(intent);
    }

    private static boolean refreshSent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> REFRESH.equals(intent.getAction()));
    }

    @Test
    public void aCityPickedForAListingGoesBackOnlyToThatScreen() throws Exception {
        Activity screen = cityScreen(SwitchCityActivity.SWITCH_CITY);
        // The session's city list is awaited before a city is tapped.
        Screens.await(() -> Session.getSession().getCityList() != null);
        Screens.tapCity(screen, "上海");

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("上海", ((City) shadowOf(screen).getResultIntent().getSerializableExtra("city")).getCity());
        assertEquals(3, Session.getSession().getCityList().size());
        // This pick sets no default city in CityManager.
        assertNull(CityManager.getInstance().getDefaultCity());
        // The idle step comes before the broadcast check, so a queued send would have gone out and
        // its absence means none was sent.
        Screens.idle();
        assertFalse(refreshSent());
    }

    @Test
    public void aCityPickedAsDefaultIsReportedAndRefreshesTheMainScreen() throws Exception {
        Activity screen = cityScreen(null);
        Screens.tapCity(screen, "杭州");

        assertTrue(screen.isFinishing());
        assertEquals("杭州", ((City) shadowOf(screen).getResultIntent().getSerializableExtra("city")).getCity());
        assertEquals("杭州", CityManager.getInstance().getDefaultCity().getCity());
        // The refresh broadcast is awaited rather than asserted at once.
        Screens.await(CitySwitchTest::refreshSent);
        assertEquals("杭州", Screens.call(ApiClient.getApi().userInfo()).getData().getCity_name()); // the report named the city
    }
}
