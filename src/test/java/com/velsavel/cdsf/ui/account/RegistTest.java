/*
 * Runs the registration screen's three tabs against the server's user store, each test opening
 * RegistActivity from the login screen. type and text reach fields by id on the activity, since
 * each form's views live in the activity's window. The person test enters the code the server
 * stored for the phone. The unit and athlete tests pick values in dialogs with NumberPicker
 * wheels, and the athlete test also uses a unit list the server fills. Further tests cover the
 * ID-number check, the code button's countdown and the back key.
 */
package com.velsavel.cdsf.ui.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.ui.RegistActivity;
import com.velsavel.cdsf.ui.fragment.AthleteRegistFragment;
import com.velsavel.cdsf.ui.fragment.CompanyFragment;
import com.velsavel.cdsf.ui.fragment.PersonnerRegistFragment;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;
import com.velsavel.cdsf.view.pickerview.OptionsPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering a person, a unit and an athlete: RegistActivity, opened from the login screen,
 * with its three forms.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistTest extends AccountTestBase {

    private RegistActivity openRegist() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_regist).performClick();
        // The register link starts RegistActivity at once, and awaitStarted checks its class and
        // builds it.
        return awaitStarted(login, RegistActivity.class);
    }

    /** Taps a tab of the registration screen and returns the form it shows. */
    private static Fragment tab(RegistActivity regist, int tabId) {
        regist.findViewById(tabId).performClick();
        // Fragment transactions run on the main looper; without idling, findFragmentById would
        // still return the form shown before the tap.
        ShadowLooper.idleMainLooper();
        return regist.getSupportFragmentManager().findFragmentById(R.id.regist_frame);
    }

    /**
     * Takes Activity rather than RegistActivity, so the person test can also fill the login form
     * with it.
     */
    private static void type(Activity regist, int id, String text) {
        ((EditText) regist.findViewById(id)).setText(text);
    }

    private static String text(RegistActivity regist, int id) {
        return ((TextView) regist.findViewById(id)).getText().toString();
    }

    @Test
    public void personRegistersWithTheCodeSentToThePhone() throws Exception {
        RegistActivity regist = openRegist();
        // The person form is the one shown when the screen opens, before any tab is tapped.
        assertTrue(regist.getSupportFragmentManager().findFragmentById(R.id.regist_frame) instanceof PersonnerRegistFragment);
        type(regist, R.id.register_personner_name, "wangfang");
        type(regist, R.id.register_personner_password, "abc12345");
        type(regist, R.id.register_personner_affirm_password, "abc12346");
        type(regist, R.id.register_personner_phone, "13600000009");
        regist.findViewById(R.id.register_personner_next).performClick();
        // The confirm password differs by one character, so the first submit is refused on that.
        awaitToast("两次密码输入不正确");

        final Button codeButton = (Button) regist.findViewById(R.id.register_personner_yzm_bt);
        codeButton.performClick();
        // The code request goes to the server, which keeps each code under its phone in the
        // "codes" object; the test waits for it there.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getStore().object("codes").get("13600000009") != null;
            }
        });
        // An extra idle runs what the reply posted to the main thread, so the button already shows
        // the countdown and takes no taps.
        ShadowLooper.idleMainLooper();
        assertFalse(codeButton.isClickable());
        assertTrue(codeButton.getText().toString().endsWith("秒后重新获取"));

        type(regist, R.id.register_personner_affirm_password, "abc12345");
        // The code the server stored is entered exactly as it was issued.
        type(regist, R.id.register_personner_yzm, (String) server.getStore().object("codes").get("13600000009"));
        regist.findViewById(R.id.register_personner_next).performClick();
        awaitToast("注册成功");
        LoginActivity login = awaitStarted(regist, LoginActivity.class);
        Map<String, Object> user = user("wangfang");
        // The record keeps style "3" for a person; the unit and athlete tests below get "2" and
        // "1".
        assertEquals("3", user.get("style"));
        assertEquals("abc12345", user.get("password"));
        assertEquals("13600000009", user.get("phone"));

        // The new user logs in: no points and no VIP yet.
        type(login, R.id.login_username, "wangfang");
        type(login, R.id.login_pwd, "abc12345");
        login.findViewById(R.id.login).performClick();
        HomeActivity home = awaitStarted(login, HomeActivity.class);
        assertEquals("未开通", prefs().getString("vip_member", null));
        // With a user now logged in, the same tab shows the centre itself instead of starting
        // login.
        home.findViewById(R.id.rb_three).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("积分0", ((TextView) home.findViewById(R.id.jifen)).getText().toString());
    }

    @Test
    public void unitRegistersWithItsKindAndRegion() throws Exception {
        RegistActivity regist = openRegist();
        assertTrue(tab(regist, R.id.regist_company) instanceof CompanyFragment);
        type(regist, R.id.company_username, "chenxin");
        type(regist, R.id.company_password, "qwe12345");
        type(regist, R.id.company_unit_name, "晨星舞蹈俱乐部");
        type(regist, R.id.company_mail, "cx@163.com");
        type(regist, R.id.company_guide, "陈新");
        type(regist, R.id.company_guide_phone, "13900000020");

        // The kind of unit: three kinds, the second offered first.
        regist.findViewById(R.id.company_mold).performClick();
        // The kind picker is a Dialog whose first wheel, options1, lists the choices.
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker kinds = (NumberPicker) picker.findViewById(R.id.view_picker_options1);
        assertEquals(Arrays.asList("学校", "俱乐部", "其他"), Arrays.asList(kinds.getDisplayedValues()));
        assertEquals(1, kinds.getValue());
        // Submitting without turning the wheel keeps the preset choice.
        picker.findViewById(R.id.view_picker_submit).performClick();
        assertEquals("俱乐部", text(regist, R.id.company_mold_tv));

        // Without a region the form is refused.
        regist.findViewById(R.id.company_commit).performClick();
        // Only the region is left empty here, so this refusal is about the region alone.
        awaitToast("省份市区不能为空");

        // The region: the second wheel lists the districts of the province on the first.
        regist.findViewById(R.id.company_province).performClick();
        picker = ShadowDialog.getLatestDialog();
        NumberPicker provinces = (NumberPicker) picker.findViewById(R.id.view_picker_options1);
        NumberPicker districts = (NumberPicker) picker.findViewById(R.id.view_picker_options2);
        // The first wheel holds 34 provinces, and the preset one is read by its value index rather
        // than position 0.
        assertEquals(34, provinces.getDisplayedValues().length);
        assertEquals("12-天津市", provinces.getDisplayedValues()[provinces.getValue()]);
        assertEquals("0101-和平区", districts.getDisplayedValues()[0]);
        picker.findViewById(R.id.view_picker_submit).performClick();
        // The first district listed is 0101 but the chosen one is 0102, so the second wheel's
        // preset is not its first entry; the text joins province and district with two spaces.
        assertEquals("12-天津市  0102-河东区", text(regist, R.id.company_province_tv));

        regist.findViewById(R.id.company_commit).performClick();
        awaitToast("注册成功");
        awaitStarted(regist, LoginActivity.class);
        Map<String, Object> unit = user("chenxin");
        // Style "2" marks a unit, and the region is stored split, with the province under city and
        // the district under county.
        assertEquals("2", unit.get("style"));
        assertEquals("晨星舞蹈俱乐部", unit.get("realName"));
        assertEquals("俱乐部", unit.get("companyStyle"));
        assertEquals("12-天津市", unit.get("city"));
        assertEquals("0102-河东区", unit.get("county"));
    }

    @Test
    public void athleteRegistersUnderAUnitFromTheList() throws Exception {
        RegistActivity regist = openRegist();
        assertTrue(tab(regist, R.id.regist_athlete) instanceof AthleteRegistFragment);
        type(regist, R.id.athlete_username, "sunhao");
        type(regist, R.id.athlete_name, "孙浩");
        type(regist, R.id.athlete_idcard, "110101201001010015");
        type(regist, R.id.athlete_phone, "13500000011");
        // The kind-of-dance picker offers three options; submitting keeps its preset, which the
        // text then shows.
        regist.findViewById(R.id.athlete_modl_tv).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(3, ((NumberPicker) picker.findViewById(R.id.view_picker_options1)).getDisplayedValues().length);
        picker.findViewById(R.id.view_picker_submit).performClick();
        assertEquals("专业", text(regist, R.id.athlete_modl_tv));

        // No unit chosen yet.
        regist.findViewById(R.id.athlete_commit).performClick();
        awaitToast("代表单位不能为空");

        // The units come from the server (the unit users); the search box narrows them by name.
        regist.findViewById(R.id.athlete_unit).performClick();
        final ListView units = (ListView) regist.findViewById(R.id.athlete_unit_list);
        // The expected count is read from the store, so the test follows whatever unit users it
        // holds; at least two are needed for the narrowing below to show anything.
        final int unitCount = server.getStore().findAll("users", "style", "2").size();
        assertTrue(unitCount >= 2);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return units.getAdapter().getCount() == unitCount;
            }
        });
        type(regist, R.id.search_view, "云端");
        // The count is checked without waiting, so the narrowing works on the list that is already
        // loaded.
        assertEquals(1, units.getAdapter().getCount());
        // Position 0 is the first row of the narrowed list, the single match.
        shadowOf(units).performItemClick(0);
        assertEquals("云端少儿舞蹈学校", text(regist, R.id.athlete_unit_tv));

        // The certificate photo, picked from the album, is shown and uploaded at once.
        assertEquals(View.GONE, regist.findViewById(R.id.athlete_papers).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        regist.findViewById(R.id.athlete_papers_fl).performClick();
        Intent album = shadowOf(regist).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // A real 40×30 PNG is written to a temp file so the form has actual image bytes to read
        // and upload.
        File photo = File.createTempFile("paper", ".png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // receiveResult returns the photo's file URI as the album's result, which runs the
        // activity's result handling.
        shadowOf(regist).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        final Fragment form = regist.getSupportFragmentManager().findFragmentById(R.id.regist_frame);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // paperUrl is a private field of the form, read by reflection; it is set once the
                // upload returns, which is the point the test waits for.
                return ReflectionHelpers.getField(form, "paperUrl") != null;
            }
        });
        assertEquals(View.VISIBLE, regist.findViewById(R.id.athlete_papers).getVisibility());

        regist.findViewById(R.id.athlete_commit).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting on the NiftyDialogBuilder type skips the picker dialogs shown earlier,
                // which remain the latest dialog until this one appears.
                return ShadowDialog.getLatestDialog() instanceof NiftyDialogBuilder;
            }
        });
        Dialog done = ShadowDialog.getLatestDialog();
        // The server gives the athlete an initial password, which the dialog shows and the record
        // keeps.
        assertEquals("您的初始密码为:000011", ((TextView) done.findViewById(R.id.nifty_message)).getText().toString());
        done.findViewById(R.id.nifty_button1).performClick();
        // Confirming the dialog is what leads to the login screen.
        awaitStarted(regist, LoginActivity.class);
        Map<String, Object> athlete = user("sunhao");
        assertEquals("1", athlete.get("style"));
        assertEquals("4", athlete.get("pid"));
        assertEquals("专业", athlete.get("danceStyle"));
        assertEquals("000011", athlete.get("password"));
        String certificate = (String) athlete.get("certificate");
        // The certificate is a URL under this server's /upload/ path, and its last segment names
        // the file the store kept, which must hold bytes.
        assertTrue(certificate, certificate.startsWith("http://127.0.0.1:" + server.getPort() + "/upload/"));
        String name = certificate.substring(certificate.lastIndexOf('/') + 1);
        assertTrue(server.getStore().file(name).data.length > 0);
    }

    /**
     * The athlete form checks the ID number with CommonUtils.isValidIdCard before it sends
     * anything: a wrong check character, a day that does not exist and a letter in the birth year
     * are each refused on the form, and no athlete reaches the server.
     */
    @Test
    public void athleteFormRefusesABadIdNumberWithoutARequest() throws Exception {
        RegistActivity regist = openRegist();
        tab(regist, R.id.regist_athlete);
        type(regist, R.id.athlete_username, "zhoujie");
        type(regist, R.id.athlete_name, "周杰");
        regist.findViewById(R.id.athlete_modl_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_picker_submit).performClick();
        // The user count is taken before the attempts and compared at the end, showing no athlete
        // was added.
        int users = server.getStore().list("users").size();
        for (String card : new String[]{"110101201001010016", "110105200902290027", "1101012O1001010015"}) {
            // reset clears earlier toasts so each card is judged by its own; the toast is read
            // without waiting, since the check runs on the form.
            ShadowToast.reset();
            type(regist, R.id.athlete_idcard, card);
            regist.findViewById(R.id.athlete_commit).performClick();
            assertEquals(card, "请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        }
        // An 18th character x stands for X.
        ShadowToast.reset();
        // A lower-case x as the last character passes, so the next check, for a missing unit, is
        // the one that refuses.
        type(regist, R.id.athlete_idcard, "11010520080229002x");
        regist.findViewById(R.id.athlete_commit).performClick();
        assertEquals("代表单位不能为空", ShadowToast.getTextOfLatestToast());
        // As in LoginTest, the sleep and idle would let any request that had gone out arrive
        // before the count is compared.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(users, server.getStore().list("users").size());
        assertNull(user("zhoujie"));
    }

    /**
     * A code for a phone that is already registered: the server refuses it, the screen shows why
     * and the code button is free again at once instead of after the countdown, which otherwise
     * runs for a minute.
     */
    @Test
    public void codeCountdownEndsEarlyWhenTheServerRefuses() throws Exception {
        RegistActivity regist = openRegist();
        Button codeButton = (Button) regist.findViewById(R.id.register_personner_yzm_bt);
        type(regist, R.id.register_personner_phone, "13800000001");
        // This phone already belongs to a user, so the server refuses to send a code.
        codeButton.performClick();
        awaitToast("该手机号已注册");
        // The button is clickable again at once, without waiting for the countdown.
        assertTrue(codeButton.isClickable());
        assertEquals("重新获取", codeButton.getText().toString());

        type(regist, R.id.register_personner_phone, "13600000077");
        codeButton.performClick();
        // Idling 30 seconds of main-looper time runs the countdown's ticks without real waiting;
        // halfway through, the button is still locked.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertFalse(codeButton.isClickable());
        // 31 more seconds, 61 in all, passes the one-minute countdown and frees the button.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(codeButton.isClickable());
        assertEquals("重新获取", codeButton.getText().toString());
    }

    /** Back closes the athlete form's unit list first; only then does it go to the login screen. */
    @Test
    public void backClosesTheUnitListBeforeLeaving() throws Exception {
        RegistActivity regist = openRegist();
        tab(regist, R.id.regist_athlete);
        View unitList = regist.findViewById(R.id.athlete_unit_ll);
        assertEquals(View.GONE, unitList.getVisibility());
        regist.findViewById(R.id.athlete_unit).performClick();
        assertEquals(View.VISIBLE, unitList.getVisibility());

        // onKeyDown is called directly with a back key; the first back only hides the unit list
        // and neither finishes nor starts anything.
        regist.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, unitList.getVisibility());
        assertNull(shadowOf(regist).getNextStartedActivity());
        assertFalse(regist.isFinishing());

        // With the list already hidden, back starts LoginActivity and finishes the registration
        // screen.
        regist.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(LoginActivity.class.getName(), shadowOf(regist).getNextStartedActivity().getComponent().getClassName());
        assertTrue(regist.isFinishing());
    }
}
