package com.velsavel.cdsf.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A ViewPager page transformer giving depth: the page moving left slides away as usual, while the
 * page beneath stays in place, fading and shrinking (to 75%) the further it is from the front.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // off screen
            page.setAlpha(0f);
        } else if (position <= 0) {
            // the page on the left or in front: the default slide
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // the page on the right: held in place under the front page while it fades and shrinks
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
