/*
 * Draws one unit's scores as a polyline through the columns the base chart lays out, then a dot
 * with the score written above it at each point. The base onDraw calls drawSeries only after the
 * axes and dates are drawn, and only when there is at least one row. The title joins the company
 * name and the group, treating either null as empty.
 */
package com.velsavel.cdsf.view.statistical_graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;

import com.velsavel.cdsf.bean.CartogramBean;

/**
 * A unit's statistics chart: its score in each contest as a line over the contests' dates, with
 * each score written above its point, under the title "unit group".
 */
public class MultiAxisChart02View extends CartogramChartView {

    public MultiAxisChart02View(Context context, CartogramBean bean, String companyName, String zu) {
        super(context, bean, title(companyName, zu));
    }

    private static String title(String companyName, String zu) {
        return (companyName == null ? "" : companyName) + (zu == null ? "" : " " + zu);
    }

    @Override
    float rightMargin() {
        // The right margin stays small because this chart has no second axis on the right.
        return 16 * density;
    }

    @Override
    void drawSeries(Canvas canvas) {
        drawLegend(canvas, 0, SCORE_COLOR, "成绩");
        Path line = new Path();
        for (int i = 0; i < rows.size(); i++) {
            float x = columnX(i);
            float y = scoreY(rows.get(i).getScore());
            // The first point starts the path and each later one joins it to the previous column.
            // A single row therefore gives a path with no visible segment, leaving only its dot.
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        linePaint.setColor(SCORE_COLOR);
        // The stroke is widened only for the line and then reset, because linePaint is shared with
        // the grid and axis drawing in the base class.
        linePaint.setStrokeWidth(2 * density);
        canvas.drawPath(line, linePaint);
        linePaint.setStrokeWidth(density);

        fillPaint.setColor(SCORE_COLOR);
        for (int i = 0; i < rows.size(); i++) {
            double score = rows.get(i).getScore();
            float x = columnX(i);
            float y = scoreY(score);
            canvas.drawCircle(x, y, 3 * density, fillPaint);
            // The score text sits 6 dp above its dot. It is centred because drawLegend leaves the
            // text paint centre-aligned.
            canvas.drawText(format(score), x, y - 6 * density, textPaint);
        }
    }
}
