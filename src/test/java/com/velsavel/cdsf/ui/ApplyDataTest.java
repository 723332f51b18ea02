/*
 * Tests the sign-up apply-data screens in Robolectric against one server that SignUpFixture starts
 * for the whole class. Before each test the fixture clears all sign-ups, puts the deadline 30 days
 * ahead and logs in as the unit, so every test starts from the same state. A test that needs a
 * different deadline or user changes it after that. Each test creates a pair sign-up through the
 * fixture, opens a screen with the intent the fixture builds, and polls with SignUpFixture.await
 * until the list adapter holds the expected rows before it reads any view.
 */
package com.velsavel.cdsf.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.SignUpFixture;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The apply data of a sign-up: the unit's list with deleting (ApplyDataAcivity) and an athlete's
 * own entries (PersonApplyDataActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyDataTest {
    private static SignUpFixture fixture;

    @BeforeClass
    public static void startServer() throws Exception {
        fixture = new SignUpFixture();
    }

    @AfterClass
    public static void stopServer() {
        fixture.stop();
    }

    @Before
    public void setUp() {
        // Removes entries left by an earlier test, so the row counts of 2 and then 1 below hold
        // whatever order the tests run in.
        fixture.clearSignUps();
        // Each test starts with a deadline 30 days ahead; the deadline test moves it to the past
        // only after it has signed up.
        fixture.closeSignUpIn(30);
        fixture.login(SignUpFixture.UNIT);
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the layout.
     */
    private static String text(ApplyDataAcivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String rowText(ListView list, int position, int id) {
        // Builds the row from the adapter with no recycled view, so a row can be read even if the
        // ListView has not laid it out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void unitListsItsEntriesAndDeletesOne() throws Exception {
        String applicationId = fixture.signUpPair();
        // setup() creates, starts and resumes the activity, but the entries load in the
        // background; that is why the count is awaited before any row is read.
        ApplyDataAcivity screen = Robolectric.buildActivity(ApplyDataAcivity.class,
                fixture.applyDataIntent(applicationId)).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.list_apply);
        SignUpFixture.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("2027全国体育舞蹈锦标赛", text(screen, R.id.contest_name));
        assertEquals("600.0", text(screen, R.id.all_maney));
        assertEquals("成人组拉丁舞", rowText(list, 0, R.id.setting));
        assertEquals("刘洋", rowText(list, 0, R.id.man));
        assertEquals("陈静", rowText(list, 0, R.id.woman));
        assertEquals("成人组标准舞", rowText(list, 1, R.id.setting));
        Button bottom = (Button) screen.findViewById(R.id.list_apply_bottom_button);
        assertEquals("提交", bottom.getText().toString());
        // Sign-up closes at the end of the day 30 days from now.
        assertTrue(text(screen, R.id.time_day).startsWith("30天"));

        // A row tapped by mistake is tapped again and nothing is marked for deleting.
        list.performItemClick(null, 0, 0);
        // Tapping a row marks it and turns the bottom button into delete; tapping the same row
        // again clears the mark and brings submit back.
        assertEquals("删除", bottom.getText().toString());
        list.performItemClick(null, 0, 0);
        assertEquals("提交", bottom.getText().toString());

        // Marks the second row (the standard-dance entry) and asks to delete it, which opens a
        // confirmation dialog instead of deleting at once.
        list.performItemClick(null, 1, 1);
        bottom.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("你确定要删除吗？", ((TextView) confirm.findViewById(R.id.nifty_message)).getText().toString());
        // nifty_button1 confirms the delete; the request goes to the server, so the test waits for
        // the list to reload with one row.
        confirm.findViewById(R.id.nifty_button1).performClick();
        SignUpFixture.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("成人组拉丁舞", rowText(list, 0, R.id.setting));
        assertEquals("提交", bottom.getText().toString());
        // Checks the server's store as well, so the test shows the entry was deleted on the server
        // and not only in the list.
        assertEquals(1, fixture.server.getStore().list("signupEntries").size());
    }

    @Test
    public void afterTheDeadlineTheCountdownAndButtonAreGone() throws Exception {
        String applicationId = fixture.signUpPair();
        // Called after signUpPair, so the entry is made while sign-up is open and the screen then
        // opens after the deadline.
        fixture.closeSignUpIn(-1);
        ApplyDataAcivity screen = Robolectric.buildActivity(ApplyDataAcivity.class,
                fixture.applyDataIntent(applicationId)).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.list_apply);
        // The test waits for the data first, so the two visibility checks run after the screen has
        // applied the deadline and not on the initial layout.
        SignUpFixture.await(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_time).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.list_apply_bottom_button).getVisibility());
    }

    @Test
    public void athleteFindsHisNewSignUpInHisHistory() throws Exception {
        fixture.signUpPair();
        // 陈静 has no seeded contest: the unit's new sign-up is her only one.
        CentreSupport.loginAs(fixture.server, "6");
        HomeActivity home = CentreSupport.openCentre();
        home.findViewById(R.id.bt_game_history).performClick();
        PerInfoDetailActivity detail = CentreSupport.follow(home, PerInfoDetailActivity.class);
        final ListView history = (ListView) detail.findViewById(R.id.listview_team_histy);
        // The history adapter is set only once the first load returns; until then it is null.
        SignUpFixture.await(() -> history.getAdapter() != null);
        detail.findViewById(R.id.base_right).performClick();
        ListView years = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popu_list);
        // One year in the picker, because the sign-up just made is this athlete's only contest.
        assertEquals(1, years.getAdapter().getCount());
        // Picking the year reloads the history, so the test polls until the first row shows the
        // contest.
        years.getAdapter().getView(0, null, years).performClick();
        SignUpFixture.await(() -> ((TextView) history.getAdapter().getView(0, null, history)
                .findViewById(R.id.tv_teamcphisadapter)).getText().toString().equals("2027全国体育舞蹈锦标赛"));
        history.getAdapter().getView(0, null, history).findViewById(R.id.sing_up_mingxi).performClick();
        final PersonApplyDataActivity screen = CentreSupport.follow(detail, PersonApplyDataActivity.class);
        final ListView list = (ListView) screen.findViewById(R.id.list_apply);
        SignUpFixture.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("星光舞蹈俱乐部", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertEquals("2027全国体育舞蹈锦标赛", ((TextView) screen.findViewById(R.id.cname)).getText().toString());
        View row = list.getAdapter().getView(1, null, list);
        // On this screen both partners' names go in the woman field, joined by a newline.
        assertEquals("刘洋\n陈静", ((TextView) row.findViewById(R.id.woman)).getText().toString());
        assertEquals("成人组标准舞", ((TextView) row.findViewById(R.id.setting)).getText().toString());
        assertEquals("标准舞", ((TextView) row.findViewById(R.id.dance)).getText().toString());
    }
}
