package com.velsavel.cdsf.mall.activity.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * A pager like ViewPager that creates only the page shown. ViewPager always keeps the pages on
 * both sides ready, so their fragments load data before they are looked at; this one asks the
 * adapter for a page (instantiateItem) only when it is chosen, by setCurrentItem or by swiping
 * past half a page or flinging, and lets go of the page left (destroyItem) once the new one has
 * slid in. While a swipe is under way the side it uncovers is empty. The adapter is a
 * PagerAdapter such as a FragmentPagerAdapter; the pager needs a view id for fragments.
 */
public class NoPreloadViewPager extends ViewGroup {

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;
    private static final int SETTLE_MS = 300;

    private PagerAdapter mAdapter;
    private int mCurItem;
    private Object mCurObject;
    /** The page being slid away from, let go of when the slide ends. */
    private Object mOldObject;
    private int mOldItem;
    private OnPageChangeListener mOnPageChangeListener;
    private int mScrollState = SCROLL_STATE_IDLE;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public NoPreloadViewPager(Context context) {
        this(context, null);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /** Shows the adapter's first page, letting go of the pages of an adapter given before. */
    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mScroller.abortAnimation();
            mAdapter.startUpdate(this);
            destroyOldPage();
            if (mCurObject != null) {
                mAdapter.destroyItem(this, mCurItem, mCurObject);
                mCurObject = null;
            }
            mAdapter.finishUpdate(this);
        }
        mAdapter = adapter;
        mCurItem = 0;
        scrollTo(0, 0);
        if (mAdapter != null && mAdapter.getCount() > 0) {
            populate();
        }
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /** Shows page item, sliding to it once the pager has been laid out. */
    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, getWidth() > 0);
    }

    private void setCurrentItemInternal(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        if (item != mCurItem || mCurObject == null) {
            boolean changed = item != mCurItem;
            mAdapter.startUpdate(this);
            destroyOldPage();
            if (changed && mCurObject != null) {
                mOldObject = mCurObject;
                mOldItem = mCurItem;
            }
            mAdapter.finishUpdate(this);
            mCurItem = item;
            populate();
            if (changed && mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageSelected(item);
            }
        }
        int targetX = item * getWidth();
        if (smoothScroll && getScrollX() != targetX) {
            mScroller.startScroll(getScrollX(), 0, targetX - getScrollX(), 0, SETTLE_MS);
            setScrollState(SCROLL_STATE_SETTLING);
            postInvalidateOnAnimation();
        } else {
            mScroller.abortAnimation();
            scrollTo(targetX, 0);
            pageScrolled();
            completeScroll();
        }
    }

    /** Asks the adapter for the current page and makes it the primary one. */
    private void populate() {
        mAdapter.startUpdate(this);
        mCurObject = mAdapter.instantiateItem(this, mCurItem);
        mAdapter.setPrimaryItem(this, mCurItem, mCurObject);
        mAdapter.finishUpdate(this);
        requestLayout();
    }

    /** Within startUpdate and finishUpdate: lets go of the page slid away from. */
    private void destroyOldPage() {
        if (mOldObject != null) {
            mAdapter.destroyItem(this, mOldItem, mOldObject);
            mOldObject = null;
        }
    }

    private void completeScroll() {
        if (mOldObject != null) {
            mAdapter.startUpdate(this);
            destroyOldPage();
            mAdapter.finishUpdate(this);
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            pageScrolled();
            if (mScroller.isFinished()) {
                completeScroll();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void pageScrolled() {
        int width = getWidth();
        if (mOnPageChangeListener == null || width == 0) {
            return;
        }
        int scrollX = getScrollX();
        int position = scrollX / width;
        int offsetPixels = scrollX - position * width;
        mOnPageChangeListener.onPageScrolled(position, (float) offsetPixels / width, offsetPixels);
    }

    private void setScrollState(int state) {
        if (mScrollState == state) {
            return;
        }
        mScrollState = state;
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Page n sits n widths to the right; the pager scrolls to the current one.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = mCurItem;
            if (mOldObject != null && mAdapter.isViewFromObject(child, mOldObject)) {
                position = mOldItem;
            }
            child.layout(position * width, 0, position * width + width, height);
        }
        if (changed && mScroller.isFinished()) {
            scrollTo(mCurItem * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = !mScroller.isFinished();
                if (mDragging) {
                    // A finger on a sliding page catches it.
                    mScroller.abortAnimation();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfSwiped(ev);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfSwiped(ev);
                }
                if (mDragging) {
                    float x = ev.getX();
                    int maxScrollX = (mAdapter.getCount() - 1) * getWidth();
                    float scrollX = Math.max(0, Math.min(getScrollX() + mLastX - x, maxScrollX));
                    mLastX = x;
                    scrollTo((int) scrollX, 0);
                    pageScrolled();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    float pageOffset = (getScrollX() - mCurItem * getWidth()) / (float) getWidth();
                    int target = mCurItem;
                    if (Math.abs(velocity) > mMinimumVelocity && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                        // A fling to the left shows the next page, to the right the previous one.
                        target = velocity < 0 ? mCurItem + 1 : mCurItem - 1;
                    } else if (pageOffset > 0.5f) {
                        target = mCurItem + 1;
                    } else if (pageOffset < -0.5f) {
                        target = mCurItem - 1;
                    }
                    endDrag();
                    setCurrentItemInternal(target, true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    endDrag();
                    setCurrentItemInternal(mCurItem, true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startDragIfSwiped(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        if (dx > mTouchSlop && dx > dy) {
            mDragging = true;
            mLastX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    private void endDrag() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /** Told of swipes and slides (onPageScrolled), of the page chosen and of the scroll state. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
