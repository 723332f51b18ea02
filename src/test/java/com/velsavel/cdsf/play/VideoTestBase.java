package com.velsavel.cdsf.play;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the video tests share: the stand-in server (one per test class, started before the app
 * reads cdsf.baseUrl), the signed-in user and waiting for replies.
 */
public abstract class VideoTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("cdsf.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The user the login screen would have stored: lina (id 2), a VIP member. */
    protected static void signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_configure", Context.MODE_PRIVATE).edit()
                .putString("user_id", "2").putString("user_name", "lina")
                .putString("vip_member", (String) server.getStore().find("users", "id", "2").get("member")).commit();
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after about 5 s. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Lays the list out at a phone's size so that its rows exist as views. */
    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The row at an adapter position, laid out. */
    protected static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The home screen with its video tab shown and the tabs loaded. */
    protected static HomeActivity openVideoTab() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_tow).performClick();
        final ViewPager pages = (ViewPager) home.findViewById(R.id.video_pager);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        return home;
    }

    /** The list of the video tab's page at index tab, shown and loaded. */
    protected static RecyclerView tabList(HomeActivity home, final int tab) throws InterruptedException {
        final ViewPager pages = (ViewPager) home.findViewById(R.id.video_pager);
        pages.setCurrentItem(tab, false);
        await(() -> ((FragmentVideo) pages.getAdapter().instantiateItem(pages, tab)).getView() != null);
        final RecyclerView list = (RecyclerView) ((FragmentVideo) pages.getAdapter().instantiateItem(pages, tab))
                .getView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** What a tap on the picture of row position in the video tab's page tab starts. */
    protected static Intent tapInVideoTab(int tab, int position) throws InterruptedException {
        final HomeActivity home = openVideoTab();
        row(tabList(home, tab), position).findViewById(R.id.video_img_id).performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The adapter position of the row whose view textId shows text; -1 when none does. */
    protected static int rowWithText(RecyclerView list, int textId, String text) {
        layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView view = holder == null ? null : (TextView) holder.itemView.findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) {
                return i;
            }
        }
        return -1;
    }
}
