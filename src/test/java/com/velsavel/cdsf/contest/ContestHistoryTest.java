/*
 * Checks the past-contests screen. It first lists the current year's past contests, then the
 * contests of a year picked from the title bar's popup. A row opens the detail with the extras the
 * history list sends. ContestServer's date shift keeps the past contests inside the current year.
 * A second test reuses ContestDetailTest's helpers to show a contest opened from history refuses
 * sign-up even inside its sign-up range.
 */
package com.velsavel.cdsf.contest;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.current.CurrentContestInfoActivity;
import com.velsavel.cdsf.ui.fragment.history.HistoryActivity2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Past contests (HistoryActivity2): this year's first, another year picked from the title bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ContestHistoryTest {
    /**
     * One server per class; the second test's edit of contest 5's dates stays in this store for
     * any test that runs after it.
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

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Passes only when the title bar's right text shows the year, the adapter holds the given
     * number of items and that many rows are laid out, all at once; this lets the same helper wait
     * for the list of a newly picked year.
     */
    private static void awaitRows(final HistoryActivity2 history, final String year, final int rows) throws Exception {
        final RecyclerView list = (RecyclerView) history.findViewById(R.id.recyclerView);
        ContestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return year.equals(text(history.getWindow().getDecorView(), R.id.base_tv_right)) && list.getAdapter() != null
                        && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows;
            }
        });
    }

    @Test
    public void thisYearsContestsThenAnotherYearsAndOneOpens() throws Exception {
        HistoryActivity2 history = Robolectric.buildActivity(HistoryActivity2.class).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recyclerView);
        // This year's list has 4 children, two headers and two contests, alternating as in the
        // current list.
        awaitRows(history, String.valueOf(ContestServer.YEAR), 4);
        assertEquals("CDSF主办赛事（二级）", text(list.getChildAt(0), R.id.ca_tittle));
        assertEquals("2026中国体育舞蹈联赛（上海站）", text(list.getChildAt(1), R.id.room_des));
        assertEquals("CDSF确认赛事（三级）", text(list.getChildAt(2), R.id.ca_tittle));
        assertEquals("2026北京市体育舞蹈公开赛", text(list.getChildAt(3), R.id.room_des));

        // base_right opens a PopupWindow of years; the application shadow records the latest
        // popup, which is how its list is reached.
        history.findViewById(R.id.base_right).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView years = (ListView) popup.getContentView().findViewById(R.id.popu_list);
        // Two years are offered, the second being the previous year.
        assertEquals(2, years.getAdapter().getCount());
        assertEquals(String.valueOf(ContestServer.YEAR - 1), years.getAdapter().getItem(1));
        // Clicks a freshly made row view, so the row's own click handling must close the popup and
        // reload the list for that year.
        years.getAdapter().getView(1, null, years).performClick();
        assertFalse(popup.isShowing());
        awaitRows(history, String.valueOf(ContestServer.YEAR - 1), 2);
        assertEquals("WDSF主办赛事（一级）", text(list.getChildAt(0), R.id.ca_tittle));
        assertEquals("2025 WDSF国际公开赛（广州）", text(list.getChildAt(1), R.id.room_des));

        // The contest row opens contest 3 with flog 2 and tag 5; the current lists send flog 1
        // instead.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(CurrentContestInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("contestId"));
        assertEquals(2, detail.getIntExtra("flog", 0));
        assertEquals(5, detail.getIntExtra("tag", 0));
    }

    @Test
    public void aPastContestTakesNoSignUpEvenInItsSignUpTime() throws Exception {
        // Sign-up range and today coincide, and user 3 with style 2 passes the user checks as in
        // ContestDetailTest, so only opening with flog 2 can explain the not-in-time answer.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Map<String, Object> contest = server.getStore().find("contests", "id", "5");
        contest.put("applicantsStartDate", today);
        contest.put("applicantsEndDate", today);
        ContestServer.login("3", "2");
        assertEquals("当前不在报名时间内", ContestDetailTest.signUpAnswer(ContestDetailTest.openDetail("5", 2)));
    }
}
