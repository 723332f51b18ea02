package com.velsavel.cdsf.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the athlete, team, referee and dancer-style tests share: the stand-in server (its seed data
 * for each test), a start at the home screen, and bounded waits for replies that run the main
 * looper.
 */
public abstract class PeopleScreens {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("cdsf.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
    }

    /** Each test starts from the seed data: a fresh store on the same port. */
    @After
    public void restartServer() throws Exception {
        int port = server.getPort();
        server.stop();
        server = StubServer.start(port);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Home as a logged-in user of the given id and style ("2" a team) would see it. */
    static HomeActivity home(String userId, String style) {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_configure", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstUse", false).putString("user_id", userId).putString("style", style).commit();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Clicks the view and returns the activity it starts, built and shown. */
    static <T extends Activity> T open(Activity from, View view, Class<T> expected) {
        view.performClick();
        return start(from, expected);
    }

    /** The activity `from` started last, built and shown. */
    static <T extends Activity> T start(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Runs the main looper until the condition holds (at most five seconds). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
