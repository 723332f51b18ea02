/*
 * Drives the mall's points, credit and help screens against one stub server that all tests in the
 * class share. The server is started once before any test and stopped after the last one. Each
 * test logs in and opens the mall, clicks through to a screen, and then compares the screen's text
 * with what the stub returns. The daily sign-in test also checks the server directly. It uses the
 * raw HTTP response to show that a repeat sign-in is refused. The help pages cannot be checked on
 * screen, because the WebView does not render. So the test reads the URL the WebView was told to
 * load and fetches that page itself.
 */
package com.velsavel.cdsf.mall;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.CreditActivity;
import com.velsavel.cdsf.mall.activity.CreditListActivity;
import com.velsavel.cdsf.mall.activity.DailyAttendanceActivity;
import com.velsavel.cdsf.mall.activity.JumpActivity;
import com.velsavel.cdsf.mall.activity.JumpListActivity;
import com.velsavel.cdsf.mall.activity.JumpWebActivity;
import com.velsavel.cdsf.mall.activity.WebViewActivity;
import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.ui.PerInfoDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily sign-in, points, credit and the mall's help pages. */
@RunWith(RobolectricTestRunner.class)
public class PointsAndHelpTest {
    /**
     * Shared by every test in the class. Tests can see each other's writes, such as user 5's
     * sign-in.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Builds a condition for MallSupport.await. It is true only when the view's current text
     * equals the given string exactly, so "连续1天" does not match "连续10天".
     */
    private static Callable<Boolean> text(final TextView view, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        };
    }

    /**
     * Logs in as the user, opens the mall and switches to the third bottom tab, where the points,
     * credit, goods and settings buttons are.
     */
    private static HomeActivity centre(String user) {
        MallSupport.loginAs(server, user);
        HomeActivity home = MallSupport.openMall();
        home.findViewById(R.id.rb_three).performClick();
        // Idling the main looper runs any work the tab click posted, so the tab's buttons are in
        // place before the caller looks them up.
        ShadowLooper.idleMainLooper();
        return home;
    }

    /**
     * Reads the whole response body as UTF-8 text. With the "\A" delimiter, Scanner returns
     * everything up to the end of input as one token. An empty body makes next() throw
     * NoSuchElementException.
     */
    private static String fetch(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        try {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            // Closing in finally releases the connection even when reading throws.
            in.close();
        }
    }

    @Test
    public void dailySignInCountsOncePerDayAndAddsAPoint() throws Exception {
        MallSupport.loginAs(server, "5");
        HomeActivity home = MallSupport.openMall();
        home.findViewById(R.id.mall_sign_in).performClick();
        DailyAttendanceActivity sign = MallSupport.follow(home, DailyAttendanceActivity.class);
        TextView days = (TextView) sign.findViewById(R.id.signnumber);
        // the last sign-in was long ago, so the streak starts again
        MallSupport.await(text(days, "连续0天"));
        // Before signing in, the button still shows the plain "签到" label.
        assertEquals("签到", ((TextView) sign.findViewById(R.id.signin)).getText().toString());

        // Tapping wave3 is the sign-in action. Afterwards the streak goes from 0 to 1, a toast
        // appears, the label changes, the first day's box c1 is ticked and wave3 is disabled.
        sign.findViewById(R.id.wave3).performClick();
        MallSupport.await(text(days, "连续1天"));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已签到", ((TextView) sign.findViewById(R.id.signin)).getText().toString());
        assertTrue(((CheckBox) sign.findViewById(R.id.c1)).isChecked());
        assertFalse(sign.findViewById(R.id.wave3).isEnabled());

        // the server refuses a second sign-in on the same day
        assertEquals("今天已经签到过了", fetch("http://127.0.0.1:" + server.getPort() + "/app/sign_reward_user/sign/5")
                .replaceAll(".*\"message\":\"([^\"]*)\".*", "$1"));

        // Starts again from a fresh mall screen on the third tab, as the same user, to read the
        // points that the sign-in added.
        HomeActivity again = centre("5");
        again.findViewById(R.id.bt_jump).performClick();
        JumpActivity points = MallSupport.follow(again, JumpActivity.class);
        // Waits for the total to load before reading f1. The other fields come from the same
        // response.
        MallSupport.await(text((TextView) points.findViewById(R.id.total), "19"));
        assertEquals("4", ((TextView) points.findViewById(R.id.f1)).getText().toString());
        assertEquals("签到获得", MallSupport.caption(points.findViewById(R.id.f1)));
        points.findViewById(R.id.more).performClick();
        JumpListActivity list = MallSupport.follow(points, JumpListActivity.class);
        RecyclerView changes = (RecyclerView) list.findViewById(R.id.recy);
        // The change list needs three rows. The empty view is then checked as hidden, so the rows
        // are shown and not the placeholder.
        MallSupport.await(MallSupport.itemsIn(changes, 3));
        assertFalse(list.findViewById(R.id.empty).isShown());
    }

    @Test
    public void creditShowsTheLevelAndItsChanges() throws Exception {
        // Runs as user 5 again, so it shares the server state left by the sign-in test.
        HomeActivity home = centre("5");
        home.findViewById(R.id.bt_credit).performClick();
        CreditActivity credit = MallSupport.follow(home, CreditActivity.class);
        TextView name = (TextView) credit.findViewById(R.id.credit_name);
        MallSupport.await(text(name, "银牌卖家"));
        assertEquals("60", ((TextView) credit.findViewById(R.id.credit_value)).getText().toString());
        // Read right after the level name has loaded, assuming the change rows arrive with it.
        assertEquals(3, ((RecyclerView) credit.findViewById(R.id.recy)).getAdapter().getItemCount());
        // Tapping the level name opens the full list of credit changes, and that list is expected
        // to hold two rows.
        name.performClick();
        CreditListActivity list = MallSupport.follow(credit, CreditListActivity.class);
        MallSupport.await(MallSupport.itemsIn((RecyclerView) list.findViewById(R.id.recy), 2));
    }

    @Test
    public void helpPagesComeFromTheServer() throws Exception {
        // Reaches the mall help page through the settings screen of the third tab.
        HomeActivity home = centre("1");
        home.findViewById(R.id.setting).performClick();
        PerInfoDetailActivity settings = MallSupport.follow(home, PerInfoDetailActivity.class);
        settings.findViewById(R.id.mallhelp).performClick();
        WebViewActivity help = MallSupport.follow(settings, WebViewActivity.class);
        // Robolectric's WebView does not fetch pages. The test takes the URL the activity loaded
        // and checks that it points at the stub server's static help file.
        String url = shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + server.getPort() + "/static/help/rule.html", url);
        assertTrue(fetch(url).contains("跳蚤市场帮助"));

        // Opens a second mall screen for the points-exchange page, which is reached from the mall
        // itself.
        HomeActivity mall = MallSupport.openMall();
        mall.findViewById(R.id.mall_jump).performClick();
        JumpWebActivity jumps = MallSupport.follow(mall, JumpWebActivity.class);
        WebView page = (WebView) jumps.findViewById(R.id.web_view);
        // Only the page that was loaded is known here. Fetching it and finding "积分兑换" shows that
        // the link leads to the stub's exchange page.
        assertTrue(fetch(shadowOf(page).getLastLoadedUrl()).contains("积分兑换"));
    }
}
