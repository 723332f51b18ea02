/*
 * Robolectric tests that open the home screen's video tab through openVideoTab and drive it with
 * the tabList, row and await helpers this class gets from VideoTestBase, then check which activity
 * a click on a row or on the search button starts. Started activities are read from the activity's
 * shadow: peekNextStartedActivity looks without taking, while getNextStartedActivity takes the
 * intent, so each check sees only the intent its own click produced.
 */
package com.velsavel.cdsf.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.play.LiveActivity;
import com.velsavel.cdsf.play.VideoTestBase;
import com.velsavel.cdsf.play.VodActivity;
import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.ui.VideoListMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video tab of the home screen: the server's tabs, each tab's list, opening from a list.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest extends VideoTestBase {

    @Test
    public void tabsComeFromTheServerAndTheLiveListOpensALive() throws Exception {
        HomeActivity home = openVideoTab();
        // The tab strip is reached as the tab layout's first child, and each of its children is
        // read as a TextView, one per tab, in the order the server sent them.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.video_tablayout)).getChildAt(0);
        assertEquals(3, strip.getChildCount());
        assertEquals("直播", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("赛事", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals("教学", ((TextView) strip.getChildAt(2)).getText().toString());

        final RecyclerView lives = tabList(home, 0);
        // The list fills after the tab opens, so the test waits for all five rows before reading
        // one; reading earlier could find no row at index 0.
        await(() -> lives.getAdapter().getItemCount() == 5);
        View first = row(lives, 0);
        assertEquals("2026全国青少年体育舞蹈公开赛",
                ((TextView) first.findViewById(R.id.video_play_name)).getText().toString());
        first.findViewById(R.id.video_img_id).performClick();
        // The start may come after the click returns, so the test polls with peek, which leaves
        // the intent in place for getNextStartedActivity below.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        // A live is opened by its actionId, carried inside the "data" bundle rather than as a
        // top-level extra.
        assertEquals("102", live.getBundleExtra("data").getString("actionId"));

        // An ended live plays its recording on demand.
        row(lives, 4).findViewById(R.id.video_img_id).performClick();
        // The live's intent was already taken above, so this wait can only end on the intent from
        // the fifth row.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent replay = shadowOf(home).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), replay.getComponent().getClassName());
        // The replay goes to the on-demand player keyed by vuid, not to the live screen keyed by
        // actionId.
        assertEquals("v0010", replay.getBundleExtra("data").getString("vuid"));
    }

    @Test
    public void aContestVideoOpensThePlayerAndABlankSearchIsRefused() throws Exception {
        HomeActivity home = openVideoTab();
        final RecyclerView videos = tabList(home, 1);
        await(() -> videos.getAdapter().getItemCount() == 8);
        row(videos, 0).findViewById(R.id.video_img_id).performClick();
        // This read has no await, so the test expects the contest click to start the player before
        // performClick returns.
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("v0007", play.getBundleExtra("data").getString("vuid"));
        // The key "tittleName" is used exactly as the screen spells it and carries the tab's
        // title.
        assertEquals("赛事", play.getStringExtra("tittleName"));

        EditText search = (EditText) home.findViewById(R.id.search_et);
        // Only spaces counts as blank, so the check has to trim the text, not just test it for
        // emptiness.
        search.setText("   ");
        home.findViewById(R.id.search_button).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // The refused search must start nothing; a started activity here would also shift which
        // intent the next check reads.
        assertNull(shadowOf(home).getNextStartedActivity());

        search.setText("决赛");
        home.findViewById(R.id.search_button).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoListMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("决赛", more.getStringExtra("content"));
    }
}
