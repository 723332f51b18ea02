package com.velsavel.cdsf;

import android.content.Context;
import android.content.Intent;

import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.ui.ApplyDataAcivity;
import com.velsavel.cdsf.ui.SignUpActivity;
import com.velsavel.cdsf.utils.DataEncryptor;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the sign-up and pay tests share: the stand-in server, started once per test class
 * before the app reads its address, with no sign-ups at the start of each test; the logged-in
 * unit (星光舞蹈俱乐部, user 3, with its athletes 刘洋 and 陈静) as LoginActivity stores it; and the
 * sign-up screen's intent as the contest detail opens it.
 */
public class SignUpFixture {
    public static final String UNIT = "3";
    public static final String CONTEST = "1";

    public final StubServer server;

    public SignUpFixture() throws Exception {
        server = StubServer.start(0);
        System.setProperty("cdsf.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
    }

    public void stop() {
        server.stop();
    }

    /** Drops the sign-ups, entries and payments earlier tests made. */
    public void clearSignUps() {
        for (String collection : new String[]{"signups", "signupEntries", "signupPayments"}) {
            server.getStore().list(collection).clear();
        }
    }

    /** Sign-up for the contest closes the given number of days from today (past when negative). */
    public void closeSignUpIn(int days) {
        contest().put("applicantsEndDate", LocalDate.now().plusDays(days).toString());
    }

    /**
     * The extras SignUpCheckObserver puts to open the unit's existing application for
     * the contest.
     */
    public Intent applyDataIntent(String companyApplicationId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyDataAcivity.class);
        intent.putExtra("companyApplicationId", companyApplicationId);
        intent.putExtra("competitionid", CONTEST);
        intent.putExtra("max", 16);
        intent.putExtra("min", 6);
        intent.putExtra("yzCard", (String) contest().get("yzCard"));
        return intent;
    }

    /** The preferences LoginActivity writes for a login of the given user. */
    public void login(String userId) {
        Map<String, Object> user = server.getStore().find("users", "id", userId);
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_configure", Context.MODE_PRIVATE).edit()
                .putString("user_id", userId)
                .putString("style", (String) user.get("style"))
                .putString("user_name", (String) user.get("userName"))
                .putString("unit_type", (String) user.get("companyStyle"))
                .commit();
    }

    public Map<String, Object> contest() {
        return server.getStore().find("contests", "id", CONTEST);
    }

    /**
     * The extras SignUpCheckObserver puts when the server lets the unit sign up: the
     * contest's name and ID card rule, the unit's people, and the group limits (the contest's
     * group dance takes 6 to 16).
     */
    public Intent signUpIntent() {
        Map<String, Object> unit = server.getStore().find("users", "id", UNIT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class);
        intent.putExtra("competitionid", CONTEST);
        intent.putExtra("contestName", (String) contest().get("name"));
        intent.putExtra("yzCard", (String) contest().get("yzCard"));
        intent.putExtra("max", 16);
        intent.putExtra("min", 6);
        intent.putExtra("cName", (String) unit.get("realName"));
        intent.putExtra("companyStyle", (String) unit.get("companyStyle"));
        intent.putExtra("leader", (String) unit.get("leader"));
        intent.putExtra("leaderPhone", (String) unit.get("leaderPhone"));
        intent.putExtra("coach", (String) unit.get("coach"));
        intent.putExtra("coachPhone", (String) unit.get("coachPhone"));
        intent.putExtra("admins", (String) unit.get("admins"));
        intent.putExtra("adminsPhone", (String) unit.get("adminsPhone"));
        return intent;
    }

    /**
     * Through the app's own service, as the sign-up screens send it: the unit's application for
     * the contest with the pair 刘洋 and 陈静 in both adult events. Returns companyApplicationId.
     */
    public String signUpPair() throws Exception {
        JSONObject form = new JSONObject();
        form.put("name", "星光舞蹈俱乐部");
        form.put("leader", "王芳");
        form.put("coach", "赵敏");
        form.put("admins", "李强");
        form.put("userId", UNIT);
        form.put("companyStyle", "俱乐部");
        form.put("competitionid", CONTEST);
        CompanyRegistBean saved = CDSFApplication.httpService.saveUnitInfo(DataEncryptor.encrypt(form.toString()))
                .toBlocking().first();
        assertEquals("0", saved.getErrorcode());
        List<String> pair = Arrays.asList("5", "6");
        assertEquals("true", CDSFApplication.httpService.saveUnitAthleteInfo(UNIT, CONTEST, pair, "111,112")
                .toBlocking().first().get(0).getResult());
        return saved.getCompanyApplicationId();
    }

    /** Submits the unit's application through the app's own service, as ApplyDataAcivity does. */
    public void submit() {
        assertEquals(0, CDSFApplication.httpService.submitApplyData(CONTEST, UNIT).toBlocking().first().getErrorcode());
    }

    /** Runs the main looper until done holds, for at most about five seconds. */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out waiting for the reply", done.call());
    }
}
