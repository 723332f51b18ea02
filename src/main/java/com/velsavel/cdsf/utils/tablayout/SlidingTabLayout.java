/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout and keeps it in step
 * with the ViewPager through a single page-change listener. That listener stores the current page
 * and its scroll fraction. onDraw reads them to place the underline, and scrollToTab uses them to
 * center the strip; onPageSelected recolors the titles. Tabs are built from the adapter when
 * setViewPager is called, so the pager needs its adapter first. setTabWidth may come before or
 * after.
 */
package com.velsavel.cdsf.utils.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontally scrolling strip of tabs bound to a ViewPager: one tab per page, titled by the
 * adapter's page title. Tapping a tab shows its page; paging moves an underline beneath the tabs
 * and scrolls the strip to keep the current tab in view.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * SELECTED_COLOR is also the underline's color, set on indicatorPaint in the constructor.
     */
    private static final int SELECTED_COLOR = 0xFFE5004F;
    private static final int NORMAL_COLOR = 0xFF333333;

    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int tabPadding;
    private ViewPager viewPager;
    private int tabWidthPx;
    /**
     * currentPosition is the tab the underline starts from, and currentOffset (0 up to 1) is how
     * far it has moved toward the next tab.
     */
    private int currentPosition;
    private float currentOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // onPageScrolled reports the left one of the two visible pages, so the offset always
            // points toward position + 1.
            currentPosition = position;
            currentOffset = positionOffset;
            scrollToTab(position, positionOffset);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateTextColors(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once scrolling settles, this snaps to the pager's item with no fraction left over,
            // so the underline rests exactly on one tab.
            if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
                currentPosition = viewPager.getCurrentItem();
                currentOffset = 0f;
                scrollToTab(currentPosition, 0f);
                invalidate();
            }
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // A HorizontalScrollView skips onDraw by default, and the underline is drawn there;
        // setFillViewport lets a short row of tabs fill the width.
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The int cast truncates: 2 dp at density 1.5 gives 3 px.
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Gives every tab this width in dp; without it a tab is as wide as its title.
     */
    public void setTabWidth(int widthDp) {
        // Existing tabs get the new width here, and tabs built later get it from tabLayoutParams;
        // 0 or less falls back to each title's own width.
        tabWidthPx = dp(widthDp);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    /**
     * Binds the strip to the pager and builds the tabs from its adapter's current pages. Calling
     * it again (e.g. after the pages changed) rebuilds the tabs.
     */
    public void setViewPager(ViewPager pager) {
        // This stops the old pager from driving this strip.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        tabStrip.removeAllViews();
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gets no tabs, but it stays bound.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reads the field when the tab is tapped, so it uses whichever pager is
                    // bound then.
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, tabLayoutParams());
        }
        // No scroll callback may arrive for the starting page, so the state and colors are set
        // directly.
        currentPosition = pager.getCurrentItem();
        currentOffset = 0f;
        updateTextColors(currentPosition);
        invalidate();
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        if (tabWidthPx > 0) {
            return new LinearLayout.LayoutParams(tabWidthPx, LayoutParams.MATCH_PARENT);
        }
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTextColors(int selected) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    /**
     * Scrolls so that the tab at position, moved on by offset towards the next, sits in the
     * middle of the strip where possible.
     */
    private void scrollToTab(int position, float offset) {
        // If the pager reports a page with no tab (tabs not rebuilt yet), nothing scrolls.
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float width = tab.getWidth();
        View next = tabStrip.getChildAt(position + 1);
        if (next != null && offset > 0f) {
            // Example: tab at left 200, next at left 300, offset 0.25 gives left 225.
            left += (next.getLeft() - tab.getLeft()) * offset;
            width += (next.getWidth() - tab.getWidth()) * offset;
        }
        // This puts the tab's center at the strip's center. For left 400, width 100 and a strip
        // 360 wide, it scrolls to 400 + 50 − 180 = 270.
        scrollTo((int) (left + width / 2 - getWidth() / 2f), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabStrip.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabStrip.getChildAt(currentPosition + 1);
        // The underline's edges are interpolated as in scrollToTab, so it stretches when
        // neighboring tabs differ in width.
        if (next != null && currentOffset > 0f) {
            left += (next.getLeft() - tab.getLeft()) * currentOffset;
            right += (next.getRight() - tab.getRight()) * currentOffset;
        }
        int height = getHeight();
        // The underline occupies the bottom indicatorHeight pixels of the view.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
