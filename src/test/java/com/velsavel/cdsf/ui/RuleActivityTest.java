/*
 * Opens the rules from HomeActivity's contest tab and checks that each of the three tabs puts its
 * fragment into rule_frame and loads its own page under the server's /upload/app/rule/ path. shown
 * drains the main looper before reading the frame, and loadedPage reads the last URL that
 * fragment's shadow web view received. The server comes from CentreSupport and is started once for
 * the class.
 */
package com.velsavel.cdsf.ui;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.rule.ApparelFragment;
import com.velsavel.cdsf.ui.fragment.rule.PerformFragment;
import com.velsavel.cdsf.ui.fragment.rule.TeamFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules, opened from the contest tab: apparel, team dances and show dances, each a page of the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CentreSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Fragment shown(RuleActivity rules) {
        // Fragment transactions are committed through the main looper; without idling, the frame
        // could still hold the previous tab's fragment.
        ShadowLooper.idleMainLooper();
        return rules.getSupportFragmentManager().findFragmentById(R.id.rule_frame);
    }

    private static String loadedPage(RuleActivity rules) {
        WebView page = (WebView) shown(rules).getView().findViewById(R.id.rule_wb);
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void theThreeTabsShowTheirRules() {
        // Stored before home is built, so home starts the way it does on a later launch.
        CentreSupport.prefs().edit().putBoolean("isFirstUse", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.contest_rule).performClick();
        RuleActivity rules = CentreSupport.follow(home, RuleActivity.class);
        String root = "http://127.0.0.1:" + server.getPort() + "/upload/app/rule/";

        // Apparel is the tab shown first, with no click.
        assertTrue(shown(rules) instanceof ApparelFragment);
        assertEquals(root + "apparel.html", loadedPage(rules));

        rules.findViewById(R.id.rule_team).performClick();
        // Kept so the last step can check that revisiting the team tab reuses this very instance.
        Fragment team = shown(rules);
        assertTrue(team instanceof TeamFragment);
        assertEquals(root + "team.html", loadedPage(rules));

        rules.findViewById(R.id.rule_perform).performClick();
        assertTrue(shown(rules) instanceof PerformFragment);
        assertEquals(root + "perform.html", loadedPage(rules));

        // Going back to a tab shows the same page again.
        rules.findViewById(R.id.rule_team).performClick();
        // assertSame fails if the activity builds a new TeamFragment instead of showing the kept
        // one.
        assertSame(team, shown(rules));
        assertEquals(root + "team.html", loadedPage(rules));
    }
}
