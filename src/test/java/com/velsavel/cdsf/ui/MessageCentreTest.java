/*
 * Tests the mall's message centre reached from the home screen. openMallTab builds home and
 * switches tabs, awaitBadge waits for the unread mark, and openCentre clicks the message entry and
 * builds the centre it starts. Each list screen is then checked through rows, which lays a
 * RecyclerView out at a fixed size, and awaitRows, which waits for the adapter count. The class
 * shares one server. Its "pushMessages" list is snapshotted before each test and restored after,
 * because the unread test inserts a message.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.messagecenter.activity.ChatMessageActivity;
import com.velsavel.cdsf.mall.activity.messagecenter.activity.KFListActivity;
import com.velsavel.cdsf.mall.activity.messagecenter.activity.MessageCenterActivity;
import com.velsavel.cdsf.mall.activity.messagecenter.activity.SystemMessageActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.Reply;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall's message centre, opened from the mall tab: system messages, the chat screen and the
 * customer-service list, against the stand-in server. User 1 has three system messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    /**
     * User 1's system-message titles in the exact order the list must show them; the whole list is
     * compared, so order matters.
     */
    private static final List<String> USER1_TITLES = Arrays.asList("优惠券到账", "签到奖励", "订单已发货");

    private static StubServer server;
    /**
     * The "pushMessages" entries as they stood before the current test.
     */
    private List<Map<String, Object>> seeded;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CentreSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void keepSeed() {
        // Copies the list but not its entry maps, so restoreSeed undoes insertions and removals,
        // not edits made inside an entry.
        seeded = new ArrayList<Map<String, Object>>(server.getStore().list("pushMessages"));
    }

    @After
    public void restoreSeed() {
        // Works on the store's own list instance, so the server sees the restored entries without
        // any new list being installed.
        List<Map<String, Object>> messages = server.getStore().list("pushMessages");
        messages.clear();
        messages.addAll(seeded);
    }

    /** Home on its mall tab (the third), after the unread check has answered. */
    private static HomeActivity openMallTab() throws Exception {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_four).performClick();
        // Runs the queued main-thread work so the tab switch takes effect. The unread check's
        // reply may still be pending, which is why callers wait with awaitBadge.
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static void awaitBadge(final HomeActivity home) throws Exception {
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The mark turns visible only once the unread check has answered with unseen
                // messages.
                return home.findViewById(R.id.message_notify).getVisibility() == View.VISIBLE;
            }
        });
    }

    private static MessageCenterActivity openCentre() throws Exception {
        HomeActivity home = openMallTab();
        awaitBadge(home);
        home.findViewById(R.id.message).performClick();
        // Clicking the entry hides the mark at once, before the centre screen is even built.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.message_notify).getVisibility());
        return CentreSupport.follow(home, MessageCenterActivity.class);
    }

    /** The texts of the rows the list shows, read from the view with this id in each row. */
    private static List<String> rows(RecyclerView recy, int textId) {
        // A RecyclerView has no child views until it is measured and laid out. An exact 480 by
        // 2000 area leaves room for the few rows these tests show, and getChildCount counts only
        // rows that fit.
        recy.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recy.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < recy.getChildCount(); i++) {
            texts.add(((TextView) recy.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static void awaitRows(final RecyclerView recy, final int count) throws Exception {
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter can be null until the reply arrives, so that is checked before the
                // count.
                return recy.getAdapter() != null && recy.getAdapter().getItemCount() == count;
            }
        });
    }

    @Test
    public void messageCentreOpensFromTheMallTab() throws Exception {
        // Logged out, the message entry leads to the login screen instead.
        CentreSupport.prefs().edit().clear().putBoolean("isFirstUse", false).commit();
        HomeActivity guest = openMallTab();
        guest.findViewById(R.id.message).performClick();
        // A guest's click starts the login screen rather than the centre.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        CentreSupport.loginAs(server, "1");
        MessageCenterActivity centre = openCentre();
        assertEquals("消息中心", ((TextView) centre.findViewById(R.id.base_title)).getText().toString());
    }

    @Test
    public void systemMessagesListTheUsersMessagesNewestFirst() throws Exception {
        CentreSupport.loginAs(server, "1");
        MessageCenterActivity centre = openCentre();
        centre.findViewById(R.id.system_message).performClick();
        SystemMessageActivity messages = CentreSupport.follow(centre, SystemMessageActivity.class);
        RecyclerView recy = (RecyclerView) messages.findViewById(R.id.recy);
        // Waits for all three of user 1's messages before reading the rows.
        awaitRows(recy, USER1_TITLES.size());
        assertEquals(USER1_TITLES, rows(recy, R.id.sm_title));
        // Index 0 holds the newest message, so its description and time belong to the first title.
        assertEquals("一张满100减10的优惠券已放入您的卡券。", rows(recy, R.id.sm_desc).get(0));
        assertEquals("2017-03-08 09:00:00", rows(recy, R.id.sm_time).get(0));
        // The refresh layout on this screen is disabled.
        assertFalse(((SwipyRefreshLayout) messages.findViewById(R.id.swipy)).isEnabled());
    }

    @Test
    public void customerServiceRowsOpenAChatWithThatAgent() throws Exception {
        CentreSupport.loginAs(server, "1");
        MessageCenterActivity centre = openCentre();
        centre.findViewById(R.id.server_message).performClick();
        KFListActivity kf = CentreSupport.follow(centre, KFListActivity.class);
        RecyclerView recy = (RecyclerView) kf.findViewById(R.id.recy);
        awaitRows(recy, 3);
        assertEquals(Arrays.asList("客服1", "客服2", "客服3"), rows(recy, R.id.kf));

        // Child 1 is the second agent, so the chat must target that agent's id.
        recy.getChildAt(1).performClick();
        Intent chat = shadowOf(kf).getNextStartedActivity();
        assertEquals(ChatMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("cdsf_kf02", chat.getStringExtra("targetId"));

        // Without a mall id the row asks the user to log in and opens nothing.
        CentreSupport.prefs().edit().putInt("mall_user_id", 0).commit();
        // A new list screen is built after the preference change instead of reusing kf.
        KFListActivity guest = Robolectric.buildActivity(KFListActivity.class).setup().get();
        RecyclerView guestRows = (RecyclerView) guest.findViewById(R.id.recy);
        awaitRows(guestRows, 3);
        // Called only to lay the list out so getChildAt(0) exists; the texts are ignored.
        rows(guestRows, R.id.kf);
        guestRows.getChildAt(0).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(guest).getNextStartedActivity());
    }

    @Test
    public void chatEntryOpensTheChatScreen() throws Exception {
        CentreSupport.loginAs(server, "1");
        MessageCenterActivity centre = openCentre();
        centre.findViewById(R.id.chat_message).performClick();
        ChatMessageActivity chat = CentreSupport.follow(centre, ChatMessageActivity.class);
        assertEquals("聊天消息", ((TextView) chat.findViewById(R.id.base_title)).getText().toString());
        assertFalse(((SwipyRefreshLayout) chat.findViewById(R.id.swipy)).isEnabled());

        // Without a mall id the chat entry opens nothing.
        CentreSupport.prefs().edit().putInt("mall_user_id", 0).commit();
        // The same centre instance is clicked again after the preference change.
        centre.findViewById(R.id.chat_message).performClick();
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void unreadMarkShowsOnlyForMessagesNotYetSeen() throws Exception {
        // User 2 has exactly one system message.
        CentreSupport.loginAs(server, "2");
        MessageCenterActivity centre = openCentre();
        // Opening the system messages marks the one message as seen.
        centre.findViewById(R.id.system_message).performClick();

        // Removing the stored count makes the wait below end only when the unread check writes it
        // afresh; a value of 1 means it counted user 2's single message.
        CentreSupport.prefs().edit().remove("bc_message_count").commit();
        final HomeActivity again = openMallTab();
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CentreSupport.prefs().getInt("bc_message_count", -1) == 1;
            }
        });
        // That message is already seen, so the mark stays hidden.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.message_notify).getVisibility());

        // A new message shows the mark again.
        server.getStore().insert("pushMessages", Reply.map("uid", 2, "m_title", "新消息",
                "m_desc", "您有一条新消息。", "m_create_time", "2017-03-09 10:00:00"));
        // The message inserted for uid 2 brings the mark back on a fresh home screen; restoreSeed
        // removes it after the test.
        awaitBadge(openMallTab());
    }
}
