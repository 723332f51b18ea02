package com.velsavel.cdsf.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Opens an activity as if the old screen split in two: startWithSplitAnimation takes a picture of
 * the current screen and starts the intent with no window transition; the new activity calls
 * prepareAnimation before and animate after its setContentView, which lays the two halves of that
 * picture over its own window and slides the top half up and the bottom half down, uncovering it.
 */
public class ActivitySplitAnimationUtil {
    private static Bitmap screenshot;
    private static ImageView topImage;
    private static ImageView bottomImage;
    private static int splitY;

    public static void startWithSplitAnimation(Activity activity, Intent intent) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            screenshot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(screenshot));
        } else {
            screenshot = null;
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Cuts the picture taken by startWithSplitAnimation into its top and bottom halves. Does
     * nothing when no picture was taken.
     */
    public static void prepareAnimation(Activity destination) {
        if (screenshot == null) {
            return;
        }
        int width = screenshot.getWidth();
        int height = screenshot.getHeight();
        splitY = height / 2;
        topImage = new ImageView(destination);
        topImage.setImageBitmap(Bitmap.createBitmap(screenshot, 0, 0, width, splitY));
        bottomImage = new ImageView(destination);
        bottomImage.setImageBitmap(Bitmap.createBitmap(screenshot, 0, splitY, width, height - splitY));
    }

    /**
     * Lays the halves over the destination's window and slides them apart over duration
     * milliseconds, then removes them.
     */
    public static void animate(Activity destination, int duration) {
        if (topImage == null || bottomImage == null) {
            return;
        }
        final ViewGroup decor = (ViewGroup) destination.getWindow().getDecorView();
        final ImageView top = topImage;
        final ImageView bottom = bottomImage;
        int bottomHeight = screenshot.getHeight() - splitY;

        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, splitY, Gravity.TOP);
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight, Gravity.TOP);
        bottomParams.topMargin = splitY;
        decor.addView(top, topParams);
        decor.addView(bottom, bottomParams);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(top, "translationY", 0f, -splitY),
                ObjectAnimator.ofFloat(bottom, "translationY", 0f, bottomHeight));
        set.setDuration(duration);
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                decor.removeView(top);
                decor.removeView(bottom);
            }
        });
        screenshot = null;
        topImage = null;
        bottomImage = null;
        set.start();
    }
}
