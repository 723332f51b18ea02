/*
 * Plays a video opened from the video tab through VodActivity, always by first tapping a row of
 * the tab's second page (index 1) with tapInVideoTab and then building the activity from the
 * intent that tap started. The tests check the title, the related list, the counters and the share
 * intent. They check that a paid video stops after a minute for a visitor but not for a signed-in
 * member, while a free one keeps playing. They also check the sign-in prompt on the comment box.
 * All of them read expected values from the store of the class-wide server set up by
 * VideoTestBase.
 */
package com.velsavel.cdsf.play;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;
import com.velsavel.cdsf.view.MyVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playing a video on demand, opened from the video tab's contest list.
 */
@RunWith(RobolectricTestRunner.class)
public class VodPlayTest extends VideoTestBase {

    /** The contest tab lists its videos newest first: v0001 is the fourth, v0004 (paid) the fifth. */
    private static final int FREE = 3;
    /**
     * Both positions are passed to tapInVideoTab with tab 1; the paid test confirms it reached the
     * right row by checking the title it opens with.
     */
    private static final int PAID = 4;

    private static String text(VodActivity vod, int id) {
        return ((TextView) vod.findViewById(id)).getText().toString();
    }

    /**
     * Finds the player as the last child of videoContainer rather than by id, so each call returns
     * whatever view is last at that moment; an empty container makes getChildAt(-1) return null,
     * and the later isPlaying call then fails.
     */
    private static MyVideoView player(VodActivity vod) {
        RelativeLayout container = (RelativeLayout) vod.findViewById(R.id.videoContainer);
        return (MyVideoView) container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void aVideoPlaysWithItsTabsOtherVideosPausesAndLeaves() throws Exception {
        Intent open = tapInVideoTab(1, FREE);
        final Map<String, Object> video = server.getStore().find("videos", "video_unique", "v0001");
        // The expected view count is the store's value before the screen opens plus one, for
        // example "41" becomes "42"; the assertion after loading reads the same map again and
        // expects it to hold this string.
        final String viewed = String.valueOf(Long.parseLong((String) video.get("video_browse")) + 1);
        ActivityController<VodActivity> screen = Robolectric.buildActivity(VodActivity.class, open).setup();
        final VodActivity vod = screen.get();
        final MyVideoView player = player(vod);
        // Waits for playback first, so that the labels and list below are checked on a screen that
        // has loaded.
        await(() -> player.getPlay().isPlaying());
        assertEquals("成人组拉丁舞决赛", text(vod, R.id.video_play_name));
        assertEquals("2026中国体育舞蹈联赛（上海站）", text(vod, R.id.video_play_des));

        // Four of the tab's seven other videos, a "see more" row, then the two comments.
        final RecyclerView list = (RecyclerView) vod.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("2", text(vod, R.id.comment_number));
        assertEquals("12", text(vod, R.id.goods_tv));
        assertEquals(viewed, video.get("video_browse"));
        assertEquals("2027全国锦标赛宣传片", ((TextView) row(list, 0).findViewById(R.id.choose_tittle)).getText().toString());
        // Position 4 is the "see more" row that follows the four videos; tapping it adds two more
        // rows, so the count goes from 7 to 9.
        row(list, 4).findViewById(R.id.see_more).performClick();
        await(() -> list.getAdapter().getItemCount() == 9);
        // Coming back to the screen lists the other videos again from their first page.
        screen.pause().resume();
        await(() -> list.getAdapter().getItemCount() == 7);

        // Sharing starts a chooser whose EXTRA_INTENT holds the send intent; its text must end
        // with the share path followed by the video's unique id.
        vod.findViewById(R.id.share_url).performClick();
        await(() -> shadowOf(vod).peekNextStartedActivity() != null);
        Intent share = shadowOf(vod).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("video/share/video/v0001"));

        // Pausing the screen must stop playback; the player is looked up again after the pause.
        screen.pause();
        assertFalse(player(vod).getPlay().isPlaying());
        vod.findViewById(R.id.full_back).performClick();
        assertTrue(vod.isFinishing());
    }

    @Test
    public void aPaidVideoStopsForAVisitorAfterAMinuteButNotForAMemberAndAFreeOneGoesOn() throws Exception {
        final VodActivity free = Robolectric.buildActivity(VodActivity.class, tapInVideoTab(1, FREE)).setup().get();
        await(() -> player(free).getPlay().isPlaying());
        // The looper clock is moved 61 s, past the one-minute mark. The real 1.5 s sleep gives
        // work on other threads time to post back, and idle() then runs what was posted.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player(free).getPlay().isPlaying());
        assertNull(ShadowDialog.getLatestDialog());

        // The controller is kept so that this visitor screen can be torn down before the member
        // opens the same video.
        ActivityController<VodActivity> paidScreen = Robolectric.buildActivity(VodActivity.class, tapInVideoTab(1, PAID)).setup();
        final VodActivity paid = paidScreen.get();
        assertEquals("青年组拉丁舞决赛", text(paid, R.id.video_play_name));
        await(() -> player(paid).getPlay().isPlaying());
        // At 30 s the paid video is still inside its free minute, so it must still be playing.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player(paid).getPlay().isPlaying());

        // A further 31 s brings the total to 61 s (30 + 31), past the minute, so the visitor gets
        // the NiftyDialogBuilder prompt and the player stops.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof NiftyDialogBuilder);
        assertTrue(prompt.isShowing());
        assertFalse(player(paid).getPlay().isPlaying());
        paidScreen.pause().stop().destroy();

        // signIn stores user 2 with the member flag read from the server's users table, so the
        // same paid video must keep playing past 61 s.
        signIn();
        final VodActivity member = Robolectric.buildActivity(VodActivity.class, tapInVideoTab(1, PAID)).setup().get();
        await(() -> player(member).getPlay().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player(member).getPlay().isPlaying());
    }

    /** A tap on the middle of the comment box, as the window hands it on. */
    private static void tapCommentBox(VodActivity vod) {
        // The event enters at the decor view, so coordinates are in window space: the box's window
        // position plus half its size. For example, a box at (0, 1800) of 1080×120 is tapped at
        // (540, 1860).
        View box = vod.findViewById(R.id.comment_tv);
        int[] at = new int[2];
        box.getLocationInWindow(at);
        float x = at[0] + box.getWidth() / 2f;
        float y = at[1] + box.getHeight() / 2f;
        // A down at time 0 and an up at 10 ms on the same point, with no meta state, read as a
        // single tap.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        vod.getWindow().getDecorView().dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0);
        vod.getWindow().getDecorView().dispatchTouchEvent(up);
    }

    @Test
    public void touchingTheCommentBoxAsksAVisitorToSignInButNotAUser() throws Exception {
        Intent open = tapInVideoTab(1, FREE);
        VodActivity visitor = Robolectric.buildActivity(VodActivity.class, open).setup().get();
        tapCommentBox(visitor);
        // No wait is needed, because the prompt is expected to be shown by the time
        // dispatchTouchEvent returns.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof NiftyDialogBuilder);
        assertTrue(prompt.isShowing());
        prompt.dismiss();

        // Clearing the latest dialog makes the null check below refer only to the signed-in user's
        // screen.
        ShadowDialog.reset();
        signIn();
        // The same opening intent is reused, so both screens show the same free video.
        VodActivity user = Robolectric.buildActivity(VodActivity.class, open).setup().get();
        tapCommentBox(user);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
