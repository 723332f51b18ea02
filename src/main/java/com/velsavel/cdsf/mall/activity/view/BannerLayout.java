/*
 * Keeps one ImageView per URL in the pages list, which both the inner adapter and the dot row
 * follow; setViewUrls rebuilds the list and the dots in the same loop, so dot i matches page i. A
 * main-thread Handler reposts a single autoScroll Runnable to advance the pager. The attached flag
 * limits posting to while the view is in a window. The page listener repaints the dots on
 * selection, cancels the timer while a finger drags and restarts it once the pager is idle.
 */
package com.velsavel.cdsf.mall.activity.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture banner: shows the pictures at the given URLs one at a time, moving on by itself every
 * three seconds (back to the first after the last) and by swiping, with a dot per picture at the
 * bottom marking the one shown. A tap on a picture tells OnBannerItemClickListener its position
 * in the URL list.
 */
public class BannerLayout extends RelativeLayout {

    /**
     * Gap between automatic moves, and also the full wait after any restart, such as after a drag
     * or new URLs.
     */
    private static final long AUTO_SCROLL_MS = 3000;
    /**
     * ARGB colours: opaque white for the dot of the page shown, white at alpha 0x80 for the
     * others.
     */
    private static final int DOT_ON = 0xFFFFFFFF;
    private static final int DOT_OFF = 0x80FFFFFF;

    private final ViewPager pager;
    private final LinearLayout indicator;
    /**
     * The adapter hands out these exact instances. Index i is the picture of urls.get(i) and the
     * page at pager position i.
     */
    private final List<ImageView> pages = new ArrayList<>();
    /**
     * Bound to the main looper, so autoScroll calls setCurrentItem on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int dotSize;
    private OnBannerItemClickListener onBannerItemClickListener;
    /**
     * Checked by startAutoScroll, so nothing is posted while the view is outside a window.
     */
    private boolean attached;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            // With zero or one page nothing moves, but the timer keeps reposting. With three pages
            // on item 2, (2 + 1) % 3 = 0 slides back to the first.
            if (pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
            }
            // Reposting from inside run keeps the loop going; only removeCallbacks in start or
            // stop breaks it.
            handler.postDelayed(this, AUTO_SCROLL_MS);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Dot diameter of 6dp: at density 2.0 this is 12px, with 6px margins on each side of every
        // dot.
        dotSize = Math.round(6 * density);

        pager = new ViewPager(context);
        pager.setAdapter(new BannerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The banner holds still while a finger is on it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // SETTLING is ignored, so after a drag the timer stays off until the settle
                    // ends in IDLE.
                    stopAutoScroll();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startAutoScroll();
                }
            }
        });
        // Added before the indicator, so the dots draw on top of the pictures.
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.bottomMargin = Math.round(8 * density);
        addView(indicator, indicatorParams);
    }

    /** Shows these pictures, in this order, from the first; replaces the ones shown before. */
    public void setViewUrls(List<String> urls) {
        // Both are cleared together so the dot count stays equal to the page count.
        pages.clear();
        indicator.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(getContext()).load(urls.get(i)).into(image);
            // A final copy per picture, so each click listener reports its own index rather than
            // the loop's last value.
            final int position = i;
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(position);
                    }
                }
            });
            pages.add(image);

            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            dotParams.leftMargin = dotSize / 2;
            dotParams.rightMargin = dotSize / 2;
            indicator.addView(dot, dotParams);
        }
        // With getItemPosition returning POSITION_NONE, this makes the pager drop every old page
        // and ask for the new ones.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        // The dots are painted directly here rather than through a page-change callback.
        showDot(0);
        // Starts a fresh full 3 s wait for the new set.
        startAutoScroll();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        onBannerItemClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    private void startAutoScroll() {
        // Removing first means repeated starts never leave two posts of the Runnable queued.
        handler.removeCallbacks(autoScroll);
        if (attached) {
            handler.postDelayed(autoScroll, AUTO_SCROLL_MS);
        }
    }

    private void stopAutoScroll() {
        handler.removeCallbacks(autoScroll);
    }

    private void showDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // A new oval drawable per dot on each call. A position with no dot, or an empty row,
            // leaves every dot off or paints nothing.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? DOT_ON : DOT_OFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored ImageView itself goes into the pager; destroyItem takes it out, and it is
            // added again when its page returns.
            ImageView image = pages.get(position);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // New URLs bring new pictures: every old page is dropped.
            return POSITION_NONE;
        }
    }

    /** Told the position, in the list given to setViewUrls, of the picture tapped. */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
