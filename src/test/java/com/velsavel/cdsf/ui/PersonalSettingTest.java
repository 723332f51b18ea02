/*
 * Exercises the settings list of the personal centre and the PersonalSettingActivity pages its
 * rows open, against a StubServer started once for the class through CentreSupport. openSettings
 * logs in as user 1, opens the centre and follows the PerInfoDetailActivity it starts. openSetting
 * then clicks one row and follows the PersonalSettingActivity that row starts, so each call builds
 * a fresh page. Results are read from the server's feedback list, the shared preferences and the
 * URLs the shadow web views last loaded.
 */
package com.velsavel.cdsf.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.kyleduo.switchbutton.SwitchButton;
import com.velsavel.cdsf.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings of the personal centre (PerInfoSetingFragment) and the pages of
 * PersonalSettingActivity they open: feedback, new-message notifications, help and about.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CentreSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The settings list of the personal centre. */
    private static PerInfoDetailActivity openSettings() {
        // Every settings test runs as user 1, which the feedback test relies on when checking
        // userId.
        CentreSupport.loginAs(server, "1");
        HomeActivity home = CentreSupport.openCentre();
        home.findViewById(R.id.setting).performClick();
        return CentreSupport.follow(home, PerInfoDetailActivity.class);
    }

    /**
     * The row id decides which page opens; the page is built from the intent that row's click
     * started.
     */
    private static PersonalSettingActivity openSetting(int row) {
        PerInfoDetailActivity settings = openSettings();
        settings.findViewById(row).performClick();
        return CentreSupport.follow(settings, PersonalSettingActivity.class);
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() throws Exception {
        final PersonalSettingActivity page = openSetting(R.id.feedback);
        // Read before any send; the size checks below run against this same list object.
        List<Map<String, Object>> feedback = server.getStore().list("feedback");

        // Sending with an empty text: after half a second and a drained looper, the page must
        // still be open and the server must hold no feedback.
        page.findViewById(R.id.base_tv_right).performClick();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        assertEquals(0, feedback.size());

        ((EditText) page.findViewById(R.id.ed_feedback)).setText("希望增加赛程提醒");
        page.findViewById(R.id.base_tv_right).performClick();
        // The page finishing is the signal that the send went through, so the test awaits it
        // before reading the store.
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.isFinishing();
            }
        });
        assertEquals(1, feedback.size());
        // Stored with the logged-in user's id, 1, and the exact text typed.
        assertEquals("1", feedback.get(0).get("userId"));
        assertEquals("希望增加赛程提醒", feedback.get(0).get("content"));
    }

    @Test
    public void notificationSwitchIsKept() {
        PerInfoDetailActivity settings = openSettings();
        settings.findViewById(R.id.notifiycation).performClick();
        // Built through a controller instead of follow so the test can run pause, stop and destroy
        // itself.
        ActivityController<PersonalSettingActivity> controller = Robolectric.buildActivity(
                PersonalSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        SwitchButton button = (SwitchButton) controller.get().findViewById(R.id.sb_custom_miuione);
        // The switch starts on for this user.
        assertTrue(button.isChecked());
        button.setChecked(false);
        // After destroy the preference "one" must read false; the default true in the read makes a
        // missing write fail the check.
        controller.pause().stop().destroy();
        assertFalse(CentreSupport.prefs().getBoolean("one", true));

        // A second visit must read the stored false back into the switch.
        settings.findViewById(R.id.notifiycation).performClick();
        PersonalSettingActivity again = CentreSupport.follow(settings, PersonalSettingActivity.class);
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_custom_miuione)).isChecked());
    }

    @Test
    public void helpShowsItsPageAndAboutOpensTheIntroduction() throws Exception {
        // The help page loads a bundled asset instead of a server page.
        PersonalSettingActivity help = openSetting(R.id.operatehelp);
        WebView helpPage = (WebView) help.findViewById(R.id.help_wb);
        assertEquals("file:///android_asset/operation.html", shadowOf(helpPage).getLastLoadedUrl());
        // The shadow web view only records the URL, so opening the asset proves the file really is
        // in the app's assets.
        help.getAssets().open("operation.html").close();

        PersonalSettingActivity about = openSetting(R.id.about_cdsf);
        // The odl row on the about page opens OdlActivity, which loads a page under this server's
        // /upload/app/about/ path.
        about.findViewById(R.id.odl).performClick();
        OdlActivity odl = CentreSupport.follow(about, OdlActivity.class);
        WebView page = (WebView) odl.findViewById(R.id.score_search);
        assertEquals("http://127.0.0.1:" + server.getPort() + "/upload/app/about/odl.html",
                shadowOf(page).getLastLoadedUrl());
        // The introduction's web view must also be visible, not only loaded.
        assertEquals(View.VISIBLE, page.getVisibility());
    }
}
