/*
 * Tests the personal-detail screen as two buttons of the personal centre open it: one for the
 * competition history and one for the personal details. Each test logs in, opens the screen, waits
 * with CentreSupport.await on the Callables below until server data fills the views, and then
 * edits fields or picks from wheel dialogs. The class shares one server that is never reset
 * between tests, so the contest and entry added by the history test stay in the store for the
 * later tests.
 */
package com.velsavel.cdsf.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velsavel.cdsf.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.Reply;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * PerInfoDetailActivity as the personal centre opens it: the competition history and the personal
 * details of an athlete and of a visitor, saved to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PerInfoDetailTest {
    /**
     * Shared by every test here. Stores changes persist from one test to the next.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CentreSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The Callable rechecks the text on each await round, so the test can wait until a server
     * reply fills the view.
     */
    private static Callable<Boolean> textIs(final View root, final int id, final String expected) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(root, id));
            }
        };
    }

    /**
     * Becomes true once a save succeeds and the screen closes itself.
     */
    private static Callable<Boolean> finishing(final PerInfoDetailActivity detail) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.isFinishing();
            }
        };
    }

    /** Turns the latest picker's first wheel to index and confirms. */
    private static void pick(int index) {
        // Takes the latest dialog, so each call must come right after the click that opened that
        // picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.view_picker_options1)).setValue(index);
        // Confirms the value already set on the first wheel; the screen reads it only on submit.
        picker.findViewById(R.id.view_picker_submit).performClick();
    }

    private static PerInfoDetailActivity openFromCentre(int button) {
        HomeActivity home = CentreSupport.openCentre();
        home.findViewById(button).performClick();
        // Builds the screen that home started, together with the button's intent.
        return CentreSupport.follow(home, PerInfoDetailActivity.class);
    }

    @Test
    public void historyShowsTheContestsOfTheYearPickedInThePopup() throws Exception {
        // A second contest of 2026 that this athlete took part in, over by now.
        server.getStore().list("contests").add(Reply.map("id", "9", "type", "lhh", "name", "2026联赛（成都站）",
                "year", "2026", "startDate", "2026-05-01", "endDate", "2026-05-03"));
        // Links user 5 to contest 9, so that year's history shows two contests instead of one.
        server.getStore().insert("contestEntries", Reply.map("userId", "5", "competitionId", "9",
                "companyApplicationId", "7"));
        CentreSupport.loginAs(server, "5");
        final PerInfoDetailActivity detail = openFromCentre(R.id.bt_game_history);
        final View root = detail.findViewById(android.R.id.content);
        final ListView list = (ListView) detail.findViewById(R.id.listview_team_histy);
        // A non-null adapter means the history reply has arrived.
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        // The title shows the default year, in which user 5 has no contests, so the list holds a
        // single placeholder row.
        assertEquals("2017", text(root, R.id.base_tv_right));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("暂无历史赛事", text(list.getAdapter().getView(0, null, list), R.id.tv_teamcphisadapter));

        detail.findViewById(R.id.base_right).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView years = (ListView) popup.getContentView().findViewById(R.id.popu_list);
        // The popup lists three years; index 1 is the year the added contest belongs to.
        assertEquals(3, years.getAdapter().getCount());
        View year2026 = years.getAdapter().getView(1, null, years);
        assertEquals("2026", ((TextView) year2026.findViewById(android.R.id.text1)).getText().toString());
        // The row view's own click handler makes the selection, without going through the
        // ListView.
        year2026.performClick();

        // The title changing marks the selection as applied; the popup must be closed and the list
        // reloaded by then.
        CentreSupport.await(textIs(root, R.id.base_tv_right, "2026"));
        assertFalse(popup.isShowing());
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("2026中国体育舞蹈联赛（上海站）", text(first, R.id.tv_teamcphisadapter));
        assertEquals("2026联赛（成都站）", text(second, R.id.tv_teamcphisadapter));
        // Both are over: their results are offered, not their schedules.
        assertEquals(View.VISIBLE, second.findViewById(R.id.chengji).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.saicheng).getVisibility());
    }

    @Test
    public void athleteEditsTheDetailsAndTheyAreSaved() throws Exception {
        CentreSupport.loginAs(server, "5");
        PerInfoDetailActivity detail = openFromCentre(R.id.bt_infomation);
        View root = detail.findViewById(android.R.id.content);
        // The name text appears only once the user's details have loaded.
        CentreSupport.await(textIs(root, R.id.tv_team_ponal_name, "刘洋"));
        assertEquals("星光舞蹈俱乐部", text(root, R.id.tv_team_ponal_re));
        assertEquals("男", text(root, R.id.tv_team_ponal_sex));
        assertEquals("120积分", text(root, R.id.integ));
        assertEquals("liuyang@qq.com", text(root, R.id.ed_personal_mail));

        // A phone number of the wrong form is refused before anything is sent.
        ((EditText) root.findViewById(R.id.tv_team_ponal_phonenumber)).setText("1370000");
        // The phone number is checked on the device, so the toast is already there without running
        // the looper.
        root.findViewById(R.id.btn_pserson_jianli).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // Runs any posted work before checking that the refused save left the screen open.
        ShadowLooper.idleMainLooper();
        assertFalse(detail.isFinishing());

        ((EditText) root.findViewById(R.id.tv_team_ponal_phonenumber)).setText("13700000055");
        ((EditText) root.findViewById(R.id.ed_personal_qq)).setText("778899");
        root.findViewById(R.id.linerar_personal_culture).performClick();
        // Index 4 on the education wheel is the value then asserted in the view and on the server.
        pick(4);
        assertEquals("硕士", text(root, R.id.tv_personal_culture));
        // The screen's buttons take one tap per frame.
        ShadowLooper.idleMainLooper();
        root.findViewById(R.id.btn_pserson_jianli).performClick();

        // The screen closes only after the server accepted the save.
        CentreSupport.await(finishing(detail));
        Map<String, Object> user = server.getStore().find("users", "id", "5");
        assertEquals("13700000055", user.get("phone"));
        assertEquals("778899", user.get("qq"));
        assertEquals("硕士", user.get("literacy"));
        // The saved user keeps style "1".
        assertEquals("1", user.get("style"));
    }

    @Test
    public void visitorGivesSexTypeAndUnitAndBecomesAnAthlete() throws Exception {
        CentreSupport.loginAs(server, "1");
        final PerInfoDetailActivity detail = openFromCentre(R.id.bt_infomation);
        final View root = detail.findViewById(android.R.id.content);
        // For a visitor the name field starts empty, so the loaded account name in another view is
        // what the test waits for.
        CentreSupport.await(textIs(root, R.id.photobum, "zhangwei"));
        assertEquals("110101199001010015", text(root, R.id.tv_team_ponal_idcard));
        assertEquals("1990-01-01", text(root, R.id.tv_personal_culture2));

        // Saving without a name is refused.
        root.findViewById(R.id.btn_pserson_jianli).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) root.findViewById(R.id.tv_team_ponal_name)).setText("张伟");
        root.findViewById(R.id.athlete_sex).performClick();
        // Index 0 on the sex wheel is saved on the server as "1".
        pick(0);
        root.findViewById(R.id.athlete_modl).performClick();
        pick(2);
        assertEquals("业余", text(root, R.id.athlete_modl_tv));

        root.findViewById(R.id.athlete_unit).performClick();
        // The unit button opens an inline panel, not a dialog.
        assertEquals(View.VISIBLE, root.findViewById(R.id.athlete_unit_ll).getVisibility());
        final ListView units = (ListView) root.findViewById(R.id.athlete_unit_list);
        CentreSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The panel's full list holds two units once the reply arrives.
                return units.getAdapter().getCount() == 2;
            }
        });
        ((EditText) root.findViewById(R.id.search_view)).setText("云端");
        // Typing in the search field filters the list at once, down to one unit.
        assertEquals(1, units.getAdapter().getCount());
        units.performItemClick(units.getAdapter().getView(0, null, units), 0, 0);
        assertEquals("云端少儿舞蹈学校", text(root, R.id.athlete_unit_tv));
        // Choosing a unit fills the field and hides the panel.
        assertEquals(View.GONE, root.findViewById(R.id.athlete_unit_ll).getVisibility());

        root.findViewById(R.id.btn_pserson_jianli).performClick();
        CentreSupport.await(finishing(detail));
        Map<String, Object> user = server.getStore().find("users", "id", "1");
        assertEquals("张伟", user.get("realName"));
        assertEquals("1", user.get("sex"));
        assertEquals("业余", user.get("danceStyle"));
        // The chosen unit is saved by its id in "pid".
        assertEquals("4", user.get("pid"));
        // Saving makes the visitor an athlete: style "1" is written both on the server and in the
        // local preferences.
        assertEquals("1", user.get("style"));
        assertEquals("1", CentreSupport.prefs().getString("style", null));
    }
}
