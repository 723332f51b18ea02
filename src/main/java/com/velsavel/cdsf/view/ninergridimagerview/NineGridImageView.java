package com.velsavel.cdsf.view.ninergridimagerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out its image children, at most nine, as a grid of square cells a third of its width
 * wide: four images as two by two, otherwise up to three per row. Children after the ninth are
 * not shown.
 */
public class NineGridImageView extends ViewGroup {

    private static final int MAX_IMAGES = 9;
    private final int gap;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = Math.round(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = shownCount();
        int columns = columns(count);
        int cell = cellSize(width, columns);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i < count) {
                child.measure(cellSpec, cellSpec);
            }
        }
        int rows = count == 0 ? 0 : (count + columns - 1) / columns;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = shownCount();
        int columns = columns(count);
        int cell = cellSize(r - l, columns);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i >= count) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    private int shownCount() {
        return Math.min(getChildCount(), MAX_IMAGES);
    }

    private static int columns(int count) {
        if (count == 4) {
            return 2;
        }
        return Math.max(1, Math.min(count, 3));
    }

    private int cellSize(int width, int columns) {
        int content = width - getPaddingLeft() - getPaddingRight();
        // Cells are a third of the width even when fewer than three share a row.
        int perRow = Math.max(columns, 3);
        return Math.max(0, (content - (perRow - 1) * gap) / perRow);
    }
}
