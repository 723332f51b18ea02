/*
 * Tests comments, replies and likes on the video and live screens. Each test signs in and builds
 * the screen from a video-tab tap, then waits for its list to load. It acts through the comment
 * box or row buttons and checks both the screen and the stub store's "videoComments", "videos" and
 * "lives" records. The reply test registers an adapter observer after loading, so only redraws
 * caused by the reply are recorded. That shows the reply refreshes just the one comment's row.
 */
package com.velsavel.cdsf.play;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavel.cdsf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Comments, replies and likes on the play screens, by a signed-in user (lina, id 2).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCommentTest extends VideoTestBase {

    /** v0001 in the contest tab; its two comments follow four related videos and a "see more" row. */
    private static final int VIDEO = 3;
    /**
     * Rows 0–4 are the four related videos and the "see more" row, so the first comment sits at
     * position 5.
     */
    private static final int FIRST_VOD_COMMENT = 5;

    /**
     * Reads a TextView's text by id under any view, a row or the decor view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Types into the comment box, which then has the focus, and taps send. */
    private static void send(Activity screen, String comment) {
        EditText box = (EditText) screen.findViewById(R.id.comment_tv);
        box.requestFocus();
        // Makes the box the activity's current focus, so code that reads the focused view finds
        // the box when send is tapped.
        shadowOf(screen).setCurrentFocus(box);
        box.setText(comment);
        screen.findViewById(R.id.video_commit).performClick();
    }

    /**
     * Lists every stored comment whose videoId matches. The count is taken before posting so the
     * new total can be checked.
     */
    private List<Map<String, Object>> commentsOn(String videoId) {
        return server.getStore().findAll("videoComments", "videoId", videoId);
    }

    @Test
    public void aVideoTakesACommentAndLikesButNoBlankComment() throws Exception {
        signIn();
        final VodActivity vod = Robolectric.buildActivity(VodActivity.class, tapInVideoTab(1, VIDEO)).setup().get();
        final View screen = vod.getWindow().getDecorView();
        final RecyclerView list = (RecyclerView) vod.findViewById(R.id.recyclerView);
        // 7 rows are four related videos, the "see more" row and the two stored comments.
        await(() -> list.getAdapter().getItemCount() == 7);
        int before = commentsOn("v0001").size();

        // A comment of only spaces is refused as empty, just like "" on the live screen.
        send(vod, "   ");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

        send(vod, "动作很干净");
        // The count is compared with the stored total plus one. The new comment goes to row 5, the
        // top of the comment rows, and the box is cleared.
        await(() -> String.valueOf(before + 1).equals(text(screen, R.id.comment_number)));
        assertEquals("动作很干净", text(row(list, FIRST_VOD_COMMENT), R.id.comment_des));
        assertEquals("lina", text(row(list, FIRST_VOD_COMMENT), R.id.comment_user));
        assertEquals("", ((EditText) vod.findViewById(R.id.comment_tv)).getText().toString());

        // The comment row is found by its text, not its position, because the new comment has
        // moved the rows down.
        final int liked = rowWithText(list, R.id.comment_des, "恭喜获奖的选手");
        row(list, liked).findViewById(R.id.zan_img).performClick();
        await(() -> "1".equals(text(row(list, liked), R.id.zan_num)));
        // The like is stored as the user's id, "2", in the comment's likes list.
        assertTrue(((List<?>) server.getStore().find("videoComments", "id", "2").get("likes")).contains("2"));

        // The video like is shown as 13 at once. The store's "good" count reaches 13 later.
        vod.findViewById(R.id.vod_zan).performClick();
        assertEquals("13", text(screen, R.id.goods_tv));
        await(() -> Long.valueOf(13).equals(server.getStore().find("videos", "video_unique", "v0001").get("good")));
    }

    /** The rows the adapter is told to redraw one by one. */
    private static List<Integer> redrawnRows(RecyclerView list) {
        // Records the start position of each range change. A full notifyDataSetChanged goes to
        // onChanged and is not recorded.
        final List<Integer> rows = new ArrayList<Integer>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                rows.add(positionStart);
            }
        });
        return rows;
    }

    @Test
    public void aReplyRedrawsTheRowOfItsCommentOnBothPlayScreens() throws Exception {
        signIn();
        VodActivity vod = Robolectric.buildActivity(VodActivity.class, tapInVideoTab(1, VIDEO)).setup().get();
        final RecyclerView vodList = (RecyclerView) vod.findViewById(R.id.recyclerView);
        // Uses ">=" because an earlier test in the same run may have added comments.
        await(() -> vodList.getAdapter().getItemCount() >= 7);
        final int onVod = rowWithText(vodList, R.id.comment_des, "恭喜获奖的选手");
        final List<Integer> vodRedrawn = redrawnRows(vodList);
        // Tapping the row's reply icon sets the reply target, so the following send posts a reply
        // instead of a new comment.
        row(vodList, onVod).findViewById(R.id.huifu_img).performClick();
        send(vod, "谢谢支持");
        await(() -> !vodRedrawn.isEmpty());
        // Exactly one range change, at the replied row, is expected, and the reply then shows in
        // that row's inner list.
        assertEquals(Arrays.asList(onVod), vodRedrawn);
        assertEquals(1, ((ListView) row(vodList, onVod).findViewById(R.id.comment_list)).getCount());
        assertEquals(1, ((List<?>) server.getStore().find("videoComments", "id", "2").get("replies")).size());

        // The same check on the live screen, whose comments follow the two other lives.
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, tapInVideoTab(0, 0)).setup().get();
        final RecyclerView liveList = (RecyclerView) live.findViewById(R.id.recyclerView);
        await(() -> liveList.getAdapter().getItemCount() >= 4);
        final int onLive = rowWithText(liveList, R.id.comment_des, "直播很清晰");
        final List<Integer> liveRedrawn = redrawnRows(liveList);
        row(liveList, onLive).findViewById(R.id.huifu_img).performClick();
        send(live, "同感");
        await(() -> !liveRedrawn.isEmpty());
        assertEquals(Arrays.asList(onLive), liveRedrawn);
        assertEquals(1, ((ListView) row(liveList, onLive).findViewById(R.id.comment_list)).getCount());
        assertEquals(1, ((List<?>) server.getStore().find("videoComments", "id", "3").get("replies")).size());
    }

    @Test
    public void aLiveTakesACommentAndACommentLike() throws Exception {
        signIn();
        final LiveActivity live = Robolectric.buildActivity(LiveActivity.class, tapInVideoTab(0, 0)).setup().get();
        final RecyclerView list = (RecyclerView) live.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 4);

        // An empty comment is refused with the same toast as on the video screen.
        send(live, "");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        send(live, "现场气氛真好");
        await(() -> list.getAdapter().getItemCount() == 5);
        // A new live comment lands in row 2, right after the two other lives, and the list grows
        // from 4 to 5.
        assertEquals("现场气氛真好", text(row(list, 2), R.id.comment_des));

        final int liked = rowWithText(list, R.id.comment_des, "加油！");
        row(list, liked).findViewById(R.id.zan_img).performClick();
        await(() -> "1".equals(text(row(list, liked), R.id.zan_num)));
        // After one like by user 2, the comment's stored likes list is exactly ["2"].
        assertEquals(Arrays.asList("2"), server.getStore().find("videoComments", "id", "4").get("likes"));
    }
}
