/*
 * Drives a contest's calendar screen under Robolectric against the stub server that ContestServer
 * starts once for the class. openCalendar reaches the calendar through the contest detail's
 * calendar button and builds the activity from the captured intent. It then waits for the server's
 * reply to decide whether the day list or the empty-state tag shows. One test taps a day and
 * follows the intent into the day screen, fetching the page its WebView loaded; the other checks a
 * contest without a schedule.
 */
package com.velsavel.cdsf.contest;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.CalendarActivity;
import com.velsavel.cdsf.ui.CalendarItemActivity;
import com.velsavel.cdsf.ui.fragment.current.CurrentContestInfoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A contest's calendar (CalendarActivity): its days, and one day's schedule (CalendarItemActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ContestCalendarTest {
    /**
     * One server for the whole class, so both tests share its store and the base URL that start()
     * puts in the cdsf.baseUrl system property.
     */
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
     * Goes through openDetail with flog 1, so it inherits that helper's wait for the detail's
     * reply before clicking.
     */
    private static CalendarActivity openCalendar(String contestId) throws Exception {
        CurrentContestInfoActivity detail = ContestDetailTest.openDetail(contestId, 1);
        detail.findViewById(R.id.cci_calendar).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), intent.getComponent().getClassName());
        final CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        // The wait ends once the list and the tag differ in visibility, which the tests read as
        // the reply having been applied; await fails after about 5 s of polling.
        ContestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calendar.findViewById(R.id.calendar_list).getVisibility() != calendar.findViewById(R.id.calendar_tag).getVisibility();
            }
        });
        return calendar;
    }

    @Test
    public void theDaysOfAContestOpenTheirSchedule() throws Exception {
        CalendarActivity calendar = openCalendar("1");
        ListView days = (ListView) calendar.findViewById(R.id.calendar_list);
        assertEquals(2, days.getAdapter().getCount());
        assertEquals(ContestServer.day("2027-04-10"), days.getAdapter().getItem(0));
        View row = days.getAdapter().getView(1, null, days);
        assertEquals(ContestServer.day("2027-04-11"), ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

        // Simulates tapping the second day (position 1, id 1); the calendar is expected to start
        // the day screen with the contest's name as the contextName extra.
        days.performItemClick(row, 1, 1);
        Intent intent = shadowOf(calendar).getNextStartedActivity();
        assertEquals(CalendarItemActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2027全国体育舞蹈锦标赛", intent.getStringExtra("contextName"));
        CalendarItemActivity item = Robolectric.buildActivity(CalendarItemActivity.class, intent).setup().get();
        String url = shadowOf((WebView) item.findViewById(R.id.calendar_des)).getLastLoadedUrl();
        // The page name joins the contest id and the shifted day with nothing between them, so the
        // day must be the same redated value the adapter shows.
        assertTrue(url, url.endsWith("/schedule/1" + ContestServer.day("2027-04-11") + ".html"));
        String page = ContestServer.fetch(url);
        // The second day's page must hold its own session and event but not the first day's
        // session, so the page is per day rather than the whole schedule.
        assertTrue(page.contains("第三场") && page.contains("成人组标准舞") && !page.contains("第一场"));
    }

    @Test
    public void aContestWithoutScheduleSaysSo() throws Exception {
        // Contest 4 is expected to have no schedule records, so after the reply only the tag is
        // visible.
        CalendarActivity calendar = openCalendar("4");
        assertEquals(View.GONE, calendar.findViewById(R.id.calendar_list).getVisibility());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.calendar_tag).getVisibility());
    }
}
