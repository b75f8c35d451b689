/*
 * Checks that Session.getSession first reports a first load with no login. After a login is set,
 * the first-load flag is cleared and Screens.newProcess runs, the Session it then returns still
 * holds both. Clearing the login and starting again leaves the user signed out.
 */
package com.quanero.duiduigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quanero.duiduigo.model.UserLogin;
import com.quanero.duiduigo.network.Session;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the start rests on: the Session keeps its flags and the login across a new process. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void freshInstall() throws Exception {
        // Runs before the test so the first checks see a first load with no login.
        Screens.newProcess();
    }

    @Test
    public void firstLoadFlagAndLoginSurviveANewSession() throws Exception {
        Session session = Session.getSession();
        assertTrue(session.isFirstLoad());
        assertFalse(session.isLogin());
        // With no login, the header JSON still has a uid key, set to the empty string.
        assertEquals("", new JSONObject(session.headerStr()).getString("uid"));

        UserLogin login = new UserLogin();
        login.setUid("7");
        login.setToken("t-7");
        session.setUserLogin(login);
        session.setFirstLoad(false);

        // The checks below pass only if the login and the flag outlast this restart.
        Screens.newProcess();
        Session restarted = Session.getSession();
        assertFalse(restarted.isFirstLoad());
        assertTrue(restarted.isLogin());
        JSONObject header = new JSONObject(restarted.headerStr());
        assertEquals("7", header.getString("uid"));
        assertEquals("t-7", header.getString("token"));

        restarted.setUserLogin(null);
        Screens.newProcess();
        assertFalse(Session.getSession().isLogin());
    }
}
