/*
 * Checks the two start paths of MainActivity under Robolectric. On a first start it shows a
 * three-page guide whose last page alone leads to home, and the flag in sp_configure ends up
 * false. Once isFirstUse is false, MainActivity hands off to SplashActivity at once. Each test
 * builds its own activity, and the second writes the preference itself rather than relying on the
 * first test.
 */
package com.velsavel.cdsf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as Android runs it: CDSFApplication, then MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsTheGuideAndItsLastPageOpensHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.guide_viewpager);
        assertEquals(3, pager.getAdapter().getCount());

        // Tapping before the last page does nothing.
        main.findViewById(R.id.rl_main).performClick();
        // getNextStartedActivity returns null when no activity was started since the last call; it
        // also consumes the intent it returns.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // Index 2 is the last of the three guide pages counted above.
        pager.setCurrentItem(2);
        main.findViewById(R.id.rl_main).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The default passed here is true, so the assertion only holds if the tap actually wrote
        // false.
        assertFalse(main.getSharedPreferences("sp_configure", Context.MODE_PRIVATE).getBoolean("isFirstUse", true));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ViewPager tabs = (ViewPager) home.findViewById(R.id.id_viewpager);
        // Home must have five tabs, and clicking rb_tow must move the pager to index 1.
        assertEquals(5, tabs.getAdapter().getCount());
        home.findViewById(R.id.rb_tow).performClick();
        assertEquals(1, tabs.getCurrentItem());
    }

    @Test
    public void laterStartGoesStraightToSplash() {
        // commit() writes synchronously, so the flag is already stored when MainActivity reads it
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_configure", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstUse", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
