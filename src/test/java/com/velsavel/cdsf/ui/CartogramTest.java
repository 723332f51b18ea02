package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.view.statistical_graph.MultiAxisChart02View;
import com.velsavel.cdsf.view.statistical_graph.MultiAxisChart03View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velsavel.cdsf.ui.IntegralTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Cartograms: a row of a points list opens the chart of its unit (the unit column) or of its pair
 * (a name), drawn from their points at each contest.
 */
@RunWith(RobolectricTestRunner.class)
public class CartogramTest extends ScoresTestBase {

    /** The whole-year points of 青年组拉丁舞 in 2026, opened as IntegralGroupActivity opens it. */
    private IntegralDesListActivity yearPoints() throws Exception {
        Intent intent = new Intent().putExtra("number", 4).putExtra("zu", "青年组拉丁舞")
                .putExtra("name", "全年竞赛积分").putExtra("style", "3").putExtra("type", 3);
        IntegralDesListActivity points = Robolectric.buildActivity(IntegralDesListActivity.class, intent).setup().get();
        // It opens on 2017, which has no points.
        awaitToast("暂无数据");
        IntegralTest.chooseYear(points, "2026");
        return points;
    }

    @Test
    public void unitColumnOpensTheUnitsChart() throws Exception {
        IntegralDesListActivity points = yearPoints();
        View first = row(points.integralDesListLv, 0);
        assertEquals("星光舞蹈俱乐部", text(first, R.id.units));
        first.findViewById(R.id.units).performClick();
        CartogramActivity chart = follow(points, CartogramActivity.class);

        ListView contests = chart.cartogramList;
        awaitRows(contests);
        // Every contest of the unit in that group, oldest first, its pairs' points added up.
        assertEquals(6, contests.getAdapter().getCount());
        View oldest = row(contests, 0);
        assertEquals("2025 WDSF国际公开赛（广州）", text(oldest, R.id.cartogram_comp));
        assertEquals("28.0", text(oldest, R.id.cartogram_score));
        assertEquals(View.GONE, oldest.findViewById(R.id.cartogram_ranking).getVisibility());
        assertEquals("60.0", text(row(contests, 5), R.id.cartogram_score));
        assertEquals(1, chart.fl.getChildCount());
        assertTrue(chart.fl.getChildAt(0) instanceof MultiAxisChart02View);
    }

    @Test
    public void athleteNameOpensThePairsChart() throws Exception {
        IntegralDesListActivity points = yearPoints();
        View first = row(points.integralDesListLv, 0);
        assertEquals("陈静", text(first, R.id.female_athlete));
        first.findViewById(R.id.female_athlete).performClick();
        PersonalCartogramActivity chart = follow(points, PersonalCartogramActivity.class);

        ListView contests = chart.cartogramList;
        awaitRows(contests);
        // Every result of the pair in that group, with its place.
        assertEquals(6, contests.getAdapter().getCount());
        View finals = row(contests, 2);
        assertEquals("2025 CDSF公开赛总决赛", text(finals, R.id.cartogram_comp));
        assertEquals("26.0", text(finals, R.id.cartogram_score));
        assertEquals("第2名", text(finals, R.id.cartogram_ranking));
        assertEquals(1, chart.fl.getChildCount());
        assertTrue(chart.fl.getChildAt(0) instanceof MultiAxisChart03View);
    }
}
