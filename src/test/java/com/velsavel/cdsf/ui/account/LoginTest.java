/*
 * Tests the login screen as a logged-out user reaches it. openLogin builds HomeActivity, taps its
 * personal-centre tab and builds the LoginActivity that tab starts. type fills both fields and
 * taps the login button, so every test drives the same form. The tests check what a good login
 * stores in the "sp_configure" preferences and which screen follows it. They also check that a
 * wrong password leaves the server's message and no stored user, that a blank password is caught
 * on the form, and that the two links start their screens.
 */
package com.velsavel.cdsf.ui.account;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.ForgotActivity;
import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.ui.RegistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in from the personal-centre tab, which sends a logged-out user to LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestBase {

    private LoginActivity openLogin() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no user logged in, this tab starts LoginActivity instead of showing the centre.
        home.findViewById(R.id.rb_three).performClick();
        return awaitStarted(home, LoginActivity.class);
    }

    private static void type(LoginActivity login, String userName, String password) {
        ((EditText) login.findViewById(R.id.login_username)).setText(userName);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensHome() throws Exception {
        LoginActivity login = openLogin();
        type(login, "lina", "abc123");
        HomeActivity home = awaitStarted(login, HomeActivity.class);
        // The login screen finishes itself after starting HomeActivity, so it does not stay behind
        // the new screen.
        assertTrue(login.isFinishing());
        // Home opens on the personal centre.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.id_viewpager)).getCurrentItem());
        assertEquals("2", prefs().getString("user_id", null));
        // mall_user_id is stored as an int, unlike user_id, so it is read with getInt.
        assertEquals(2, prefs().getInt("mall_user_id", 0));
        assertEquals("3", prefs().getString("style", null));
        assertEquals("李娜", prefs().getString("realName", null));
        assertEquals("13800000002", prefs().getString("user_mall_phone", null));
        assertEquals("已开通", prefs().getString("vip_member", null));
        assertTrue(prefs().getBoolean("user_islogin", false));
        // Only the presence of user_auto is checked, since its content is the encrypted request
        // that the start-up login replays.
        assertTrue(prefs().getString("user_auto", null) != null);
        // BcUtil.login2: the chat account is the mall user id.
        assertEquals("2", prefs().getString("bc_user_id", null));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() throws Exception {
        LoginActivity login = openLogin();
        type(login, "lina", "abc124");
        awaitToast("密码错误");
        // getNextStartedActivity returns null when nothing was started, so a refused login opens
        // no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(prefs().getString("user_id", null));
    }

    @Test
    public void emptyPasswordIsRefusedOnTheForm() throws Exception {
        LoginActivity login = openLogin();
        // The password is two spaces, so a blank password counts as empty; the error is set on the
        // field at once.
        type(login, "lina", "  ");
        EditText pwd = (EditText) login.findViewById(R.id.login_pwd);
        assertEquals("密码不能为空", String.valueOf(pwd.getError()));
        // No request went out: any reply would have stored it as "user_auto".
        Thread.sleep(200);
        // The sleep gives any request that had gone out time to come back on another thread, and
        // idling then delivers its reply before the checks.
        ShadowLooper.idleMainLooper();
        assertNull(prefs().getString("user_auto", null));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void linksOpenRegistrationAndForgottenPassword() throws Exception {
        LoginActivity login = openLogin();
        // Both links start their screens at once with no server call, so each started intent can
        // be read without waiting.
        login.findViewById(R.id.login_regist).performClick();
        assertEquals(RegistActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.forget_pwd).performClick();
        assertEquals(ForgotActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
