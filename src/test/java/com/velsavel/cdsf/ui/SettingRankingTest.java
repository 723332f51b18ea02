/*
 * Drives one path through the rankings feature: it logs in, builds home, opens the results screen
 * on a history parsed from a JSON fixture, taps the first row's event name and checks the ranking
 * screen that follows. It leans on ScoresTestBase helpers (awaitRows, row, follow) and on
 * AchievementsTest for login, fixture data and opening results, so changes there reach this test.
 */
package com.velsavel.cdsf.ui;

import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.PersonalCpHistoAdapter;
import com.velsavel.cdsf.bean.Competion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velsavel.cdsf.ui.IntegralTest.text;
import static org.junit.Assert.assertEquals;

/**
 * Rankings: an event of the athlete's results opens the places of everyone in that event.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingRankingTest extends ScoresTestBase {

    @Test
    public void eventOfTheResultsShowsItsRanking() throws Exception {
        AchievementsTest.logIn("5");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Competion history = new Gson().fromJson(AchievementsTest.HISTORY, Competion.class);
        // openResults receives an adapter built on the parsed fixture history, and awaitRows waits
        // for the list to fill before any row is read.
        AchievementsActivity results = AchievementsTest.openResults(home, new PersonalCpHistoAdapter(home, history), 1);
        awaitRows(results.achievementsDesListLv);
        View event = row(results.achievementsDesListLv, 0);
        assertEquals("青年组拉丁舞", text(event, R.id.setting));

        // The click goes to the event-name view itself, not the whole row; follow then builds the
        // ranking activity from the intent that click started.
        event.findViewById(R.id.setting).performClick();
        SettingRankingActivity ranking = follow(results, SettingRankingActivity.class);
        assertEquals("青年组拉丁舞", ranking.settingRankingName.getText().toString());
        ListView list = ranking.settingDesListLv;
        awaitRows(list);
        assertEquals(3, list.getAdapter().getCount());
        String[] pairs = {"刘洋", "孙鹏", "王浩"};
        String[] units = {"星光舞蹈俱乐部", "云端少儿舞蹈学校", "星光舞蹈俱乐部"};
        // Places count from one, so row i must show i + 1; the two arrays give the expected order,
        // and the first and third places share a unit.
        for (int i = 0; i < 3; i++) {
            View place = row(list, i);
            assertEquals(String.valueOf(i + 1), text(place, R.id.ranking));
            assertEquals(pairs[i], text(place, R.id.male_athlete));
            assertEquals(units[i], text(place, R.id.unit));
        }
    }
}
