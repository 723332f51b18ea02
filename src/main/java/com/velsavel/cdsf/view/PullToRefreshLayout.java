package com.velsavel.cdsf.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.view.pullableview.Pullable;

/**
 * Holds one Pullable content view (from the layout) between a refresh header and a load-more
 * footer. Dragging down while the content is at its top pulls the header out; letting go past
 * the header's height starts refreshing and calls OnRefreshListener.onRefresh. Dragging up while
 * the last row shows pulls the footer out in the same way and calls onLoadMore. The caller ends
 * either with refreshFinish or loadmoreFinish, passing 0 for success or another code for
 * failure; the result shows for a second before the header or footer slides back.
 */
public class PullToRefreshLayout extends ViewGroup {

    /** Result code of refreshFinish and loadmoreFinish for success; any other code is a failure. */
    private static final int SUCCEED = 0;

    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /** A drag moves the header or footer by half the finger's way. */
    private static final float RESISTANCE = 2f;
    private static final long RESULT_SHOW_MS = 1000;
    private static final long SLIDE_MS = 200;

    private int state = INIT;
    private OnRefreshListener mListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;

    private View headView;
    private View loadMoreView;
    private View pullableView;
    private TextView refreshStateText;
    private TextView refreshTimeText;
    private ProgressBar refreshingView;
    private TextView loadStateText;
    private ProgressBar loadingView;

    /** How far the content is moved: above 0 the header shows, below 0 the footer. */
    private float offset;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean pullingDown;
    private ValueAnimator slide;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pullableView = getChildAt(0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        headView = inflater.inflate(R.layout.view_pull_refresh_head, this, false);
        loadMoreView = inflater.inflate(R.layout.view_pull_load_more, this, false);
        addView(headView, 0);
        addView(loadMoreView);
        refreshStateText = (TextView) headView.findViewById(R.id.view_pull_head_state);
        refreshTimeText = (TextView) headView.findViewById(R.id.view_pull_head_time);
        refreshingView = (ProgressBar) headView.findViewById(R.id.view_pull_head_progress);
        loadStateText = (TextView) loadMoreView.findViewById(R.id.view_pull_foot_state);
        loadingView = (ProgressBar) loadMoreView.findViewById(R.id.view_pull_foot_progress);
        showState(INIT);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Turns the two pulls on or off: canRefresh for pulling the header down, canLoadMore for
     * pulling the footer up.
     */
    public void myPull(boolean canRefresh, boolean canLoadMore) {
        this.canRefresh = canRefresh;
        this.canLoadMore = canLoadMore;
    }

    /** Shows "上次更新" with the given time under the header's state text. */
    public void setRefreshTime(String time) {
        refreshTimeText.setText("上次更新: " + time);
        refreshTimeText.setVisibility(View.VISIBLE);
    }

    /** Ends a refresh: shows the result (0 succeeded, else failed), then slides the header back. */
    public void refreshFinish(int refreshResult) {
        refreshingView.setVisibility(View.GONE);
        refreshStateText.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        finish();
    }

    /** Ends a load-more: shows the result (0 succeeded, else failed), then slides the footer back. */
    public void loadmoreFinish(int loadResult) {
        loadingView.setVisibility(View.GONE);
        loadStateText.setText(loadResult == SUCCEED ? "加载成功" : "加载失败");
        finish();
    }

    private void finish() {
        state = DONE;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == DONE) {
                    slideTo(0);
                }
            }
        }, RESULT_SHOW_MS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int freeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headView.measure(exactWidth, freeHeight);
        loadMoreView.measure(exactWidth, freeHeight);
        pullableView.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // The header waits just above the top and the footer just below the bottom; a pull moves
        // all three by the offset.
        headView.layout(0, -headView.getMeasuredHeight(), width, 0);
        pullableView.layout(0, 0, width, height);
        loadMoreView.layout(0, height, width, height + loadMoreView.getMeasuredHeight());
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev.getY());
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the content takes no touches (for example an empty grid).
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev.getY());
                    return true;
                }
                drag(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfPulled(float y) {
        float dy = y - downY;
        boolean down = dy > touchSlop;
        boolean up = dy < -touchSlop;
        if (!down && !up) {
            return;
        }
        if (offset != 0) {
            // The header or footer is out (refreshing, loading or sliding back): the drag moves it.
            dragging = true;
            pullingDown = offset > 0;
        } else if (down && canRefresh && state == INIT && ((Pullable) pullableView).canPullDown()) {
            dragging = true;
            pullingDown = true;
        } else if (up && canLoadMore && state == INIT && ((Pullable) pullableView).canPullUp()) {
            dragging = true;
            pullingDown = false;
        }
        if (dragging) {
            lastY = y;
            if (slide != null) {
                slide.cancel();
            }
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void drag(float y) {
        offset += (y - lastY) / RESISTANCE;
        lastY = y;
        if (pullingDown) {
            offset = Math.max(0, Math.min(offset, getHeight()));
            if (state == INIT || state == RELEASE_TO_REFRESH) {
                showState(offset >= headView.getMeasuredHeight() ? RELEASE_TO_REFRESH : INIT);
            }
        } else {
            offset = Math.min(0, Math.max(offset, -getHeight()));
            if (state == INIT || state == RELEASE_TO_LOAD) {
                showState(-offset >= loadMoreView.getMeasuredHeight() ? RELEASE_TO_LOAD : INIT);
            }
        }
        applyOffset();
    }

    private void release() {
        if (state == RELEASE_TO_REFRESH) {
            showState(REFRESHING);
            slideTo(headView.getMeasuredHeight());
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        } else if (state == RELEASE_TO_LOAD) {
            showState(LOADING);
            slideTo(-loadMoreView.getMeasuredHeight());
            if (mListener != null) {
                mListener.onLoadMore(this);
            }
        } else if (state == REFRESHING) {
            slideTo(headView.getMeasuredHeight());
        } else if (state == LOADING) {
            slideTo(-loadMoreView.getMeasuredHeight());
        } else {
            slideTo(0);
        }
    }

    private void slideTo(float target) {
        if (slide != null) {
            slide.cancel();
        }
        slide = ValueAnimator.ofFloat(offset, target);
        slide.setDuration(SLIDE_MS);
        slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        if (target == 0) {
            slide.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled && (state == DONE || state == RELEASE_TO_REFRESH || state == RELEASE_TO_LOAD)) {
                        showState(INIT);
                    }
                }
            });
        }
        slide.start();
    }

    private void applyOffset() {
        if (headView == null) {
            return;
        }
        headView.setTranslationY(offset);
        pullableView.setTranslationY(offset);
        loadMoreView.setTranslationY(offset);
    }

    private void showState(int newState) {
        state = newState;
        switch (newState) {
            case INIT:
                refreshStateText.setText("下拉刷新");
                refreshingView.setVisibility(View.GONE);
                loadStateText.setText("上拉加载更多");
                loadingView.setVisibility(View.GONE);
                break;
            case RELEASE_TO_REFRESH:
                refreshStateText.setText("释放立即刷新");
                break;
            case REFRESHING:
                refreshStateText.setText("正在刷新...");
                refreshingView.setVisibility(View.VISIBLE);
                break;
            case RELEASE_TO_LOAD:
                loadStateText.setText("释放立即加载");
                break;
            case LOADING:
                loadStateText.setText("正在加载...");
                loadingView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Told when the user lets go of a pull past the header (onRefresh) or the footer
     * (onLoadMore). Each must be answered with refreshFinish or loadmoreFinish.
     */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
