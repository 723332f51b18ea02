/*
 * Drives the two contest-video screens through Robolectric. The first test starts on the year
 * screen, picks a year from its popup and follows one contest row two ways: a tap in its grid
 * starts VodActivity, and its see-more link starts VideoListMoreActivity. That second activity is
 * built from the exact intent the year screen sent, so whatever extras it carries reach the list.
 * The second test builds VideoListMoreActivity directly from a search intent, once with a term
 * that matches and once with one that does not. Lists fill only after a reply arrives, so each
 * step waits on an adapter count or a toast before asserting.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.play.VideoTestBase;
import com.velsavel.cdsf.play.VodActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contest videos by year (VideoListActivity) and all videos of a contest or a search
 * (VideoListMoreActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest extends VideoTestBase {

    /**
     * Each step here feeds the next, from the chosen year to the rows, the grid and the see-more
     * list, so a failure early on leaves the later asserts unreached.
     */
    @Test
    public void aYearFromThePickerListsItsContestsAndSeeMoreListsAContest() throws Exception {
        final VideoListActivity years = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        final RecyclerView contests = (RecyclerView) years.findViewById(R.id.video_list);
        // The list is checked only once the hide/show image is GONE; until a year is chosen it
        // holds no contests.
        await(() -> years.findViewById(R.id.img_wdsf_hide_show).getVisibility() == View.GONE);
        assertEquals(0, contests.getAdapter().getItemCount());

        // The right-hand title button opens the year picker as a PopupWindow, which the
        // application shadow keeps as the latest popup so its list can be reached.
        years.findViewById(R.id.base_right).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView yearList = (ListView) picker.getContentView().findViewById(R.id.popu_list);
        assertEquals(2, yearList.getAdapter().getCount());
        assertEquals("2026", yearList.getAdapter().getItem(0));
        // getView builds the row for position 0 and performClick taps it; the chosen year then
        // shows in the title's right text and the list fills with two contests.
        yearList.getAdapter().getView(0, null, yearList).performClick();
        await(() -> contests.getAdapter().getItemCount() == 2);
        assertEquals("2026", ((TextView) years.findViewById(R.id.base_tv_right)).getText().toString());

        // The newest contest first: the 2027 championship's trailer alone, then four of the league's six.
        View league = row(contests, 1);
        assertEquals("2026中国体育舞蹈联赛（上海站）", ((TextView) league.findViewById(R.id.tv_content)).getText().toString());
        GridView grid = (GridView) league.findViewById(R.id.my_grid);
        // The league row's grid holds only four videos, so the row shows its see-more link; row 0,
        // with a single video, hides it.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, league.findViewById(R.id.see_more).getVisibility());
        assertEquals(View.GONE, row(contests, 0).findViewById(R.id.see_more).getVisibility());

        // performItemClick passes a null view, so the grid's listener must go by position;
        // position 1 is the grid's second video, and the started intent carries its vuid in the
        // "data" bundle.
        grid.performItemClick(null, 1, 1);
        Intent play = shadowOf(years).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("v0006", play.getBundleExtra("data").getString("vuid"));

        // See-more starts VideoListMoreActivity; building it from the captured intent lets it show
        // all six of this contest's videos under the same title as the row.
        league.findViewById(R.id.see_more).performClick();
        Intent more = shadowOf(years).getNextStartedActivity();
        assertEquals(VideoListMoreActivity.class.getName(), more.getComponent().getClassName());
        final VideoListMoreActivity list = Robolectric.buildActivity(VideoListMoreActivity.class, more).setup().get();
        final RecyclerView all = (RecyclerView) list.findViewById(R.id.recyclerView);
        await(() -> all.getAdapter().getItemCount() == 6);
        assertEquals("2026中国体育舞蹈联赛（上海站）", ((TextView) list.findViewById(R.id.tv_content)).getText().toString());
        // Position 5 is the last of the six rows; tapping it also starts playback, with that row's
        // own vuid in the "data" bundle.
        row(all, 5).performClick();
        Intent last = shadowOf(list).getNextStartedActivity();
        assertEquals("v0002", last.getBundleExtra("data").getString("vuid"));
    }

    @Test
    public void aSearchListsTheMatchingVideosAndNoMatchLeavesTheListEmpty() throws Exception {
        // The search is described only by extras: "vlaFrom" set to "55" and the search term under
        // "content".
        Intent search = new Intent().putExtra("vlaFrom", "55").putExtra("content", "标准舞");
        VideoListMoreActivity found = Robolectric.buildActivity(VideoListMoreActivity.class,
                search.setClassName("com.velsavel.cdsf", VideoListMoreActivity.class.getName())).setup().get();
        final RecyclerView list = (RecyclerView) found.findViewById(R.id.recyclerView);
        // Four videos match; the first row's name shows that the rows hold search results.
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("华尔兹入门：升降与摆荡",
                ((TextView) row(list, 0).findViewById(R.id.video_tv_name)).getText().toString());

        Intent nothing = new Intent().putExtra("vlaFrom", "55").putExtra("content", "街舞")
                .setClassName("com.velsavel.cdsf", VideoListMoreActivity.class.getName());
        VideoListMoreActivity empty = Robolectric.buildActivity(VideoListMoreActivity.class, nothing).setup().get();
        // The toast is awaited first because a zero count alone would also hold before any reply
        // came back.
        await(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
