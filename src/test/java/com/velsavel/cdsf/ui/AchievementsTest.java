/*
 * Builds contest-history adapters directly from the HISTORY JSON with Gson instead of loading
 * history from the server. It renders one row, taps its results link and follows the started
 * intent into AchievementsActivity. That screen loads places for whichever user_id is in
 * sp_configure at that moment, so each test sets or removes the id before opening it. Waiting, row
 * lookup and following rely on the base class's helpers.
 */
package com.velsavel.cdsf.ui;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.PersonalCpHistoAdapter;
import com.velsavel.cdsf.adapter.TeamCpHistoAdapter;
import com.velsavel.cdsf.bean.Competion;
import com.velsavel.cdsf.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.velsavel.cdsf.ui.IntegralTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Achievements: the results link of a past contest in the contest history shows the places of
 * the person, or of the unit's athletes.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest extends ScoresTestBase {

    /**
     * Two past contests, both with status true: row 0 is contest id 3 and row 1 is contest id 2.
     */
    static final String HISTORY = "{\"beanString\": [{\"id\": \"3\", \"cname\": \"2025 WDSF国际公开赛（广州）\", \"status\": true},"
            + " {\"id\": \"2\", \"cname\": \"2026中国体育舞蹈联赛（上海站）\", \"status\": true}]}";

    /**
     * Writes only user_id, which is all the results screen reads here.
     */
    static void logIn(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_configure", Context.MODE_PRIVATE)
                .edit().putString("user_id", userId).commit();
    }

    /** Taps the results link of the history row, in the screen that shows the history. */
    static AchievementsActivity openResults(HomeActivity home, BaseAdapter history, int row) {
        // Passing a null convertView and a fresh FrameLayout parent makes the adapter inflate a
        // new row, so the link is checked exactly as the adapter builds it.
        View link = history.getView(row, null, new FrameLayout(home)).findViewById(R.id.chengji);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        return follow(home, AchievementsActivity.class);
    }

    /**
     * Waits until the shared progress dialog in CommonUtils has closed; used when no rows are
     * expected, so there is nothing else to wait for.
     */
    static void awaitAnswer() throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !CommonUtils.progressDialog.isShowing();
            }
        });
    }

    @Test
    public void athleteSeesTheirPlacesInAContest() throws Exception {
        logIn("5");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Competion history = new Gson().fromJson(HISTORY, Competion.class);
        // Row 0 opens contest id 3 for athlete user 5.
        AchievementsActivity results = openResults(home, new PersonalCpHistoAdapter(home, history), 0);
        ListView list = results.achievementsDesListLv;
        awaitRows(list);
        // The athlete has two places in that contest: Latin first, then Standard.
        assertEquals(2, list.getAdapter().getCount());
        View latin = row(list, 0);
        assertEquals("1", text(latin, R.id.ranking));
        assertEquals("公开组拉丁舞", text(latin, R.id.setting));
        assertEquals("11", text(latin, R.id.beihao));
        assertEquals("刘洋", text(latin, R.id.male_athlete));
        View standard = row(list, 1);
        assertEquals("2", text(standard, R.id.ranking));
        assertEquals("公开组标准舞", text(standard, R.id.setting));
    }

    @Test
    public void unitSeesItsAthletesPlacesAndNobodyLoggedInSeesNone() throws Exception {
        logIn("3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The unit's history shows the results link for status true.
        Competion teamHistory = new Gson().fromJson(HISTORY.replace("false", "true"), Competion.class);
        // Row 1 opens contest id 2 for unit user 3.
        AchievementsActivity results = openResults(home, new TeamCpHistoAdapter(home, teamHistory), 1);
        ListView list = results.achievementsDesListLv;
        awaitRows(list);
        // The unit's three pairs in the contest, best place first.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("刘洋", text(row(list, 0), R.id.male_athlete));
        assertEquals("李想", text(row(list, 1), R.id.male_athlete));
        assertEquals("王浩", text(row(list, 2), R.id.male_athlete));

        // With user_id removed, nobody is logged in when the same screen opens again.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_configure", Context.MODE_PRIVATE)
                .edit().remove("user_id").commit();
        Competion history = new Gson().fromJson(HISTORY, Competion.class);
        results = openResults(home, new PersonalCpHistoAdapter(home, history), 0);
        awaitAnswer();
        assertFalse(CommonUtils.progressDialog.isShowing());
        // With no user, the load ends with the dialog closed and the list's adapter still unset.
        assertNull(results.achievementsDesListLv.getAdapter());
    }
}
