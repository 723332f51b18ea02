package com.velsavel.cdsf.view.statistical_graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.velsavel.cdsf.bean.CartogramBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the statistics charts share: a title, the plot area with the score axis on the left
 * (0 to a round number above the best score, five steps) and one column per contest along the
 * bottom, labelled with its date, in the order of the list under the chart. Subclasses draw
 * their series in the plot.
 */
abstract class CartogramChartView extends View {

    static final int SCORE_COLOR = 0xFF2D8CF0;
    static final int RANKING_COLOR = 0xFFFF8A3D;
    private static final int AXIS_COLOR = 0xFF999999;
    private static final int GRID_COLOR = 0xFFE5E5E5;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int STEPS = 5;

    protected final float density;
    protected final List<CartogramBean.BeanStringBean> rows;
    private final String title;
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF plot = new RectF();
    protected float maxScore;

    CartogramChartView(Context context, CartogramBean bean, String title) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        rows = bean.getBeanString() == null ? new ArrayList<CartogramBean.BeanStringBean>() : bean.getBeanString();
        this.title = title;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(11 * density);
        float best = 0;
        for (CartogramBean.BeanStringBean row : rows) {
            best = Math.max(best, (float) row.getScore());
        }
        // Rounded up to a multiple of 10 so the five steps are whole numbers where possible.
        maxScore = Math.max(10, (float) Math.ceil(best / 10) * 10);
    }

    /** Room right of the plot: the right axis of a two-axis chart needs more. */
    abstract float rightMargin();

    abstract void drawSeries(Canvas canvas);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(Math.round(260 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        plot.set(44 * density, 40 * density, getWidth() - rightMargin(), getHeight() - 36 * density);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        canvas.drawText(title, getWidth() / 2f, 22 * density, textPaint);
        textPaint.setTextSize(11 * density);

        if (rows.isEmpty()) {
            canvas.drawText("暂无数据", plot.centerX(), plot.centerY(), textPaint);
            return;
        }

        // Score axis with its grid lines.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= STEPS; i++) {
            float y = plot.bottom - plot.height() * i / STEPS;
            linePaint.setColor(i == 0 ? AXIS_COLOR : GRID_COLOR);
            canvas.drawLine(plot.left, y, plot.right, y, linePaint);
            canvas.drawText(format(maxScore * i / STEPS), plot.left - 6 * density, y + 4 * density, textPaint);
        }
        linePaint.setColor(AXIS_COLOR);
        canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, linePaint);

        // One column per contest, labelled with its date.
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < rows.size(); i++) {
            String date = rows.get(i).getDate();
            canvas.drawText(date == null ? "" : date, columnX(i), plot.bottom + 16 * density, textPaint);
        }

        drawSeries(canvas);
    }

    /** The middle of contest i's column. */
    float columnX(int i) {
        return plot.left + plot.width() * (i + 0.5f) / rows.size();
    }

    float scoreY(double score) {
        return (float) (plot.bottom - plot.height() * score / maxScore);
    }

    /** 85.0 as "85", 85.5 as "85.5". */
    static String format(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** A coloured square and its name, at the top right; index counts from the right. */
    void drawLegend(Canvas canvas, int index, int color, String name) {
        float size = 8 * density;
        textPaint.setTextAlign(Paint.Align.LEFT);
        float right = getWidth() - 8 * density - index * 56 * density;
        float x = right - 48 * density;
        float y = plot.top - 10 * density;
        fillPaint.setColor(color);
        canvas.drawRect(x, y - size, x + size, y, fillPaint);
        canvas.drawText(name, x + size + 4 * density, y, textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
}
