package com.velsavel.cdsf.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velsavel.cdsf.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the personal-centre tests share: the stand-in server, a login as one of its users, and
 * following the app from one screen to the next.
 */
final class CentreSupport {

    private CentreSupport() {
    }

    static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("cdsf.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
    }

    /** Stores what LoginActivity stores for the user with this id, past the guide. */
    static void loginAs(StubServer server, String id) {
        Map<String, Object> user = server.getStore().find("users", "id", id);
        SharedPreferences.Editor editor = prefs().edit()
                .putBoolean("isFirstUse", false)
                .putString("user_id", id)
                .putInt("mall_user_id", Integer.parseInt(id))
                .putString("style", (String) user.get("style"))
                .putString("user_name", (String) user.get("userName"));
        if (user.get("integral") != null) {
            editor.putString("user_integral", Store.text(user.get("integral")));
        }
        if (user.get("partner") != null) {
            editor.putString("user_partner", (String) user.get("partner"));
        }
        editor.commit();
    }

    /** Runs the main looper until the condition holds (at most about ten seconds). */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out waiting", condition.call());
    }

    /** HomeActivity on its last tab, the personal centre. */
    static HomeActivity openCentre() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_three).performClick();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The screen the activity started last, created and resumed. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
