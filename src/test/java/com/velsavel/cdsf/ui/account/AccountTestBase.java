package com.velsavel.cdsf.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velsavel.cdsf.utils.DataEncryptor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the account tests share: the stand-in server (started before the app, so the app's base
 * URL points at it), the app's "sp_configure" preferences and a bounded wait for a reply.
 */
public abstract class AccountTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("cdsf.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
    }

    protected static Map<String, Object> user(String userName) {
        return server.getStore().find("users", "userName", userName);
    }

    /** The preferences a login leaves (LoginActivity): the user's id, style, name and request. */
    protected static void loggedIn(String userName) throws Exception {
        Map<String, Object> user = user(userName);
        prefs().edit()
                .putBoolean("isFirstUse", false)
                .putBoolean("user_islogin", true)
                .putString("user_id", (String) user.get("id"))
                .putString("style", (String) user.get("style"))
                .putString("user_name", userName)
                .putString("vip_member", (String) user.get("member"))
                .putString("user_auto", DataEncryptor.encrypt("{\"userName\":\"" + userName
                        + "\",\"password\":\"" + user.get("password") + "\"}"))
                .commit();
    }

    /** Runs the main looper until condition holds (at most about fifteen seconds). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 750 && !condition.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("condition not met in time; latest toast: " + ShadowToast.getTextOfLatestToast(),
                condition.call());
    }

    /** Waits for a toast with this text (other screens' toasts may come and go meanwhile). */
    protected static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Waits until activity starts another one, checks its class and builds it. */
    protected static <T extends Activity> T awaitStarted(final Activity activity, Class<T> type) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
