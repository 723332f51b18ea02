/*
 * Builds an animation that plays a base animation from resources together with four horizontal
 * slides of random distance. Each slide lasts 1000 ms and starts at its own offset of 300, 1000,
 * 2000 or 3000 ms. Each moves the view from its place to between 2.0 and 3.0 of its own width
 * along X, with no Y movement. createAnimationSet joins them, and each slide gets a fresh value
 * from randomOffset.
 */
package com.velsavel.cdsf.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.velsavel.cdsf.R;

import java.text.NumberFormat;
import java.util.Locale;

public class RandomSlideAnimations {

    private static final String TAG = RandomSlideAnimations.class.getSimpleName();

    public static AnimationSet createAnimationSet(Context context) {
        // false lets each child keep its own interpolator instead of sharing the set's.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(AnimationUtils.loadAnimation(context, R.anim.live_im_goodmsg_base));
        animationSet.addAnimation(createSlideInAt300(context));
        animationSet.addAnimation(createSlideInAt1000(context));
        animationSet.addAnimation(createSlideInAt2000(context));
        animationSet.addAnimation(createSlideInAt3000(context));
        return animationSet;
    }

    public static Animation createSlideInAt300(Context context) {
        // RELATIVE_TO_SELF makes the X target a multiple of the view's width, so an offset of 2.5
        // moves it two and a half widths to the right.
        TranslateAnimation slideInTranslate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, randomOffset(), Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f);
        slideInTranslate.setDuration(1000);
        slideInTranslate.setStartOffset(300);
        return slideInTranslate;
    }

    public static Animation createSlideInAt1000(Context context) {
        TranslateAnimation slideInTranslate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, randomOffset(), Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f);
        slideInTranslate.setDuration(1000);
        slideInTranslate.setStartOffset(1000);
        return slideInTranslate;
    }

    public static Animation createSlideInAt2000(Context context) {
        TranslateAnimation slideInTranslate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, randomOffset(), Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f);
        slideInTranslate.setDuration(1000);
        slideInTranslate.setStartOffset(2000);
        return slideInTranslate;
    }

    public static Animation createSlideInAt3000(Context context) {
        TranslateAnimation slideInTranslate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, randomOffset(), Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f);
        slideInTranslate.setDuration(1000);
        slideInTranslate.setStartOffset(3000);
        return slideInTranslate;
    }

    // random value between 2.0 and 3.0, rounded to one decimal
    public static float randomOffset() {
        // Locale.US formats with a '.' decimal point, which Float.parseFloat needs; a locale using
        // ',' would make the parse fail.
        NumberFormat formatter = NumberFormat.getInstance(Locale.US);
        formatter.setMaximumFractionDigits(1);
        String normalizedOffset = formatter.format(Math.random());
        // Examples: Math.random() 0.46 formats as "0.5", giving 2.5, and 0.97 rounds to "1",
        // giving 3.0, so the top value can occur.
        float offset = Float.parseFloat(normalizedOffset) + 2;
        return offset;
    }
}
