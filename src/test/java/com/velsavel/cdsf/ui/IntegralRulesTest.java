/*
 * Checks the rules linking the points screens. A group row starts the group screen with its name
 * and an index, and a group entry starts the category list with number, zu, style and type extras.
 * A single category's list hides the final-points column. The indexes and numbers asserted here
 * and in the other points tests fit row × 2 + 1 for standard and row × 2 + 2 for Latin. Row 0
 * standard gives 1, row 1 Latin gives 4, and row 2 Latin gives 6.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.velsavel.cdsf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velsavel.cdsf.ui.IntegralTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the points screens rest on: which group number and dance each side of a group opens,
 * which category each entry asks for, and which points a category's list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralRulesTest extends ScoresTestBase {

    @Test
    public void groupSidesOpenOddStandardAndEvenLatinNumbersAndEntriesTheirCategory() throws Exception {
        IntegralActivity groups = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        ListView list = (ListView) groups.findViewById(R.id.integral_grid);
        awaitRows(list);
        // Row 0's standard side opens index 1.
        row(list, 0).findViewById(R.id.integral_grid_img1).performClick();
        Intent adultStandard = shadowOf(groups).getNextStartedActivity();
        assertEquals("成人组", adultStandard.getStringExtra("group"));
        assertEquals(1, adultStandard.getIntExtra("index", 0));
        // Row 2's Latin side leads to number 6.
        row(list, 2).findViewById(R.id.integral_grid_img2).performClick();
        IntegralGroupActivity juniorLatin = follow(groups, IntegralGroupActivity.class);
        assertEquals("少年组拉丁舞", juniorLatin.base_title.getText().toString());

        juniorLatin.findViewById(R.id.integral_wdsf).performClick();
        Intent wdsf = shadowOf(juniorLatin).getNextStartedActivity();
        assertEquals(6, wdsf.getIntExtra("number", 0));
        assertEquals("少年组拉丁舞", wdsf.getStringExtra("zu"));
        // The style string and the type int carry the same value, "1" and 1 here and "6" and 6
        // below.
        assertEquals("1", wdsf.getStringExtra("style"));
        assertEquals(1, wdsf.getIntExtra("type", 0));
        juniorLatin.findViewById(R.id.integral_cart_contest).performClick();
        Intent championship = shadowOf(juniorLatin).getNextStartedActivity();
        assertEquals("6", championship.getStringExtra("style"));
        assertEquals(6, championship.getIntExtra("type", 0));
    }

    @Test
    public void categoryListShowsItsOwnPointsWithoutTheSeriesColumns() throws Exception {
        Intent intent = new Intent().putExtra("number", 4).putExtra("zu", "青年组拉丁舞")
                .putExtra("name", "WDSF赛事积分（国内）").putExtra("style", "1").putExtra("type", 1);
        IntegralDesListActivity points = Robolectric.buildActivity(IntegralDesListActivity.class, intent).setup().get();
        // The final-points column is hidden from the start for a single category.
        assertEquals(View.GONE, points.finalIntegral.getVisibility());
        // The year the screen opens on has no points, so the toast comes before a year is chosen.
        awaitToast("暂无数据");
        IntegralTest.chooseYear(points, "2025");

        ListView list = points.integralDesListLv;
        assertEquals(2, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("刘洋", text(first, R.id.male_athlete));
        assertEquals("28.0", text(first, R.id.integral));
        assertEquals("1", text(first, R.id.stand));
        assertEquals(View.GONE, first.findViewById(R.id.final_integral).getVisibility());
        // The first six places share the top band.
        assertEquals(points.getResources().getColor(R.color.interal_des_list_ll),
                ((ColorDrawable) first.findViewById(R.id.integral_des_ll).getBackground()).getColor());
        // The second row's points follow the first's, 28.0 then 22.0.
        assertEquals("22.0", text(row(list, 1), R.id.integral));
    }
}
