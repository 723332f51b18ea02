/*
 * Reserves a gap after each item of a LinearLayoutManager list and paints a drawable into it.
 * getItemOffsets pushes the next item down (VERTICAL) or to the right (any other orientation) by
 * mDividerSize. onDraw then fills exactly that gap under or beside every attached child. Both
 * methods read the orientation and size fixed in the constructor, so the painted strip matches the
 * space reserved for it.
 */
package com.velsavel.cdsf.view.recycle_division;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider for a RecyclerView laid out by a LinearLayoutManager, drawn with the given drawable:
 * under each item of a VERTICAL list (as tall as the drawable), or right of each item of a
 * HORIZONTAL one (as wide as the drawable).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final Drawable mDivider;
    private final int mDividerSize;

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // Any orientation other than VERTICAL is treated as horizontal, so the thickness comes
        // from the drawable's intrinsic width instead of its height.
        mDividerSize = orientation == LinearLayoutManager.VERTICAL
                ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // There is no position check, so every item gets the gap, including the last; the list
            // ends with one divider's worth of space.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The divider starts below the child's bottom margin, where the reserved gap
                // begins. Across the list it spans the parent's width inside its left and right
                // padding.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDividerSize);
            } else {
                // This mirrors the vertical case: the divider starts right of the child's right
                // margin and runs the parent's height inside its top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(),
                        left + mDividerSize, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
