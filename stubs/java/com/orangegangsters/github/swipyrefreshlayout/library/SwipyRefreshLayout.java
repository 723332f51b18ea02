/*
 * Stand-in for SwipyRefreshLayout (com.orangegangsters.github.swipyrefreshlayout.library),
 * which no registry serves. A real ViewGroup holding one child (the list): dragging down while
 * the child is scrolled to its top, or up while it is scrolled to its end, pulls the child
 * away from that edge and shows a ring in the gap; letting go past the trigger distance starts
 * refreshing and calls OnRefreshListener.onRefresh(TOP or BOTTOM); shorter pulls spring back.
 * Both edges work until setDirection limits it to one; setEnabled(false) turns the gesture off.
 * setRefreshing(false) springs the child back; setRefreshing(true) shows the ring without
 * calling the listener.
 */
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

/**
 * Holds the pull as one offset and routes touches, drawing and the refresh through it.
 * onInterceptTouchEvent and onTouchEvent take a drag only once startDragIfPossible sees the finger
 * pass the touch slop towards an edge the child can no longer scroll to. Each move then sets the
 * offset to half the finger's travel past that point, kept between 0 and twice the trigger
 * distance on the pulled side. setOffset moves the child by that amount and redraws the ring in
 * the gap. On release, a pull of at least the trigger distance moves to the hold distance and
 * calls the listener; anything shorter animates back to 0. While refreshing, both touch methods
 * return false at once, so no new drag can start until setRefreshing(false).
 */
public class SwipyRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int RING_COLOR = 0xFF33B5E5;

    private final int touchSlop;
    private final float triggerDistance;
    private final float holdDistance;
    private final float ringRadius;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    private OnRefreshListener listener;
    /** null: both edges refresh. */
    private SwipyRefreshLayoutDirection direction;
    private boolean refreshing;

    private boolean dragging;
    private SwipyRefreshLayoutDirection dragDirection;
    private int activePointerId = -1;
    private float downY;
    private float offset;
    private ValueAnimator offsetAnimator;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * density;
        holdDistance = 48 * density;
        ringRadius = 12 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(RING_COLOR);
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        if (refreshing) {
            startRefreshing(direction == SwipyRefreshLayoutDirection.BOTTOM
                    ? SwipyRefreshLayoutDirection.BOTTOM : SwipyRefreshLayoutDirection.TOP, false);
        } else {
            this.refreshing = false;
            animateOffsetTo(0);
        }
    }

    private View target() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean allows(SwipyRefreshLayoutDirection edge) {
        return direction == null || direction == edge;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        View child = target();
        if (child != null) {
            child.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = target();
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    /** Starts a drag once the finger has moved past the touch slop towards an edge the child has reached. */
    private void startDragIfPossible(float dy) {
        View child = target();
        if (dy > touchSlop && allows(SwipyRefreshLayoutDirection.TOP) && !child.canScrollVertically(-1)) {
            dragDirection = SwipyRefreshLayoutDirection.TOP;
        } else if (dy < -touchSlop && allows(SwipyRefreshLayoutDirection.BOTTOM) && !child.canScrollVertically(1)) {
            dragDirection = SwipyRefreshLayoutDirection.BOTTOM;
        } else {
            return;
        }
        dragging = true;
        downY += dy > 0 ? touchSlop : -touchSlop;
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || target() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                if (!dragging) {
                    startDragIfPossible(ev.getY(index) - downY);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                activePointerId = -1;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || target() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                float dy = ev.getY(index) - downY;
                if (!dragging) {
                    startDragIfPossible(dy);
                    dy = ev.getY(index) - downY;
                }
                if (dragging) {
                    float pull = dy * DRAG_RATE;
                    float max = 2 * triggerDistance;
                    if (dragDirection == SwipyRefreshLayoutDirection.TOP) {
                        setOffset(Math.min(max, Math.max(0, pull)));
                    } else {
                        setOffset(Math.max(-max, Math.min(0, pull)));
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
                if (ev.getPointerId(ev.getActionIndex()) == activePointerId) {
                    finishDrag(false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                finishDrag(true);
                return false;
            case MotionEvent.ACTION_CANCEL:
                finishDrag(false);
                return false;
        }
        return true;
    }

    private void finishDrag(boolean released) {
        boolean wasDragging = dragging;
        dragging = false;
        activePointerId = -1;
        if (!wasDragging) {
            return;
        }
        if (released && Math.abs(offset) >= triggerDistance) {
            startRefreshing(dragDirection, true);
        } else {
            animateOffsetTo(0);
        }
    }

    private void startRefreshing(SwipyRefreshLayoutDirection edge, boolean notify) {
        refreshing = true;
        animateOffsetTo(edge == SwipyRefreshLayoutDirection.TOP ? holdDistance : -holdDistance);
        if (notify && listener != null) {
            listener.onRefresh(edge);
        }
    }

    private void setOffset(float value) {
        offset = value;
        View child = target();
        if (child != null) {
            child.setTranslationY(value);
        }
        invalidate();
    }

    private void animateOffsetTo(float to) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        offsetAnimator = ValueAnimator.ofFloat(offset, to);
        offsetAnimator.setDuration(200);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        offsetAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** Draws the ring in the gap the pulled child leaves: growing while pulled, turning while refreshing. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float gap = Math.abs(offset);
        if (gap < 1) {
            return;
        }
        float radius = Math.min(ringRadius, gap / 2 - ringPaint.getStrokeWidth());
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = offset > 0 ? getPaddingTop() + gap / 2 : getHeight() - getPaddingBottom() - gap / 2;
        ringBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float start;
        float sweep;
        if (refreshing) {
            start = (AnimationUtils.currentAnimationTimeMillis() % 1000) * 0.36f;
            sweep = 270;
            postInvalidateOnAnimation();
        } else {
            start = -90;
            sweep = 300 * Math.min(1f, gap / triggerDistance);
        }
        canvas.drawArc(ringBounds, start, sweep, false, ringPaint);
    }
}
