/*
 * Covers the two password flows against the server's user store. The forgotten-password test
 * submits one form three times: a number of the wrong length, a phone that does not belong to the
 * user, then the user's e-mail. Only the last changes the stored password and returns to login.
 * The change test fills the old, new and confirm fields of PersonalSettingActivity, opened from
 * the settings page with flag 123. A mismatch is caught on the form, a wrong old password by the
 * server, and a right one saves the new password and logs the user out.
 */
package com.velsavel.cdsf.ui.account;

import android.content.Intent;
import android.widget.EditText;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.ForgotActivity;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.ui.PerInfoDetailActivity;
import com.velsavel.cdsf.ui.PersonalSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A forgotten password (ForgotActivity, from the login screen) and a changed one (ModifyFragment,
 * from the settings page of the personal centre).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountTestBase {

    @Test
    public void forgottenPasswordIsResetForTheRightNameAndContact() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forget_pwd).performClick();
        ForgotActivity forgot = awaitStarted(login, ForgotActivity.class);
        EditText name = (EditText) forgot.findViewById(R.id.forgot_username);
        EditText contact = (EditText) forgot.findViewById(R.id.forgot_mail_phone);

        name.setText("lina");
        // Ten digits is neither an 11-digit phone number nor an e-mail, so the contact fails its
        // format check.
        contact.setText("1380000000");
        forgot.findViewById(R.id.forgot).performClick();
        awaitToast("邮箱或电话格式错误");

        contact.setText("13800000001");
        forgot.findViewById(R.id.forgot).performClick();
        awaitToast("用户名或电话错误");
        // The refused attempt leaves the stored password as it was.
        assertEquals("abc123", user("lina").get("password"));

        contact.setText("lina@qq.com");
        forgot.findViewById(R.id.forgot).performClick();
        awaitStarted(forgot, LoginActivity.class);
        assertTrue(forgot.isFinishing());
        // Only a change is checked, because the new value is whatever the reset set.
        assertFalse("abc123".equals(user("lina").get("password")));
    }

    @Test
    public void changedPasswordSendsTheUserBackToLogin() throws Exception {
        loggedIn("zhangwei");
        // flag 3 opens PerInfoDetailActivity on its settings page, as in LogoutTest.
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), PerInfoDetailActivity.class).putExtra("flag", 3);
        PerInfoDetailActivity detail = Robolectric.buildActivity(PerInfoDetailActivity.class, settings).setup().get();
        detail.findViewById(R.id.modify_pwd).performClick();
        Intent modifyIntent = shadowOf(detail).getNextStartedActivity();
        // The modify button starts PersonalSettingActivity with flag 123, and building it from
        // this intent opens the change form.
        assertEquals(123, modifyIntent.getIntExtra("flag", 0));
        PersonalSettingActivity modify = Robolectric.buildActivity(PersonalSettingActivity.class, modifyIntent).setup().get();
        EditText old = (EditText) modify.findViewById(R.id.before_pwd);
        EditText now = (EditText) modify.findViewById(R.id.now_pwd);
        EditText confirm = (EditText) modify.findViewById(R.id.conf_pwd);

        old.setText("123456");
        now.setText("654321");
        confirm.setText("654320");
        modify.findViewById(R.id.btn_confirm).performClick();
        // The confirm field differs from the new one by one digit, so the error is set on it at
        // once, read right after the click.
        assertEquals("新密码与确认密码不一致", String.valueOf(confirm.getError()));

        old.setText("123450");
        confirm.setText("654321");
        modify.findViewById(R.id.btn_confirm).performClick();
        awaitToast("原密码错误");
        assertEquals("123456", user("zhangwei").get("password"));
        // A wrong old password leaves the user logged in as well as the password unchanged.
        assertEquals("1", prefs().getString("user_id", null));

        old.setText("123456");
        modify.findViewById(R.id.btn_confirm).performClick();
        awaitToast("修改成功");
        // After success the user must log in again: the stored id is cleared, and both the form
        // and the settings screen finish.
        awaitStarted(modify, LoginActivity.class);
        assertEquals("654321", user("zhangwei").get("password"));
        assertNull(prefs().getString("user_id", null));
        assertTrue(modify.isFinishing());
        assertTrue(detail.isFinishing());
    }
}
