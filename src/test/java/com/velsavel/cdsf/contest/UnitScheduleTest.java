/*
 * Drives the contest schedule from the personal centre's competition history to
 * UnitScheduleActivity against a stub contest server started once for the class. openSchedule
 * builds a host activity, feeds PersonalCpHistoAdapter a two-competition history, clicks the
 * schedule button of the row that shows one, and opens the started activity from that intent. It
 * then waits until the shared progress dialog has closed before returning. Each test logs in or
 * not, opens the schedule and reads the rows its list adapter produces.
 */
package com.velsavel.cdsf.contest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.PersonalCpHistoAdapter;
import com.velsavel.cdsf.bean.Competion;
import com.velsavel.cdsf.ui.UnitScheduleActivity;
import com.velsavel.cdsf.utils.CommonUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A contest's schedule for the logged-in athlete (UnitScheduleActivity), opened from the
 * competition history of the personal centre (PersonalCpHistoAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class UnitScheduleTest {
    /**
     * Started in startServer and stopped in stopServer, so every test in the class talks to the
     * same server and the same stored data.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A progress dialog another test left in the static field belongs to a gone environment. */
    @Before
    public void forgetOldProgressDialog() {
        CommonUtils.progressDialog = null;
    }

    /**
     * Reads the text of the TextView with the given id inside a list row, so a row built by an
     * adapter can be checked field by field.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the schedule only after the loading dialog is gone, so callers can read the list
     * without waiting again.
     */
    private static UnitScheduleActivity openSchedule() throws Exception {
        Activity centre = Robolectric.buildActivity(Activity.class).setup().get();
        // The first competition has status true and the second status false, which lets one call
        // check both row variants.
        Competion history = new Gson().fromJson("{\"beanString\": [{\"id\": \"2\", \"cname\": \"2026中国体育舞蹈联赛（上海站）\","
                + " \"status\": true}, {\"id\": \"1\", \"cname\": \"2027全国体育舞蹈锦标赛\", \"status\": false}]}", Competion.class);
        PersonalCpHistoAdapter adapter = new PersonalCpHistoAdapter(centre, history);
        // Row 1 is the competition with status false, the one whose schedule button is expected to
        // stay visible.
        View row = adapter.getView(1, null, null);
        // A competition with status true gets its schedule button hidden, so only row 1 can lead
        // to the schedule.
        assertEquals(View.GONE, adapter.getView(0, null, null).findViewById(R.id.saicheng).getVisibility());
        row.findViewById(R.id.saicheng).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(UnitScheduleActivity.class.getName(), intent.getComponent().getClassName());
        UnitScheduleActivity schedule = Robolectric.buildActivity(UnitScheduleActivity.class, intent).setup().get();
        // The request runs behind CommonUtils.progressDialog, so a dialog that is no longer
        // showing marks the schedule answer as handled.
        ContestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !CommonUtils.progressDialog.isShowing();
            }
        });
        return schedule;
    }

    @Test
    public void theAthleteSeesTheirOwnEntries() throws Exception {
        // The login decides whose entries the server returns, and the expected rows below belong
        // to that athlete.
        ContestServer.login("5", "1");
        ListView list = (ListView) openSchedule().findViewById(R.id.achievements_des_list_lv);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("1", text(first, R.id.tv_xuhao));
        assertEquals("第一场", text(first, R.id.tv_changci));
        // The time cell joins the server's day text for that date with the start time after a
        // space.
        assertEquals(ContestServer.day("2027-04-10") + " 09:00", text(first, R.id.tv_time));
        assertEquals("101", text(first, R.id.tv_beihao));
        // Each player cell holds a line break before the name, so the expected text starts with
        // "\n".
        assertEquals("\n刘洋", text(first, R.id.tv_xuanshou1));
        assertEquals("\n陈静", text(first, R.id.tv_xuanshou2));
        assertEquals("成人组拉丁舞", text(first, R.id.tv_zubie));
        assertEquals("成人组标准舞", text(list.getAdapter().getView(1, null, list), R.id.tv_zubie));
    }

    @Test
    public void withoutLoginThereIsNoSchedule() throws Exception {
        // With no login the schedule screen never sets an adapter on its list, which is why null
        // is expected rather than an empty count.
        ListView list = (ListView) openSchedule().findViewById(R.id.achievements_des_list_lv);
        assertNull(list.getAdapter());
    }
}
