/*
 * Measures a vertical grid's height itself: each item is measured at one column's width and
 * recycled straight after. Items are grouped in adapter order into rows of spanCount, and each
 * row's tallest item, plus padding, is summed. With spanCount 2 and item heights 100, 120, 90, 90,
 * 80, the rows are 120, 90 and 80, for 290 plus padding.
 */
package com.velsavel.cdsf.mall.activity.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * GridLayoutManager (vertical, spanCount columns) for a RecyclerView inside a scroll view: the
 * RecyclerView is measured as tall as all of its rows together (each row as tall as its tallest
 * item), so every item shows and the outer view scrolls.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    private final Rect decorInsets = new Rect();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Measured by onMeasure below instead.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        // Integer division drops any remainder: width 1080 with no padding and 3 spans gives
        // columns of 360.
        int columnWidth = (width - getPaddingLeft() - getPaddingRight()) / getSpanCount();
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Puts the insets of the RecyclerView's item decorations into decorInsets, so they
            // count as space around the item.
            calculateItemDecorationsForChild(view, decorInsets);
            int horizontalExtra = params.leftMargin + params.rightMargin + decorInsets.left + decorInsets.right;
            int verticalExtra = params.topMargin + params.bottomMargin + decorInsets.top + decorInsets.bottom;
            // The width is exact: the column minus margins and insets, never below 0. The height
            // comes from the item's own height param, not limited by the parent.
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, columnWidth - horizontalExtra), View.MeasureSpec.EXACTLY),
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            verticalExtra, params.height));
            rowHeight = Math.max(rowHeight, view.getMeasuredHeight() + verticalExtra);
            // Hands the view back to the recycler's pool for the real layout pass to reuse.
            recycler.recycleView(view);
            // A row ends at the last column or at the last item, so a part row still counts: 5
            // items in 2 spans gives 3 rows.
            if (i % getSpanCount() == getSpanCount() - 1 || i == state.getItemCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        height += getPaddingTop() + getPaddingBottom();
        // chooseSize lets an EXACTLY spec win and caps the height at an AT_MOST spec's size.
        setMeasuredDimension(chooseSize(widthSpec, width, getMinimumWidth()),
                chooseSize(heightSpec, height, getMinimumHeight()));
    }
}
