/*
 * Checks the login MainActivity repeats at start, using the preferences AccountTestBase.loggedIn
 * writes, including the encrypted request under "user_auto". One test removes the stored id and
 * alters the style, so only a fresh reply can set them again. The other changes the user's
 * password on the server after the request was stored, so the same request is refused and the
 * stored login is cleared. Both wait on a preference, since the login has no visible result.
 */
package com.velsavel.cdsf.ui.account;

import com.velsavel.cdsf.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * At each start MainActivity logs in again with the request the last login stored
 * (CommonUtils.autoLogin), refreshing the stored user, or dropping it when the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest extends AccountTestBase {

    @Test
    public void startLogsInAgainWithTheStoredRequest() throws Exception {
        loggedIn("liuyang");
        // Removing user_id gives the wait something to watch, and the wrong style shows the value
        // is rewritten from the reply.
        prefs().edit().remove("user_id").putString("style", "3").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "5".equals(prefs().getString("user_id", null));
            }
        });
        assertEquals("1", prefs().getString("style", null));
        assertEquals(5, prefs().getInt("mall_user_id", 0));
        assertEquals("刘洋", prefs().getString("realName", null));
        assertEquals("陈静", prefs().getString("user_partner", null));
    }

    @Test
    public void aRefusedRequestLogsOut() throws Exception {
        loggedIn("chenjing");
        // The stored request still carries the old password, so the server now refuses it.
        user("chenjing").put("password", "changed1");
        Robolectric.buildActivity(MainActivity.class).setup();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return prefs().getString("user_id", null) == null;
            }
        });
        assertNull(prefs().getString("style", null));
        assertNull(prefs().getString("user_auto", null));
    }
}
