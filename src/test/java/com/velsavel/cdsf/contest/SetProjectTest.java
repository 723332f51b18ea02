/*
 * Opens contest 1's events screen from its detail and checks the pages its two WebViews load as
 * the tabs switch. The events page comes first, then the days page after the schedule tab. While
 * the days page shows, the share button shares its link, and switching back reloads the events
 * page.
 */
package com.velsavel.cdsf.contest;

import android.content.Intent;
import android.webkit.WebView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.SetProjectActivity;
import com.velsavel.cdsf.ui.fragment.current.CurrentContestInfoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A contest's events and days (SetProjectActivity with SetProjectFragment and ScheduleFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class SetProjectTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Fetches whatever URL the given WebView last loaded; fetch fails the test unless the server
     * answers 200.
     */
    private static String page(SetProjectActivity projects, int webView) throws Exception {
        String url = shadowOf((WebView) projects.findViewById(webView)).getLastLoadedUrl();
        return ContestServer.fetch(url);
    }

    @Test
    public void theEventsThenTheDaysOfTheContest() throws Exception {
        CurrentContestInfoActivity detail = ContestDetailTest.openDetail("1", 1);
        detail.findViewById(R.id.cci_project).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SetProjectActivity.class.getName(), intent.getComponent().getClassName());
        SetProjectActivity projects = Robolectric.buildActivity(SetProjectActivity.class, intent).setup().get();
        // The competition id must come through from the detail's intent.
        assertEquals("1", projects.getCompetitionId());
        String events = page(projects, R.id.wb_set_project);
        assertTrue(events.contains("成人组拉丁舞") && events.contains("少儿组集体舞") && events.contains("800"));

        projects.findViewById(R.id.set_project_schedule).performClick();
        // The tab switch is checked only after the main looper runs its queued work, so the days
        // WebView has been given its URL.
        ShadowLooper.idleMainLooper();
        String days = page(projects, R.id.wb_schedul);
        assertTrue(days.contains(ContestServer.day("2027-04-10")) && days.contains(ContestServer.day("2027-04-11")));
        // The share button shares the page on show.
        projects.findViewById(R.id.base_tv_right).performClick();
        // The share button must follow the page on show, here the days page of contest 1.
        assertTrue(ContestServer.sharedText(projects).endsWith("upload/app/table/richeng/1.html"));

        // Switching back is expected to load the events page again, which includes the adult
        // standard event.
        projects.findViewById(R.id.set_project).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page(projects, R.id.wb_set_project).contains("成人组标准舞"));
    }
}
