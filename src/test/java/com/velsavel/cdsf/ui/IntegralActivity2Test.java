/*
 * Tests the tabbed points screen, a pager with one group per tab, where each tab holds a list of
 * categories. Tapping a category expands its row in place with that year's points for the chosen
 * dance type. open waits until both the pager adapter and tab 1's fragment view exist, because
 * both come after data loads. openCategory taps a row and waits until its progress bar is GONE.
 * chooseYear goes through the title bar's popup. The screen keeps the year and dance selection in
 * static fields, so every test leaves them to the @After reset.
 */
package com.velsavel.cdsf.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.IntegralFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.velsavel.cdsf.ui.IntegralTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Integral by tabs: one tab per group, the points categories in each, a category opening its list
 * for the dance type and the year chosen. The screen is tall enough to show every category.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class IntegralActivity2Test extends ScoresTestBase {

    /**
     * JUnit runs this after each test, even a failing one, so a year set by one test never leaks
     * into the next.
     */
    @After
    public void resetChoices() {
        // Both are static in the screen.
        IntegralActivity2.year = "2017";
        IntegralActivity2.selecterTag = 1;
    }

    private static IntegralActivity2 open() throws Exception {
        final IntegralActivity2 screen = Robolectric.buildActivity(IntegralActivity2.class).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment's view is null until the pager has created it, so both conditions
                // are needed.
                return screen.videoPager.getAdapter() != null && fragmentList(screen, 1) != null;
            }
        });
        return screen;
    }

    /** The category list of the group tab at index, once its view exists. */
    private static ListView fragmentList(IntegralActivity2 screen, int index) {
        IntegralFragment fragment = (IntegralFragment) ((android.support.v4.app.FragmentPagerAdapter)
                screen.videoPager.getAdapter()).getItem(index);
        // Returns null until the view exists, which is what open and the other waits poll on.
        return fragment.getView() == null ? null : (ListView) fragment.getView().findViewById(R.id.integral_data_ll);
    }

    /** Taps the category row and waits until its points have come. */
    private static View openCategory(final ListView categories, int position) throws Exception {
        final View row = row(categories, position);
        // The position doubles as the item id.
        categories.performItemClick(row, position, position);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row's progress bar going GONE marks the end of its load.
                return row.findViewById(R.id.progressBar2).getVisibility() == View.GONE;
            }
        });
        return row;
    }

    private static void chooseYear(IntegralActivity2 screen, String year) {
        screen.findViewById(R.id.base_right).performClick();
        ListView years = (ListView) screen.popupWindow.getContentView().findViewById(R.id.popu_list);
        ListAdapter adapter = years.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are compared to the year string. If no item matches, nothing is clicked and
            // the check on the title bar fails.
            if (year.equals(adapter.getItem(i))) {
                adapter.getView(i, null, years).performClick();
            }
        }
        assertEquals(year, screen.base_tv_right.getText().toString());
    }

    @Test
    public void categoryOfAGroupTabListsTheChosenYearsPoints() throws Exception {
        IntegralActivity2 screen = open();
        ViewPager pager = screen.videoPager;
        // Three group tabs, of which index 1 is the youth group.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("青年组", pager.getAdapter().getPageTitle(1).toString());
        assertEquals("标准舞", screen.tvBiaozhun.getText().toString());
        assertEquals("拉丁舞", screen.tvLading.getText().toString());
        // Latin must be chosen before the categories are opened.
        screen.tvLading.performClick();
        // false skips the page animation, so the switch takes effect at once.
        pager.setCurrentItem(1, false);

        ListView categories = fragmentList(screen, 1);
        assertEquals(6, categories.getAdapter().getCount());
        View whole = row(categories, 2);
        assertEquals("全年竞赛积分", text(whole, R.id.t1));
        // 2017 has no points: the screen says so and the row stays without a list.
        openCategory(categories, 2);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, whole.findViewById(R.id.integral_des_list_lv).getVisibility());
        // So does another category opened after it, with no list loaded before.
        ShadowToast.reset();
        categories.performItemClick(row(categories, 3), 3, 3);
        awaitToast("暂无数据");

        chooseYear(screen, "2026");
        // The list is fetched again after the year change, then row 2 reopens with 2026 points.
        whole = openCategory(fragmentList(screen, 1), 2);
        ListView points = (ListView) whole.findViewById(R.id.integral_des_list_lv);
        assertEquals(View.VISIBLE, points.getVisibility());
        assertEquals(3, points.getAdapter().getCount());
        View first = points.getAdapter().getView(0, null, points);
        assertEquals("刘洋", text(first, R.id.male_athlete));
        // Points are shown with one decimal.
        assertEquals("74.0", text(first, R.id.integral));
        assertEquals("3", text(first, R.id.stand));
        assertEquals("32.0", text(points.getAdapter().getView(2, null, points), R.id.integral));
    }

    @Test
    public void openingAnotherCategoryClosesTheOpenOne() throws Exception {
        IntegralActivity2 screen = open();
        // The year is set directly on the static field instead of through the popup, and the
        // @After reset puts it back.
        IntegralActivity2.year = "2026";
        screen.tvLading.performClick();
        ListView categories = fragmentList(screen, 1);
        View whole = openCategory(categories, 2);
        assertEquals(View.VISIBLE, whole.findViewById(R.id.item_data).getVisibility());

        // The club league: its own points only, in another order.
        View club = openCategory(categories, 3);
        // Opening row 3 collapses row 2.
        assertEquals(View.GONE, whole.findViewById(R.id.item_data).getVisibility());
        assertEquals(View.VISIBLE, club.findViewById(R.id.item_data).getVisibility());
        ListView points = (ListView) club.findViewById(R.id.integral_des_list_lv);
        assertEquals(3, points.getAdapter().getCount());
        View second = points.getAdapter().getView(1, null, points);
        assertEquals("孙鹏", text(second, R.id.male_athlete));
        assertEquals("20.0", text(second, R.id.integral));

        // Tapping the open one again closes it.
        openCategory(categories, 3);
        assertEquals(View.GONE, club.findViewById(R.id.item_data).getVisibility());
        assertTrue(points.getVisibility() == View.GONE);
    }

    @Test
    public void turningTheScreenLoadsTheTabsAgain() throws Exception {
        ActivityController<IntegralActivity2> controller = Robolectric.buildActivity(IntegralActivity2.class).setup();
        final IntegralActivity2 before = controller.get();
        await(() -> fragmentList(before, 1) != null);
        // recreate replaces the instance, so every later check must use the new one from
        // controller.get().
        controller.recreate();
        final IntegralActivity2 screen = controller.get();
        await(() -> screen.videoPager.getAdapter() != null && fragmentList(screen, 1) != null);
        // The recreated screen loads the same six categories again.
        assertEquals(6, fragmentList(screen, 1).getAdapter().getCount());
    }
}
