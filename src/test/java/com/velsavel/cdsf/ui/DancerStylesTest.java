/*
 * Tests the dancer-style entry of the contest tab through the PeopleScreens helpers, which give
 * the home screen, open a screen from a view, follow started activities, poll and reach the shared
 * server. A user goes from the list of contests with pictures, through the right-button popup or a
 * list row, to one contest's picture grid and then to a full-screen picture pager. The second test
 * removes a contest's pictures from the store after the list has loaded, to check what the grid
 * shows when the server returns none.
 */
package com.velsavel.cdsf.ui;

import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dancer-style entry of the contest tab: contests with pictures, one contest's pictures and a
 * picture full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DancerStylesTest extends PeopleScreens {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void contestPicturesOpenFullScreen() throws Exception {
        HomeActivity home = home(null, null);
        final DancerStyleActivity styles = open(home, home.findViewById(R.id.contest_dancer), DancerStyleActivity.class);
        final ListView contests = (ListView) styles.findViewById(R.id.dance_style_list);
        // The contest list loads in the background; the test waits for its two contests before it
        // opens anything.
        await(() -> contests.getAdapter().getCount() == 2);

        // The right button opens a popup that lists the same contests by name; the test reads it
        // as Robolectric's latest popup window.
        styles.findViewById(R.id.base_tv_right).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView names = (ListView) popup.getContentView().findViewById(R.id.popu_list);
        assertEquals(2, names.getAdapter().getCount());
        // Tapping the first name opens that contest's pictures.
        final DancerStylePhosActivity pictures = open(styles, names.getAdapter().getView(0, null, names),
                DancerStylePhosActivity.class);
        final GridView grid = (GridView) pictures.findViewById(R.id.gridview_dancerphos);
        // The grid's adapter stays null until the pictures arrive, so waiting for it to be set
        // shows that the load has finished.
        await(() -> grid.getAdapter() != null);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("2026中国体育舞蹈联赛（上海站）", text(pictures, R.id.tv_dancerphos_stand1));
        assertEquals("2026-08-20", text(pictures, R.id.tv_dancerphos_time1));

        // Tapping the third picture (position 2) opens the pager at that index. The title counts
        // from 1 over the total, so it reads 3/4.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 0);
        DancerStylePhoInfoActivity picture = start(pictures, DancerStylePhoInfoActivity.class);
        assertEquals("3/4", text(picture, R.id.base_title));
        ViewPager pager = (ViewPager) picture.findViewById(R.id.container);
        assertEquals(2, pager.getCurrentItem());
        // Moving the pager to index 3 changes the title to 4/4, which shows the title follows page
        // changes.
        pager.setCurrentItem(3);
        assertEquals("4/4", text(picture, R.id.base_title));
    }

    @Test
    public void picturesRemovedMeanwhileShowNone() throws Exception {
        HomeActivity home = home(null, null);
        final DancerStyleActivity styles = open(home, home.findViewById(R.id.contest_dancer), DancerStyleActivity.class);
        final ListView contests = (ListView) styles.findViewById(R.id.dance_style_list);
        await(() -> contests.getAdapter().getCount() == 2);
        // Removes contest 3's pictures from the store after the list has loaded, so the list still
        // offers that contest but its picture request returns nothing.
        server.getStore().list("pictures").removeAll(server.getStore().findAll("pictures", "competitionId", "3"));

        DancerStylePhosActivity pictures = open(styles, contests.getAdapter().getView(1, null, contests),
                DancerStylePhosActivity.class);
        // No adapter is ever set when there are no pictures, so the test waits instead for the
        // shared progress dialog in CommonUtils to close.
        await(() -> !CommonUtils.progressDialog.isShowing());
        // With no pictures the grid keeps a null adapter and the contest title stays empty.
        assertEquals(null, ((GridView) pictures.findViewById(R.id.gridview_dancerphos)).getAdapter());
        assertEquals("", text(pictures, R.id.tv_dancerphos_stand1));
    }
}
