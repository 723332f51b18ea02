/*
 * Opens the first live of the video tab's live list and waits for the player inside its container
 * to start playing. It then checks the title, viewer count and the mixed list of other lives and
 * comments. A like is shown on screen at once and reaches the stub store later, so the store is
 * polled for it. Choosing another live starts a new screen with that live's id and finishes this
 * one. Pausing the screen stops playback, and the controller is then stopped and destroyed.
 */
package com.velsavel.cdsf.play;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.view.MyLiveView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching a live, opened from the video tab's live list.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayTest extends VideoTestBase {

    /**
     * Reads a TextView's current text on the live screen by its id.
     */
    private static String text(LiveActivity live, int id) {
        return ((TextView) live.findViewById(id)).getText().toString();
    }

    @Test
    public void aLivePlaysWithTheOtherLivesTakesALikeAndLeaves() throws Exception {
        // tapInVideoTab(0, 0) gives the intent for the first row of the first tab. setup() takes
        // the activity through create, start and resume.
        ActivityController<LiveActivity> screen = Robolectric.buildActivity(LiveActivity.class, tapInVideoTab(0, 0)).setup();
        final LiveActivity live = screen.get();
        // The player view is added to videoContainer as its first child, so it is reached by
        // position and not by id.
        final MyLiveView player = (MyLiveView) ((RelativeLayout) live.findViewById(R.id.videoContainer)).getChildAt(0);
        await(() -> player.getPlay().isPlaying());
        assertEquals("2026全国青少年体育舞蹈公开赛", text(live, R.id.video_play_name));

        // The two other lives on air, then the two comments; opening counted one viewer.
        final RecyclerView list = (RecyclerView) live.findViewById(R.id.recyclerView);
        // The list count and the comment number arrive separately, so both are polled together
        // before any row is read.
        await(() -> list.getAdapter().getItemCount() == 4 && "2".equals(text(live, R.id.comment_number)));
        assertEquals("861", text(live, R.id.browse));
        // The other lives fill rows 0 and 1, ahead of the comments.
        assertEquals("2026体育舞蹈精英赛（广州）", ((TextView) row(list, 0).findViewById(R.id.choose_tittle)).getText().toString());
        assertEquals("2026城市体育舞蹈联谊赛", ((TextView) row(list, 1).findViewById(R.id.choose_tittle)).getText().toString());

        live.findViewById(R.id.vod_zan).performClick();
        // The like count is shown at once, before the store is updated. The store value becomes a
        // Long, which Long.valueOf matches through equals.
        assertEquals("17", text(live, R.id.goods_tv));
        await(() -> Long.valueOf(17).equals(server.getStore().find("lives", "videoId", "102").get("good")));

        // Another live replaces this one.
        row(list, 1).findViewById(R.id.rl_choose).performClick();
        Intent other = shadowOf(live).getNextStartedActivity();
        // The chosen live's id travels in the "data" bundle under "actionId".
        assertEquals("104", other.getBundleExtra("data").getString("actionId"));
        assertTrue(live.isFinishing());

        // Pausing must stop the player. Stop and destroy then take the screen through the rest of
        // its lifecycle.
        screen.pause();
        assertFalse(player.getPlay().isPlaying());
        screen.stop().destroy();
    }
}
