/*
 * Measures the RecyclerView as the sum of its items along the orientation and the largest item
 * across it. Each item is measured against the parent's own specs and recycled straight after;
 * padding is added once at the end. Vertically, items 50, 60 and 70 tall and 300, 320 and 310 wide
 * give a height of 180 and a width of 320, each plus padding.
 */
package com.velsavel.cdsf.mall.activity.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * LinearLayoutManager for a RecyclerView inside a scroll view: the RecyclerView is measured as
 * long as all of its items together, so every item shows and the outer view scrolls.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private final Rect decorInsets = new Rect();

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Measured by onMeasure below instead.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        int along = 0;
        int across = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            calculateItemDecorationsForChild(view, decorInsets);
            // The padding sits in these extras so getChildMeasureSpec takes it off the parent's
            // size. It is left out of the item sizes below.
            int horizontalExtra = getPaddingLeft() + getPaddingRight() + params.leftMargin + params.rightMargin
                    + decorInsets.left + decorInsets.right;
            int verticalExtra = getPaddingTop() + getPaddingBottom() + params.topMargin + params.bottomMargin
                    + decorInsets.top + decorInsets.bottom;
            // Inside a scroll view the height spec is usually UNSPECIFIED, so items are measured
            // at their own height.
            view.measure(ViewGroup.getChildMeasureSpec(widthSpec, horizontalExtra, params.width),
                    ViewGroup.getChildMeasureSpec(heightSpec, verticalExtra, params.height));
            // Each item's size counts its margins and decoration insets but not the padding, which
            // would otherwise be added once per item.
            int width = view.getMeasuredWidth() + params.leftMargin + params.rightMargin + decorInsets.left + decorInsets.right;
            int height = view.getMeasuredHeight() + params.topMargin + params.bottomMargin + decorInsets.top + decorInsets.bottom;
            recycler.recycleView(view);
            // along accumulates, while across keeps the largest value: height and width when
            // vertical, width and height when horizontal.
            along += vertical ? height : width;
            across = Math.max(across, vertical ? width : height);
        }
        int width = (vertical ? across : along) + getPaddingLeft() + getPaddingRight();
        int height = (vertical ? along : across) + getPaddingTop() + getPaddingBottom();
        // chooseSize lets an EXACTLY spec win and caps the result at an AT_MOST spec's size.
        setMeasuredDimension(chooseSize(widthSpec, width, getMinimumWidth()),
                chooseSize(heightSpec, height, getMinimumHeight()));
    }
}
