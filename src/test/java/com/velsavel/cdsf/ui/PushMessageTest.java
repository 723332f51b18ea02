/*
 * Simulates JPush broadcasts to the app's manifest receiver and checks which screen or broadcast
 * each one produces. push builds an intent with the given action, the package as both category and
 * target, and fixed title, alert and message extras. It adds the caller's extras string, sends the
 * intent and idles the main looper so the receiver has run before the test inspects the
 * application's shadow. Opened notifications are judged by the next started activity, custom
 * messages by the last MESSAGE_RECEIVED_ACTION broadcast the app sent.
 */
package com.velsavel.cdsf.ui;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.velsavel.cdsf.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes delivered to the app's receiver (MyReceiver, registered in the manifest) the way the
 * JPush service broadcasts them, and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private static StubServer server;
    /** The article page a push names (news 4 on the stand-in server). */
    private static String PAGE;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // Points the app at this server's random port before any activity is built.
        System.setProperty("cdsf.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
        // Built from the same port, so the URL the receiver passes on can be compared exactly.
        PAGE = "http://127.0.0.1:" + server.getPort() + "/upload/app/clothes/news/4.html";
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** Broadcasts a push as JPush does: its action, the app's package as category, the extras JSON. */
    private static Application push(String action, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action);
        // Category and package both carry the app's package name, as JPush addresses its
        // broadcasts, so only this app's receiver gets the intent.
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "赛事通知");
        intent.putExtra(JPushInterface.EXTRA_ALERT, "锦标赛竞赛规程发布");
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, "锦标赛竞赛规程发布");
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        app.sendBroadcast(intent);
        // Broadcasts are delivered through the main looper; idling it runs the receiver before
        // push returns.
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    @Test
    public void openedPushShowsThePageItNames() {
        // mykey carries the page URL; the started PushMessageActivity, once built, must load
        // exactly that URL in its web view.
        Application app = push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"mykey\":\"" + PAGE + "\"}");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PushMessageActivity.class.getName(), intent.getComponent().getClassName());
        PushMessageActivity screen = Robolectric.buildActivity(PushMessageActivity.class, intent).setup().get();
        WebView page = (WebView) screen.findViewById(R.id.push_message_wb);
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());

        // A push whose page is empty opens nothing.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"mykey\":\"\"}");
        // An empty mykey starts no activity; the queue is empty because the earlier
        // getNextStartedActivity call removed the first intent.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void openedPushWithoutAPageOrWithAContestOpensHomeOrTheSchedule() {
        // No page: home opens and shows the push's title and text.
        Application app = push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{}");
        // With no mykey and no tags, the receiver starts HomeActivity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // Building home from the push intent must raise a dialog that shows the title and alert
        // extras set in push.
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("赛事通知", ((TextView) dialog.findViewById(R.id.nifty_title)).getText().toString());
        assertEquals("锦标赛竞赛规程发布", ((TextView) dialog.findViewById(R.id.nifty_message)).getText().toString());

        // tags 1: the contest's unit schedule.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"tags\":\"1\",\"competitionId\":\"1\",\"compName\":\"成人组\"}");
        // tags 1 routes to UnitScheduleActivity, passing competitionId on as id and compName as
        // zubie.
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UnitScheduleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals("成人组", intent.getStringExtra("zubie"));

        // tags 2 opens nothing.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"tags\":\"2\",\"mykey\":\"" + PAGE + "\"}");
        // tags 2 starts nothing even though mykey names a page, so the tags value is checked
        // before the page.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * A custom message is passed on while home is in front (HomeActivity.isForeground, which no
     * app code sets), with its extras when they are a JSON object.
     */
    @Test
    public void customMessageIsPassedOnWithItsExtras() {
        // The receiver passes custom messages on only while this static flag is true; the finally
        // block resets it so it cannot leak into other tests.
        HomeActivity.isForeground = true;
        try {
            Application app = push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"mykey\":\"" + PAGE + "\"}");
            Intent passed = lastPassedOn(app);
            assertEquals("锦标赛竞赛规程发布", passed.getStringExtra(HomeActivity.KEY_MESSAGE));
            assertEquals("{\"mykey\":\"" + PAGE + "\"}", passed.getStringExtra(HomeActivity.KEY_EXTRAS));

            // Extras that are not a JSON object: the message is still passed on, but without
            // KEY_EXTRAS.
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, "not json");
            passed = lastPassedOn(app);
            assertEquals("锦标赛竞赛规程发布", passed.getStringExtra(HomeActivity.KEY_MESSAGE));
            assertFalse(passed.hasExtra(HomeActivity.KEY_EXTRAS));
        } finally {
            HomeActivity.isForeground = false;
        }
    }

    /**
     * The application's broadcast list also holds the push itself, so only MESSAGE_RECEIVED_ACTION
     * intents count and the latest one wins; null when none was sent.
     */
    private static Intent lastPassedOn(Application app) {
        Intent last = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (HomeActivity.MESSAGE_RECEIVED_ACTION.equals(sent.getAction())) {
                last = sent;
            }
        }
        return last;
    }
}
