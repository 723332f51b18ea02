/*
 * Checks the current-contests list, a contest's detail screen with its notice and forecast pages,
 * and the answers its sign-up button gives, against the stub server ContestServer starts once per
 * class. openDetail builds the detail from the extras a contest list sends and waits for the
 * reply; other test classes reuse it together with signUpAnswer. Pages loaded into WebViews are
 * fetched over HTTP to check their content. The sign-up test walks from no login through several
 * users, then edits the store's records in place to reach the in-time and already-submitted cases.
 */
package com.velsavel.cdsf.contest;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.ApplyDataAcivity;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.ui.PerInfoDetailActivity;
import com.velsavel.cdsf.ui.SignUpActivity;
import com.velsavel.cdsf.ui.fragment.current.CurrentActivity2;
import com.velsavel.cdsf.ui.fragment.current.CurrentContestInfoActivity;
import com.velsavel.cdsf.ui.fragment.current.InforActivity;
import com.velsavel.cdsf.ui.fragment.current.PresetContestActivity;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Current contests (CurrentActivity2), a contest's detail (CurrentContestInfoActivity) with its
 * notice and forecast pages, and the checks before a sign-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ContestDetailTest {
    /**
     * Shared by all tests of the class, so edits a test makes to its store stay visible to the
     * tests that run after it.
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

    /**
     * Casts without a check, so the id must name a TextView inside the given view or the call
     * throws.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The detail as a contest list opens it. */
    static CurrentContestInfoActivity openDetail(String contestId, int flog) throws Exception {
        // contestId goes as a String and flog and tag as ints, matching how the list screens'
        // intents carry them; tag is 0 here whatever the caller passes.
        Intent intent = new Intent().putExtra("contestId", contestId).putExtra("flog", flog).putExtra("tag", 0);
        final CurrentContestInfoActivity detail = Robolectric.buildActivity(CurrentContestInfoActivity.class, intent)
                .setup().get();
        // Either outcome ends the wait: a filled name for a known contest or a toast for an
        // unknown one, so callers must check which one happened.
        ContestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail.getWindow().getDecorView(), R.id.cci_name).length() > 0
                        || ShadowToast.getLatestToast() != null;
            }
        });
        return detail;
    }

    @Test
    public void currentContestsOpenTheDetailAndItsPages() throws Exception {
        CurrentActivity2 current = Robolectric.buildActivity(CurrentActivity2.class).setup().get();
        final RecyclerView list = (RecyclerView) current.findViewById(R.id.recyclerView);
        // getChildCount counts laid-out rows, so waiting for 4 also needs a screen tall enough to
        // lay them all out, which the h1000dp qualifier on the class gives.
        ContestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getChildCount() == 4;
            }
        });
        // Rows alternate between a category header (ca_tittle) and a contest (room_des), so the
        // contest opened below is the fourth child.
        assertEquals("WDSF主办赛事（一级）", text(list.getChildAt(0), R.id.ca_tittle));
        assertEquals("2027 WDSF大奖赛（上海）", text(list.getChildAt(1), R.id.room_des));
        assertEquals("CDSF确认赛事（三级）", text(list.getChildAt(2), R.id.ca_tittle));
        assertEquals("2027全国体育舞蹈锦标赛", text(list.getChildAt(3), R.id.room_des));

        list.getChildAt(3).performClick();
        Intent intent = shadowOf(current).getNextStartedActivity();
        assertEquals(CurrentContestInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("contestId"));
        // Rebuilds the detail through openDetail with the flog the list sent instead of using the
        // list's intent, so the wait for the detail's reply is reused.
        CurrentContestInfoActivity detail = openDetail("1", intent.getIntExtra("flog", 0));
        assertEquals("2027全国体育舞蹈锦标赛", text(detail.getWindow().getDecorView(), R.id.cci_name));
        // The time line prefixes the redated start and end days, joined by " - ", so the seed
        // dates are passed through ContestServer.day.
        assertEquals("比赛时间：" + ContestServer.day("2027-04-10") + " - " + ContestServer.day("2027-04-12"),
                text(detail.getWindow().getDecorView(), R.id.cci_time));

        detail.findViewById(R.id.cci_notice).performClick();
        Intent notice = shadowOf(detail).getNextStartedActivity();
        assertEquals(InforActivity.class.getName(), notice.getComponent().getClassName());
        // The notice page is expected to name the contest's venue.
        String page = loadedPage(Robolectric.buildActivity(InforActivity.class, notice).setup().get());
        assertTrue(page.contains("北京国家体育馆"));

        detail.findViewById(R.id.cci_preset).performClick();
        Intent preset = shadowOf(detail).getNextStartedActivity();
        assertEquals(PresetContestActivity.class.getName(), preset.getComponent().getClassName());
        assertEquals("2027全国体育舞蹈锦标赛", preset.getStringExtra("contextName"));
        page = loadedPage(Robolectric.buildActivity(PresetContestActivity.class, preset).setup().get());
        // The forecast page must show the redated second day and an adult standard event.
        assertTrue(page.contains(ContestServer.day("2027-04-11")) && page.contains("成人组标准舞"));
    }

    /**
     * Both screens checked here keep their page in a WebView with id score_search; the shadow only
     * records the last URL, so the page is fetched again over HTTP.
     */
    private static String loadedPage(android.app.Activity screen) throws Exception {
        String url = shadowOf((WebView) screen.findViewById(R.id.score_search)).getLastLoadedUrl();
        return ContestServer.fetch(url);
    }

    @Test
    public void unknownContestSaysTheDataIsWrong() throws Exception {
        // No contest in the store has id 99, so the detail should show the data-error toast and
        // keep its name empty; openDetail's wait ends on that toast.
        CurrentContestInfoActivity detail = openDetail("99", 1);
        assertEquals("网络数据异常", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.cci_name));
    }

    /**
     * Returns the message of a showing NiftyDialogBuilder, or null when none is up, which callers
     * read as the check having moved on to the server or another screen. ShadowDialog keeps the
     * latest dialog even after it closes, so a dismissed one yields null, not its old message.
     */
    static String signUpAnswer(CurrentContestInfoActivity detail) {
        detail.findViewById(R.id.cci_sign_up).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return !(dialog instanceof NiftyDialogBuilder) || !dialog.isShowing() ? null : text(dialog.getWindow().getDecorView(), R.id.nifty_message);
    }

    @Test
    public void signUpIsForAUnitInTheSignUpTime() throws Exception {
        CurrentContestInfoActivity detail = openDetail("1", 1);
        // With no user stored yet the check stops at login; button1 must close the dialog and
        // start LoginActivity.
        assertEquals("请先登录", signUpAnswer(detail));
        ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // login writes user_id and style into the app's sp_configure preferences; user 1 with
        // style 3 gets the answer asking for personal info, and button1 opens
        // PerInfoDetailActivity.
        ContestServer.login("1", "3");
        assertEquals("游客不能报名，请先完善个人信息", signUpAnswer(detail));
        ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick();
        Intent info = shadowOf(detail).getNextStartedActivity();
        assertEquals(PerInfoDetailActivity.class.getName(), info.getComponent().getClassName());

        // User 5 with style 1 is told to sign up through the unit; button2 only closes the dialog,
        // so no screen is started.
        ContestServer.login("5", "1");
        assertEquals("运动员请由所在单位报名", signUpAnswer(detail));
        ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());

        // The contest's sign-up opens next year.
        ContestServer.login("3", "2");
        // User 3 with style 2 gets past the user checks, so this answer comes from the date check
        // alone.
        assertEquals("当前不在报名时间内", signUpAnswer(detail));

        // Inside the sign-up time the server is asked whether this unit may sign up: the form
        // opens with the unit's people.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The record is changed in place in the server's store, so a freshly opened detail sees
        // the new dates; both ends set to the run's real date make a range one day wide that
        // includes today.
        Map<String, Object> contest = server.getStore().find("contests", "id", "1");
        contest.put("applicantsStartDate", today);
        contest.put("applicantsEndDate", today);
        final CurrentContestInfoActivity inTime = openDetail("1", 1);
        // No dialog shows at once, because the app asks the server first; the form's start is
        // awaited below.
        assertNull(signUpAnswer(inTime));
        ContestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity
                // below still returns it.
                return shadowOf(inTime).peekNextStartedActivity() != null;
            }
        });
        Intent form = shadowOf(inTime).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), form.getComponent().getClassName());
        // The leader extra must carry the unit's leader name from the server's reply.
        assertEquals("王芳", form.getStringExtra("leader"));
        // The progress dialog shown during the request must be closed once the reply has arrived.
        assertFalse(CommonUtils.progressDialog.isShowing());

        // Once the unit's application is submitted, the answer offers to open it instead.
        for (Map<String, Object> signup : server.getStore().findAll("signups", "userId", "3")) {
            // competitionId is compared as a String, and only user 3's sign-up for contest 1 is
            // marked.
            if ("1".equals(signup.get("competitionId"))) {
                signup.put("submitted", "yes");
            }
        }
        assertNull(signUpAnswer(inTime));
        ContestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof NiftyDialogBuilder;
            }
        });
        // button1 of the submitted answer must open the application screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick();
        assertEquals(ApplyDataAcivity.class.getName(), shadowOf(inTime).getNextStartedActivity().getComponent().getClassName());
        // CommonUtils.progressDialog is a static field, so it is cleared to keep this activity's
        // dialog out of later tests.
        CommonUtils.progressDialog = null;
    }
}
