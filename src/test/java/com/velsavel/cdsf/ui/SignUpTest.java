/*
 * Exercises unit sign-up against a SignUpFixture whose server keeps signups, signup entries, users
 * and contest data in a store. Each test starts with signups cleared and the unit logged in. The
 * first test runs from the leader form through athlete picking and event saving to the apply-data
 * screen; the others open the athlete screen directly on an application the fixture creates, to
 * check refused picks, duplicate entries and an athlete lacking an ID card. Assertions read the
 * store to see what the screens actually sent, and SignUpFixture.await polls for replies that
 * arrive asynchronously.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.SignUpFixture;
import com.velsavel.cdsf.adapter.SixGridAdapter2;
import com.velsavel.cdsf.ui.fragment.TeamDetailFragment.TeamAthleteInfoActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-up: the unit's people on SignUpActivity, then its athletes and set items on
 * SingUpFragmentActivity, on to the apply data.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Created once per class and stopped after it, so its store outlives each test; setUp clears
     * only signups, which is why the ID-card test puts back the card it removes.
     */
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
        // Clearing first lets each test assume no signup rows exist, so the first test can read
        // its new signup at index 0.
        fixture.clearSignUps();
        fixture.login(SignUpFixture.UNIT);
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the athlete at position once the grid has laid it out. */
    private static void pick(final RecyclerView grid, final int position) throws Exception {
        // findViewHolderForAdapterPosition returns null until that position is laid out, so
        // clicking straight away would throw a NullPointerException.
        SignUpFixture.await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void unitSignsUpAPairForTwoEvents() throws Exception {
        final SignUpActivity form = Robolectric.buildActivity(SignUpActivity.class, fixture.signUpIntent()).setup().get();
        View screen = form.getWindow().getDecorView();
        // The hint carries the leader's name from the unit's data plus a role marker, showing the
        // form was filled from the logged-in unit.
        assertEquals("王芳  （领队）", ((EditText) screen.findViewById(R.id.home_list_leader_name)).getHint().toString());

        // A short phone number is refused before anything is sent.
        type(screen, R.id.home_list_leader_phone, "1380000");
        type(screen, R.id.home_list_admin_name, "李强");
        // The phone has seven digits, so the click must be refused with a toast and the store must
        // stay empty.
        screen.findViewById(R.id.sing_up_confirm).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(fixture.server.getStore().list("signups").isEmpty());

        type(screen, R.id.home_list_leader_phone, "13811112222");
        screen.findViewById(R.id.sing_up_confirm).performClick();
        // Sending is asynchronous; peek leaves the intent queued so getNextStartedActivity can
        // still take it.
        SignUpFixture.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(SingUpFragmentActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> signup = fixture.server.getStore().list("signups").get(0);
        // The new application's id travels on as companyApplicationId; coach comes from the unit's
        // stored data, not from anything typed here.
        assertEquals(signup.get("id"), next.getStringExtra("companyApplicationId"));
        assertEquals("13811112222", signup.get("leaderPhone"));
        assertEquals("赵敏", signup.get("coach"));
        assertEquals("李强", signup.get("admins"));

        // The unit's two athletes, picked as a pair, may enter both adult events.
        final SingUpFragmentActivity athletes = Robolectric.buildActivity(SingUpFragmentActivity.class, next).setup().get();
        final RecyclerView grid = (RecyclerView) athletes.findViewById(R.id.recyclerView);
        SignUpFixture.await(() -> grid.getAdapter().getItemCount() == 2);
        // Pair mode is switched on before picking; in the default single mode a second pick is
        // refused, as the next test shows.
        athletes.findViewById(R.id.sing_up_double).performClick();
        pick(grid, 0);
        pick(grid, 1);
        final ListView items = (ListView) athletes.findViewById(R.id.sing_up_base_set_project);
        SignUpFixture.await(() -> items.getAdapter() != null);
        assertEquals(View.VISIBLE, athletes.findViewById(R.id.select_sing_up_base).getVisibility());
        assertEquals(2, items.getAdapter().getCount());
        // A null view is enough for performItemClick here; positions 0 and 1 select both events
        // offered to the pair.
        items.performItemClick(null, 0, 0);
        items.performItemClick(null, 1, 1);
        athletes.findViewById(R.id.select_sing_up_base_commit).performClick();
        SignUpFixture.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Each selected event becomes one signupEntries row, in the order picked.
        List<Map<String, Object>> entries = fixture.server.getStore().list("signupEntries");
        assertEquals(2, entries.size());
        assertEquals("111", entries.get(0).get("setItemId"));
        assertEquals("112", entries.get(1).get("setItemId"));

        athletes.findViewById(R.id.button_save_infomation).performClick();
        Intent applyData = shadowOf(athletes).getNextStartedActivity();
        assertEquals(ApplyDataAcivity.class.getName(), applyData.getComponent().getClassName());
        assertEquals(signup.get("id"), applyData.getStringExtra("companyApplicationId"));
        // Moving on to apply data finishes this screen.
        assertTrue(athletes.isFinishing());
    }

    /** SingUpFragmentActivity as SignUpActivity opens it for the unit's application. */
    private static SingUpFragmentActivity athletesScreen(String applicationId) throws Exception {
        // Extras mirror what SignUpActivity sends; max and min go as ints, and yzCard is copied
        // from the fixture's contest so the screen applies that contest's ID-card setting.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingUpFragmentActivity.class);
        intent.putExtra("competitionid", SignUpFixture.CONTEST);
        intent.putExtra("companyApplicationId", applicationId);
        intent.putExtra("max", 16);
        intent.putExtra("min", 6);
        intent.putExtra("yzCard", (String) fixture.contest().get("yzCard"));
        SingUpFragmentActivity screen = Robolectric.buildActivity(SingUpFragmentActivity.class, intent).setup().get();
        final RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // Both of the unit's athletes must be listed before a test picks either.
        SignUpFixture.await(() -> grid.getAdapter().getItemCount() == 2);
        return screen;
    }

    /** The message of the dialog shown last; empty while that is the progress dialog. */
    private static String dialogMessage() {
        // The progress dialog has no nifty_message view, so findViewById gives null and an empty
        // string is returned instead of throwing.
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nifty_message);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void extraPicksAndEventsAlreadyEnteredAreRefused() throws Exception {
        // The entry count asserted at the end, two, comes from this application; the refused save
        // must leave it unchanged.
        final SingUpFragmentActivity screen = athletesScreen(fixture.signUpPair());
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recyclerView);
        final ListView items = (ListView) screen.findViewById(R.id.sing_up_base_set_project);

        // Single entries, the default: one athlete brings the single event; a second is refused.
        pick(grid, 0);
        SignUpFixture.await(() -> items.getAdapter() != null);
        assertEquals(1, items.getAdapter().getCount());
        pick(grid, 1);
        // The refusal shows in a dialog, not a toast, so its text is read through dialogMessage.
        assertEquals("单人报名每次最多保留1位运动员，可多次保存", dialogMessage());

        // The pair is already in the Latin event: saving it there again names both athletes.
        screen.findViewById(R.id.sing_up_double).performClick();
        pick(grid, 0);
        pick(grid, 1);
        SignUpFixture.await(() -> items.getAdapter().getCount() == 2);
        items.performItemClick(null, 0, 0);
        screen.findViewById(R.id.select_sing_up_base_commit).performClick();
        // The message has one line per athlete, id, tab, event name; waiting on the leading "5\t"
        // skips the progress dialog, whose message reads as empty.
        SignUpFixture.await(() -> dialogMessage().startsWith("5\t"));
        assertEquals("5\t成人组拉丁舞\n6\t成人组拉丁舞\n", dialogMessage());
        assertEquals(2, fixture.server.getStore().list("signupEntries").size());
    }

    @Test
    public void contestCheckingIdCardsSendsAnAthleteWithoutOneToHisDetails() throws Exception {
        // The store's user map is edited in place, so removing card changes what the server
        // returns for athlete 6.
        Map<String, Object> athlete = fixture.server.getStore().find("users", "id", "6");
        Object card = athlete.remove("card");
        try {
            // The test depends on the contest's yzCard being "0"; this check fails early if the
            // fixture data changes.
            assertEquals("0", fixture.contest().get("yzCard"));
            SingUpFragmentActivity screen = athletesScreen(fixture.signUpPair());
            pick((RecyclerView) screen.findViewById(R.id.recyclerView), 1);
            assertEquals("请先完善运动员信息", dialogMessage());
            // The refused athlete stays unselected in the adapter's static selection map.
            assertFalse(SixGridAdapter2.getIsSelected().get(1));
            // Confirming the dialog opens the athlete's details with his id so the card can be
            // added.
            ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick();
            Intent details = shadowOf(screen).getNextStartedActivity();
            assertEquals(TeamAthleteInfoActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("6", details.getStringExtra("athleteId"));
        } finally {
            // Restoring in finally puts the card back even when an assertion fails, since the
            // store outlives this test.
            athlete.put("card", card);
        }
    }
}
