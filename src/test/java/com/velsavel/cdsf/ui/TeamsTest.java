/*
 * Walks a team account through its personal centre using PeopleScreens helpers: home builds the
 * home screen for a user id and style, open and start follow the activities a click launches, and
 * await polls for server replies. Tests cover which fragment the centre page holds, reading and
 * saving unit information with phone checks, the athlete list and details, adding an athlete, and
 * contest history per year with the screens its rows lead to. Several tests change the server
 * store's users table, and expectations about unit 3 and athlete 6 rest on the data that store
 * starts with.
 */
package com.velsavel.cdsf.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.CenterFragment;
import com.velsavel.cdsf.ui.fragment.TeamCenterFragment;
import com.velsavel.cdsf.ui.fragment.TeamDetailFragment.TeamAthleteInfoActivity;
import com.velsavel.cdsf.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A team's personal centre: its unit information, its athletes and its contest history.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamsTest extends PeopleScreens {

    /** The team centre of unit 3 (星光舞蹈俱乐部), opened from home's personal-centre tab. */
    private static HomeActivity teamCentre() {
        // Arguments are the user id and style, with style "2" as the team style; the rb_three tab
        // opens the centre page.
        HomeActivity home = home("3", "2");
        home.findViewById(R.id.rb_three).performClick();
        return home;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPersonLoggedInAfterATeamGetsThePersonalCentre() {
        HomeActivity home = teamCentre();
        ViewPager pages = (ViewPager) home.findViewById(R.id.id_viewpager);
        // With the team style, the page at index 4 is the team centre fragment.
        assertTrue(((FragmentPagerAdapter) pages.getAdapter()).getItem(4) instanceof TeamCenterFragment);
        // Rewriting the stored id and style acts as a new login; after pause, resume and leaving
        // and returning to the tab, index 4 must hold the person's CenterFragment.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_configure", Context.MODE_PRIVATE).edit()
                .putString("user_id", "1").putString("style", "3").commit();
        home.onPause();
        home.onResume();
        home.findViewById(R.id.rb_one).performClick();
        home.findViewById(R.id.rb_three).performClick();
        assertTrue(((FragmentPagerAdapter) pages.getAdapter()).getItem(4) instanceof CenterFragment);
    }

    @Test
    public void unitInformationIsShownAndSaved() throws Exception {
        HomeActivity home = teamCentre();
        TeamDetailActivity detail = open(home, home.findViewById(R.id.conter_information), TeamDetailActivity.class);
        // TeamDetailActivity finishes at once and only forwards to TeamInfoActivity, which start
        // builds from the intent it started.
        assertTrue(detail.isFinishing());
        final TeamInfoActivity info = start(detail, TeamInfoActivity.class);
        await(() -> text(info, R.id.tv_team_company_name).equals("星光舞蹈俱乐部"));
        assertEquals("13900000003", text(info, R.id.tv_team_company_leadphnum));
        // The save bar stays hidden until a field is edited.
        assertEquals(View.GONE, info.findViewById(R.id.linera_save).getVisibility());
        assertFalse(info.findViewById(R.id.btn_team_save).isShown());

        EditText leaderPhone = (EditText) info.findViewById(R.id.tv_team_company_leadphnum);
        // A seven-digit number starting with 0 must be refused with the leader-phone toast.
        leaderPhone.setText("0139000");
        assertEquals(View.VISIBLE, info.findViewById(R.id.linera_save).getVisibility());
        info.findViewById(R.id.btn_team_save).performClick();
        assertEquals("领队手机号格式不正确", ShadowToast.getTextOfLatestToast());

        leaderPhone.setText("13911112222");
        info.findViewById(R.id.btn_team_save).performClick();
        // Saving finishes the info screen once the server answers; the store then holds the new
        // phone and the unchanged name.
        await(info::isFinishing);
        Map<String, Object> unit = server.getStore().find("users", "id", "3");
        assertEquals("13911112222", unit.get("leaderPhone"));
        assertEquals("星光舞蹈俱乐部", unit.get("realName"));
    }

    @Test
    public void athleteListOpensAnAthletesDetails() throws Exception {
        HomeActivity home = teamCentre();
        TeamDetailActivity detail = open(home, home.findViewById(R.id.conter_athlete_list), TeamDetailActivity.class);
        final ListView athletes = (ListView) detail.findViewById(R.id.athlete_name_list);
        // The adapter is set only when the athlete list reply arrives, so waiting on it means the
        // rows are loaded.
        await(() -> athletes.getAdapter() != null);
        assertEquals(2, athletes.getAdapter().getCount());
        View second = athletes.getAdapter().getView(1, null, athletes);
        assertEquals("陈静", ((TextView) second.findViewById(R.id.team_athlete_name)).getText().toString());
        assertEquals("女", ((TextView) second.findViewById(R.id.team_athlete_partner2)).getText().toString());

        // Clicking position 1 opens that athlete's details; the id is checked before the fields
        // load.
        athletes.performItemClick(second, 1, 0);
        final TeamAthleteInfoActivity athlete = start(detail, TeamAthleteInfoActivity.class);
        assertEquals("6", athlete.getAthleteId());
        await(() -> text(athlete, R.id.tv_team_ponal_name).equals("陈静"));
        assertEquals("110101200303030024", text(athlete, R.id.tv_team_ponal_idcard));
    }

    @Test
    public void aUnitWithoutAthletesIsTold() throws Exception {
        // The new unit has only a style and no athletes; insert returns the id it assigned.
        String unitId = server.getStore().insert("users", Reply.map("style", "2"));
        HomeActivity home = home(unitId, "2");
        home.findViewById(R.id.rb_three).performClick();
        TeamDetailActivity detail = open(home, home.findViewById(R.id.conter_athlete_list), TeamDetailActivity.class);
        await(() -> "暂无运动员".equals(ShadowToast.getTextOfLatestToast()));
        // With no athletes, a toast says so and the list is left without an adapter.
        assertEquals(null, ((ListView) detail.findViewById(R.id.athlete_name_list)).getAdapter());
    }

    /**
     * A unit's 添加运动员: the photo slots stay hidden until a photo is picked, and 提交, after the
     * fields, sends the athlete and guardian under the unit.
     */
    @Test
    public void unitAddsAnAthleteWithAGuardian() throws Exception {
        HomeActivity home = teamCentre();
        TeamDetailActivity detail = open(home, home.findViewById(R.id.conter_athlete_regist), TeamDetailActivity.class);
        // Both photo slots start gone.
        assertEquals(View.GONE, detail.findViewById(R.id.athlete_hader).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.athlete_papers).getVisibility());
        ((EditText) detail.findViewById(R.id.athlete_name)).setText("王小明");
        ((EditText) detail.findViewById(R.id.athlete_age)).setText("9");
        // Submitting the dance-style picker without moving it keeps its current value, which the
        // store later shows as 专业.
        detail.findViewById(R.id.athlete_modl_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_picker_submit).performClick();
        ((EditText) detail.findViewById(R.id.jianhu_name)).setText("王强");
        detail.findViewById(R.id.athlete_commit).performClick();
        // Waiting for a dialog with a message view skips the progress dialog, which has none.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.nifty_message) != null);
        assertEquals("是否继续添加", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nifty_message)).getText().toString());
        Map<String, Object> athlete = server.getStore().find("users", "realName", "王小明");
        // The athlete is stored under the logged-in unit through pid; guardian holds more than the
        // name, so only containment is checked, and the message argument prints the stored value
        // on failure.
        assertEquals("3", athlete.get("pid"));
        assertEquals("专业", athlete.get("danceStyle"));
        assertTrue((String) athlete.get("guardian"), ((String) athlete.get("guardian")).contains("王强"));
    }

    @Test
    public void contestHistoryByYear() throws Exception {
        HomeActivity home = teamCentre();
        final TeamDetailActivity detail = open(home, home.findViewById(R.id.center_history), TeamDetailActivity.class);
        final ListView history = (ListView) detail.findViewById(R.id.listview_team_histy);
        // The first year asked, 2017, has no contests of this unit.
        await(() -> history.getAdapter() != null && text(detail, R.id.base_tv_right).equals("2017"));
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("暂无历史赛事", ((TextView) row.findViewById(R.id.tv_teamcphisadapter)).getText().toString());

        detail.findViewById(R.id.base_right).performClick();
        // The year menu is a PopupWindow, found through the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView years = (ListView) popup.getContentView().findViewById(R.id.popu_list);
        assertEquals(3, years.getAdapter().getCount());
        View year2026 = years.getAdapter().getView(1, null, years);
        assertEquals("2026", ((TextView) year2026.findViewById(android.R.id.text1)).getText().toString());
        // Picking a year closes the popup and reloads the history for that year.
        year2026.performClick();
        assertFalse(popup.isShowing());
        await(() -> text(detail, R.id.base_tv_right).equals("2026"));
        assertEquals(1, history.getAdapter().getCount());
        row = history.getAdapter().getView(0, null, history);
        assertEquals("2026中国体育舞蹈联赛（上海站）", ((TextView) row.findViewById(R.id.tv_teamcphisadapter)).getText().toString());
        // It has ended, so its results are offered rather than its schedule.
        assertEquals(View.VISIBLE, row.findViewById(R.id.chengji).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.saicheng).getVisibility());
    }

    @Test
    public void eachContactPhoneIsCheckedAndEmptyOnesAreSaved() throws Exception {
        HomeActivity home = teamCentre();
        TeamDetailActivity detail = open(home, home.findViewById(R.id.conter_information), TeamDetailActivity.class);
        final TeamInfoActivity info = start(detail, TeamInfoActivity.class);
        await(() -> text(info, R.id.tv_team_company_trinerphonum).equals("13900000013"));
        // Each pass puts an invalid number in one phone field, with fields already tested cleared,
        // so the toast names that field; "2390000001" + i gives 23900000010 for i = 0 and the
        // leader message.
        int[] phones = {R.id.tv_team_company_leadphnum, R.id.tv_team_company_trinerphonum,
                R.id.tv_team_company_managerphonum};
        String[] errors = {"领队手机号格式不正确", "教练手机号格式不正确", "管理手机号格式不正确"};
        for (int i = 0; i < phones.length; i++) {
            ((EditText) info.findViewById(phones[i])).setText("2390000001" + i);
            info.findViewById(R.id.btn_team_save).performClick();
            assertEquals(errors[i], ShadowToast.getTextOfLatestToast());
            ((EditText) info.findViewById(phones[i])).setText("");
        }
        // None of the refused saves reached the server: the coach phone is still the loaded value.
        assertEquals("13900000013", server.getStore().find("users", "id", "3").get("coachPhone"));

        // With all three phones empty the save passes: empty phones are stored as empty strings,
        // while untouched fields such as coach keep their values.
        info.findViewById(R.id.btn_team_save).performClick();
        await(info::isFinishing);
        Map<String, Object> unit = server.getStore().find("users", "id", "3");
        assertEquals("", unit.get("coachPhone"));
        assertEquals("", unit.get("leaderPhone"));
        assertEquals("赵敏", unit.get("coach"));
    }

    @Test
    public void aRefusedSaveClosesTheProgressAndSaysWhy() throws Exception {
        String unitId = server.getStore().insert("users", Reply.map("style", "2", "realName", "晨光舞蹈队"));
        HomeActivity home = home(unitId, "2");
        home.findViewById(R.id.rb_three).performClick();
        TeamDetailActivity detail = open(home, home.findViewById(R.id.conter_information), TeamDetailActivity.class);
        TeamInfoActivity info = start(detail, TeamInfoActivity.class);
        // Waiting for the load's progress dialog to close makes sure the screen is idle before the
        // user row is deleted.
        await(() -> !CommonUtils.progressDialog.isShowing());
        // Removing the unit from the store makes the save fail with a server message.
        server.getStore().list("users").remove(server.getStore().find("users", "id", unitId));
        info.findViewById(R.id.btn_team_save).performClick();
        await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On that failure the progress dialog closes and the screen stays open.
        assertFalse(CommonUtils.progressDialog.isShowing());
        assertFalse(info.isFinishing());
    }

    @Test
    public void historyRowsLeadToTheSignUpScheduleOrResults() throws Exception {
        HomeActivity home = teamCentre();
        final TeamDetailActivity detail = open(home, home.findViewById(R.id.center_history), TeamDetailActivity.class);
        final ListView history = (ListView) detail.findViewById(R.id.listview_team_histy);
        await(() -> history.getAdapter() != null);
        detail.findViewById(R.id.base_right).performClick();
        ListView years = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popu_list);

        // 2027's contest has not been held: its schedule is offered.
        years.getAdapter().getView(0, null, years).performClick();
        // Positions 0 and 2 are the other two entries of the same three-year menu; performClick on
        // the built view runs the same handler as a tap.
        await(() -> text(detail, R.id.base_tv_right).equals("2027"));
        View row = history.getAdapter().getView(0, null, history);
        assertEquals(View.GONE, row.findViewById(R.id.chengji).getVisibility());
        row.findViewById(R.id.saicheng).performClick();
        // A contest not yet held hides results and offers its schedule, opened with flg false and
        // the contest name as zubie.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(UnitScheduleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("2027全国体育舞蹈锦标赛", next.getStringExtra("zubie"));
        assertEquals(false, next.getBooleanExtra("flg", true));
        // The sign-up detail link opens apply data for this application and contest, both id 1 in
        // the store's data.
        row.findViewById(R.id.sing_up_mingxi).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ApplyDataAcivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("companyApplicationId"));
        assertEquals("1", next.getStringExtra("competitionid"));

        // 2025's contest has ended: its results are offered.
        detail.findViewById(R.id.base_right).performClick();
        // The menu is reopened first because picking a year closed it.
        years.getAdapter().getView(2, null, years).performClick();
        await(() -> text(detail, R.id.base_tv_right).equals("2025"));
        row = history.getAdapter().getView(0, null, history);
        row.findViewById(R.id.chengji).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AchievementsActivity.class.getName(), next.getComponent().getClassName());
        // Results open AchievementsActivity with that contest's id.
        assertEquals("3", next.getStringExtra("id"));
    }
}
