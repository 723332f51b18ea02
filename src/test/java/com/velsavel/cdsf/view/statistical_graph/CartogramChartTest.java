package com.velsavel.cdsf.view.statistical_graph;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.gson.Gson;
import com.velsavel.cdsf.bean.CartogramBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * What the statistics charts draw from the scores: scores to scale against the left axis, and for
 * a pair the places on the right axis with first place at the top.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartogramChartTest {

    private static final String ROWS = "{\"errorcode\": 0, \"beanString\": ["
            + "{\"compName\": \"分站一\", \"date\": \"2026-04-18\", \"score\": 28, \"ranking\": 1},"
            + "{\"compName\": \"分站二\", \"date\": \"2026-08-20\", \"score\": 14, \"ranking\": 3},"
            + "{\"compName\": \"总决赛\", \"date\": \"2026-11-08\", \"score\": 21, \"ranking\": 2}]}";

    private static Bitmap draw(View chart) {
        chart.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 900, 600);
        Bitmap bitmap = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        chart.draw(canvas);
        return bitmap;
    }

    private static CartogramBean bean() {
        return new Gson().fromJson(ROWS, CartogramBean.class);
    }

    @Test
    public void unitChartPutsEachScoreAtItsHeight() {
        MultiAxisChart02View chart = new MultiAxisChart02View(RuntimeEnvironment.getApplication(), bean(), "星光舞蹈俱乐部", "青年组拉丁舞");
        Bitmap bitmap = draw(chart);
        // The axis runs to 30, the round number above the best score.
        assertEquals(30f, chart.maxScore, 0f);
        for (int i = 0; i < 3; i++) {
            double score = chart.rows.get(i).getScore();
            assertEquals(CartogramChartView.SCORE_COLOR,
                    bitmap.getPixel(Math.round(chart.columnX(i)), Math.round(chart.scoreY(score))));
        }
    }

    @Test
    public void pairChartDrawsScoreBarsAndPlacesFromTheTop() {
        MultiAxisChart03View chart = new MultiAxisChart03View(RuntimeEnvironment.getApplication(), bean(), "青年组拉丁舞", "刘洋 - 陈静");
        Bitmap bitmap = draw(chart);
        // First place at the top of the plot, the worst (third) at the bottom.
        assertEquals(MultiAxisChart03View.RANKING_COLOR,
                bitmap.getPixel(Math.round(chart.columnX(0)), Math.round(chart.plot.top)));
        assertEquals(MultiAxisChart03View.RANKING_COLOR,
                bitmap.getPixel(Math.round(chart.columnX(1)), Math.round(chart.plot.bottom) - 1));
        // The bars stand from the axis up to the score; above the score there is none.
        float barX = chart.columnX(2) - chart.plot.width() / 3 / 8;
        assertEquals(CartogramChartView.SCORE_COLOR, bitmap.getPixel(Math.round(barX), Math.round(chart.scoreY(21)) + 3));
        assertEquals(CartogramChartView.SCORE_COLOR, bitmap.getPixel(Math.round(barX), Math.round(chart.plot.bottom) - 3));
        assertNotEquals(CartogramChartView.SCORE_COLOR, bitmap.getPixel(Math.round(barX), Math.round(chart.scoreY(21)) - 12));
    }
}
