/*
 * Checks the contest tab of the home screen against the stub server ContestServer starts. Online,
 * the tab lists two contests, opens one with the extras this list sends, and its current-contests
 * entry starts CurrentActivity2. Offline, it must show the no-network toast, keep the list empty
 * and start no screen.
 */
package com.velsavel.cdsf.contest;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.ui.fragment.current.CurrentActivity2;
import com.velsavel.cdsf.ui.fragment.current.CurrentContestInfoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contest tab of home (ContestFragment): the contests not yet over, opening one, and the entry
 * to the current contests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ContestTabTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void tabListsCurrentAndComingContestsAndOpensOne() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.contest_recycler);
        ContestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter must already exist after setup, since a null one would throw here
                // instead of letting the wait continue.
                return list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2;
            }
        });
        // Rows here are contests only, without the category headers of CurrentActivity2's list.
        assertEquals("2027全国体育舞蹈锦标赛", ((TextView) list.getChildAt(0).findViewById(R.id.room_des)).getText().toString());
        assertEquals("2027 WDSF大奖赛（上海）", ((TextView) list.getChildAt(1).findViewById(R.id.room_des)).getText().toString());
        // room_time joins the redated start and end days with " - ".
        assertEquals(ContestServer.day("2027-06-18") + " - " + ContestServer.day("2027-06-20"),
                ((TextView) list.getChildAt(1).findViewById(R.id.room_time)).getText().toString());

        // The second row is contest 4; the tab sends flog 1 and tag 5.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(CurrentContestInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("contestId"));
        assertEquals(1, detail.getIntExtra("flog", 0));
        assertEquals(5, detail.getIntExtra("tag", 0));

        home.findViewById(R.id.contest_current).performClick();
        assertEquals(CurrentActivity2.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheTabSaysSoAndAsksNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectivityManager report no connection, so the tab is
        // expected not to ask the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No reply is expected, so there is no condition for await; a fixed sleep and one idle of
        // the main looper let queued work show its toast first.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("暂无网络!"));
        // The adapter is set even offline, with no items.
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.contest_recycler)).getAdapter().getItemCount());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
