/*
 * Each addHeart call builds an ImageView holding a HeartDrawable, places it at the bottom centre
 * and runs two animations in sequence: a quick scale-up, then a rise whose update listener moves
 * the view along a cubic curve and fades it. The curve's end and two control points come from the
 * shared Random, bounded by the layout's current size minus heartSize. An end listener removes the
 * view, so every call adds exactly one short-lived child, and several can be in flight at once.
 */
package com.velsavel.cdsf.view.heartView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Floating hearts for likes: each addHeart() puts a heart of a random colour at the bottom
 * centre, pops it up to full size and sends it up along a random curve to the top while it fades
 * out; it is removed when it gets there.
 */
public class PeriscopeLayout extends RelativeLayout {

    /**
     * One entry is drawn per heart via random.nextInt(COLORS.length), so adding an entry adds it
     * to the draw.
     */
    private static final int[] COLORS = {
            0xFFFF4D6D, 0xFFFF8A3D, 0xFFFFC93D, 0xFF4DC3FF, 0xFF7ED957, 0xFFB57BFF
    };
    /**
     * The scale-up plays first and the rise only after it, so each heart lives about 150 + 3000 =
     * 3150 ms.
     */
    private static final long POP_MS = 150;
    private static final long FLOAT_MS = 3000;

    private final Random random = new Random();
    /**
     * Thirty density-independent pixels in pixels: at density 2.0 this is 60.
     */
    private final int heartSize;

    public PeriscopeLayout(Context context) {
        this(context, null);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        heartSize = Math.round(30 * getResources().getDisplayMetrics().density);
    }

    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(new HeartDrawable(COLORS[random.nextInt(COLORS.length)]));
        addView(heart, new LayoutParams(heartSize, heartSize));

        // Centred across and resting on the bottom edge: with width 1080 and heartSize 60, x is
        // 510.
        final PointF start = new PointF((getWidth() - heartSize) / 2f, getHeight() - heartSize);
        // Math.max(1, ...) keeps the bound of nextInt positive when the layout is no wider than a
        // heart, since nextInt rejects a bound of zero or less.
        final PointF end = new PointF(random.nextInt(Math.max(1, getWidth() - heartSize)), 0);
        // The first control point lies in the lower half and the second in the upper, so the path
        // sways while it keeps climbing.
        final PointF control1 = randomPoint(2);
        final PointF control2 = randomPoint(1);
        heart.setX(start.x);
        heart.setY(start.y);

        ObjectAnimator popX = ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator popY = ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, 1f);
        AnimatorSet pop = new AnimatorSet();
        pop.playTogether(popX, popY);
        pop.setDuration(POP_MS);
        pop.setInterpolator(new LinearInterpolator());

        // Position and fade are both driven from this single 0-to-1 fraction, not by separate
        // animators.
        ValueAnimator rise = ValueAnimator.ofFloat(0f, 1f);
        rise.setDuration(FLOAT_MS);
        rise.setInterpolator(new AccelerateDecelerateInterpolator());
        rise.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                float u = 1 - t;
                // A cubic Bezier curve from the start through the two control points to the end.
                float x = u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x;
                // At t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125, so the midpoint leans
                // towards the two control points.
                float y = u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y;
                heart.setX(x);
                heart.setY(y);
                // Fully opaque at the bottom and invisible on arrival: at t = 0.25 the alpha is
                // 0.75.
                heart.setAlpha(u);
            }
        });

        AnimatorSet all = new AnimatorSet();
        // While the scale-up runs, the rise has not yet updated, so the heart stays at the start
        // point set above.
        all.playSequentially(pop, rise);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Without this every finished heart would stay in the layout as an invisible
                // child.
                removeView(heart);
            }
        });
        all.start();
    }

    /** A point in the lower (band 2) or upper (band 1) half of the layout, anywhere across. */
    private PointF randomPoint(int band) {
        float x = random.nextInt(Math.max(1, getWidth() - heartSize));
        // Math.max(1, ...) keeps nextInt's bound positive on a layout under two pixels tall.
        float halfHeight = Math.max(1, getHeight() / 2);
        // With height 1600, halfHeight is 800: band 2 gives y in 800..1599, band 1 gives 0..799.
        float y = (band - 1) * halfHeight + random.nextInt((int) halfHeight);
        return new PointF(x, y);
    }

    /** A heart in one colour, filling its bounds. */
    private static class HeartDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartDrawable(int color) {
            paint.setColor(color);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            float l = bounds.left;
            float t = bounds.top;
            float w = bounds.width();
            float h = bounds.height();
            path.reset();
            path.moveTo(l + w / 2, t + h * 0.92f);
            path.cubicTo(l + w * 0.05f, t + h * 0.58f, l, t + h * 0.12f, l + w * 0.28f, t + h * 0.08f);
            path.cubicTo(l + w * 0.42f, t + h * 0.06f, l + w / 2, t + h * 0.18f, l + w / 2, t + h * 0.26f);
            path.cubicTo(l + w / 2, t + h * 0.18f, l + w * 0.58f, t + h * 0.06f, l + w * 0.72f, t + h * 0.08f);
            path.cubicTo(l + w, t + h * 0.12f, l + w * 0.95f, t + h * 0.58f, l + w / 2, t + h * 0.92f);
            path.close();
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Fading in addHeart uses the view's alpha, so this paint alpha is separate from it.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners around the heart are left undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
