package com.velsavel.cdsf.view.statistical_graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.velsavel.cdsf.bean.CartogramBean;

/**
 * A pair's statistics chart with two axes: the score in each contest as bars against the left
 * axis, and the ranking as a line against the right axis (first place at the top), under the
 * title "name group".
 */
public class MultiAxisChart03View extends CartogramChartView {

    private final int worstRanking;

    public MultiAxisChart03View(Context context, CartogramBean bean, String group, String name) {
        super(context, bean, (name == null ? "" : name) + (group == null ? "" : " " + group));
        int worst = 1;
        for (CartogramBean.BeanStringBean row : rows) {
            worst = Math.max(worst, row.getRanking());
        }
        worstRanking = worst;
    }

    @Override
    float rightMargin() {
        return 44 * density;
    }

    /** Place 1 at the top of the plot, the worst place shown at the bottom. */
    private float rankingY(int ranking) {
        if (worstRanking == 1) {
            return plot.top;
        }
        return plot.top + plot.height() * (ranking - 1) / (worstRanking - 1);
    }

    @Override
    void drawSeries(Canvas canvas) {
        drawLegend(canvas, 1, SCORE_COLOR, "成绩");
        drawLegend(canvas, 0, RANKING_COLOR, "名次");

        // Scores as bars, half a column wide.
        fillPaint.setColor(SCORE_COLOR);
        float halfBar = plot.width() / rows.size() / 4;
        for (int i = 0; i < rows.size(); i++) {
            double score = rows.get(i).getScore();
            float x = columnX(i);
            float top = scoreY(score);
            canvas.drawRect(x - halfBar, top, x + halfBar, plot.bottom, fillPaint);
            canvas.drawText(format(score), x, top - 4 * density, textPaint);
        }

        // Ranking axis on the right.
        linePaint.setColor(RANKING_COLOR);
        canvas.drawLine(plot.right, plot.top, plot.right, plot.bottom, linePaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        int step = Math.max(1, (worstRanking - 1) / 5);
        for (int ranking = 1; ranking <= worstRanking; ranking += step) {
            canvas.drawText("第" + ranking + "名", plot.right + 4 * density, rankingY(ranking) + 4 * density, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Rankings as a line with points.
        Path line = new Path();
        for (int i = 0; i < rows.size(); i++) {
            float x = columnX(i);
            float y = rankingY(rows.get(i).getRanking());
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        linePaint.setStrokeWidth(2 * density);
        canvas.drawPath(line, linePaint);
        linePaint.setStrokeWidth(density);
        fillPaint.setColor(RANKING_COLOR);
        for (int i = 0; i < rows.size(); i++) {
            canvas.drawCircle(columnX(i), rankingY(rows.get(i).getRanking()), 3 * density, fillPaint);
        }
    }
}
