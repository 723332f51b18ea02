/*
 * Opens a contest's notice list the way the contest page does, then checks the titles, the per-row
 * unread marks and the empty case. openNotices builds the contest page, clicks its news entry and
 * builds MessageActivity from the intent it starts. awaitNotices then runs the main looper until
 * the reply has filled the list or the empty toast has appeared. Read marks persist across screen
 * instances, so a second visit sees what the first one opened.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.current.CurrentContestInfoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A contest's notices ("赛事通知" on the contest's page) and their read marks, kept in the local
 * database, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Started on port 0, which lets the system pick any free port; getPort reports the one chosen.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // Points the app at this server. It must be set before any activity is built, since the
        // screens read it to form their request URLs.
        System.setProperty("cdsf.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** Opens the contest's page as the contest list does, then its notices. */
    private static MessageActivity openNotices(String contestId) {
        Intent contest = new Intent();
        contest.putExtra("contestId", contestId);
        // The extras the contest list passes to the contest page.
        contest.putExtra("flog", 1);
        contest.putExtra("tag", 0);
        CurrentContestInfoActivity info = Robolectric.buildActivity(CurrentContestInfoActivity.class, contest).setup().get();
        info.findViewById(R.id.cci_news).performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        // The started intent is reused to build the notices screen, so its extras reach that
        // screen unchanged.
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the list has an adapter or the text was toasted (at most five seconds). */
    private static ListView awaitNotices(MessageActivity messages, String toast) throws InterruptedException {
        ListView list = (ListView) messages.findViewById(R.id.massage_list);
        // Ends at the first of three events: an adapter is set, the toast has shown, or 300 rounds
        // have passed, each with a 50 ms sleep.
        for (int i = 0; i < 300 && list.getAdapter() == null && !ShadowToast.showedToast(toast); i++) {
            Thread.sleep(50);
            // Advances the looper's clock by 100 ms so that delayed posts also run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Runs whatever the reply posted last, such as filling the adapter, before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<String>();
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            // A null convertView makes the adapter inflate a fresh row, so no layout of the
            // ListView is needed.
            View row = list.getAdapter().getView(position, null, list);
            titles.add(((TextView) row.findViewById(R.id.news_des)).getText().toString());
        }
        return titles;
    }

    private static int remind(ListView list, int position) {
        return list.getAdapter().getView(position, null, list).findViewById(R.id.remind).getVisibility();
    }

    @Test
    public void contestNoticesOpenAndStayReadOnTheNextVisit() throws Exception {
        ListView list = awaitNotices(openNotices("1"), "暂无通知");
        assertEquals(Arrays.asList("锦标赛住宿安排", "锦标赛竞赛规程发布", "2027全国体育舞蹈锦标赛开始报名"), titles(list));
        // Before any notice is opened, the middle notice is marked unread.
        assertEquals(View.VISIBLE, remind(list, 1));

        // Row 1 is the notice with id 4, as the extras checked below show.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf((MessageActivity) list.getContext()).getNextStartedActivity();
        assertEquals(NewsInformationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("id"));
        assertEquals("2026-12-05 09:00:00", intent.getStringExtra("time"));
        // The article screen is built and finished so that its lifecycle runs before the notices
        // are opened again.
        Robolectric.buildActivity(NewsInformationActivity.class, intent).setup().get().finish();

        // The read record is in the database: opening the notices again shows notice 4 as read.
        list = awaitNotices(openNotices("1"), "暂无通知");
        assertEquals(View.VISIBLE, remind(list, 0));
        // Only the opened notice loses its mark; its neighbours stay unread.
        assertEquals(View.GONE, remind(list, 1));
        assertEquals(View.VISIBLE, remind(list, 2));
    }

    @Test
    public void aContestWithoutNoticesSaysSo() throws Exception {
        // Contest 3 has no notices. The wait ends on the toast, and the adapter is never set.
        ListView list = awaitNotices(openNotices("3"), "暂无通知");
        assertTrue(ShadowToast.showedToast("暂无通知"));
        assertNull(list.getAdapter());
    }
}
