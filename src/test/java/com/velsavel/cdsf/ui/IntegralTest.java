/*
 * Walks from the contest tab's points entry through the group list, a group's Latin screen and the
 * series category list, where the year is picked. chooseYear and text are package-level static
 * helpers that the other points tests import. chooseYear opens the popup, clicks the matching
 * year's row, requires the popup to close and waits for the list's rows before checking the title
 * bar.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavel.cdsf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Integral: the contest tab's points entry, a group's dance, a points category and its list by
 * year.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest extends ScoresTestBase {

    /** Picks the year in the title bar's popup, once the first answer has come, and waits for that year's list. */
    static void chooseYear(final IntegralDesListActivity list, String year) throws Exception {
        list.findViewById(R.id.base_right).performClick();
        // The popup must show before its list can be read.
        assertTrue(list.popupWindow.isShowing());
        ListView years = (ListView) list.popupWindow.getContentView().findViewById(R.id.popu_list);
        ListAdapter adapter = years.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (year.equals(adapter.getItem(i))) {
                adapter.getView(i, null, years).performClick();
            }
        }
        // Picking a year must close the popup.
        assertTrue(!list.popupWindow.isShowing());
        // Waits for the new year's rows, since they come from the server after the pick.
        awaitRows(list.integralDesListLv);
        assertEquals(year, list.base_tv_right.getText().toString());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void contestTabLeadsToAGroupsPointsByYear() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.contest_integral).performClick();
        IntegralActivity groups = follow(home, IntegralActivity.class);
        final ListView groupList = (ListView) groups.findViewById(R.id.integral_grid);
        awaitRows(groupList);
        // Three groups and the footer.
        assertEquals(4, groupList.getAdapter().getCount());
        View youth = row(groupList, 1);
        assertEquals("青年组", text(youth, R.id.integral_name));

        // lading is the group's Latin side.
        youth.findViewById(R.id.lading).performClick();
        IntegralGroupActivity group = follow(groups, IntegralGroupActivity.class);
        assertEquals("青年组拉丁舞", group.base_title.getText().toString());

        group.findViewById(R.id.integral_public_contest).performClick();
        final IntegralDesListActivity points = follow(group, IntegralDesListActivity.class);
        assertEquals("CDSF系列公开赛积分", points.base_title.getText().toString());
        // The series category shows the final-points column, unlike a single category.
        assertEquals(View.VISIBLE, points.finalIntegral.getVisibility());
        // The screen opens on 2017, a year without points: it says so and lists nothing.
        awaitToast("暂无数据");
        // For a year without points no adapter is set at all.
        assertEquals(null, points.integralDesListLv.getAdapter());

        chooseYear(points, "2026");
        ListView list = points.integralDesListLv;
        assertEquals(3, list.getAdapter().getCount());
        // Stations, final and year points, best year first.
        View first = row(list, 0);
        assertEquals("1", text(first, R.id.ranking));
        assertEquals("刘洋", text(first, R.id.male_athlete));
        assertEquals("18.0", text(first, R.id.integral));
        assertEquals("32.0", text(first, R.id.final_integral));
        // Year points are station plus final points: 18.0 + 32.0 = 50.0.
        assertEquals("50.0", text(first, R.id.year_integral));
        assertEquals("2", text(first, R.id.stand));
        View last = row(list, 2);
        assertEquals("3", text(last, R.id.ranking));
        assertEquals("孙鹏", text(last, R.id.male_athlete));
        assertEquals("12.0", text(last, R.id.year_integral));
    }
}
