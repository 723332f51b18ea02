/*
 * Drives the logout from the settings page. A logged-in user with two extra preferences gets a
 * HomeActivity, then a PerInfoDetailActivity opened on the settings page by flag 3. The exit
 * button shows a popup, reached as the application shadow's latest PopupWindow. Its dismiss view
 * closes it and leaves the login intact. Its exit view clears every stored login key, finishes
 * both screens and starts LoginActivity.
 */
package com.velsavel.cdsf.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.ui.PerInfoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging out from the settings page of the personal centre (PerInfoSetingFragment): its popup
 * asks first; the exit clears the stored login and closes every open screen (ActivityCollector).
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AccountTestBase {

    @Test
    public void exitClearsTheLoginAndClosesTheOpenScreens() throws Exception {
        loggedIn("xingguang");
        // loggedIn does not write unit_type or bc_user_id; setting them shows the exit clears
        // these keys too.
        prefs().edit().putString("unit_type", "俱乐部").putString("bc_user_id", "3").commit();
        // HomeActivity is built first, so there is an earlier open screen whose finishing can be
        // checked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent settings = new Intent(home, PerInfoDetailActivity.class).putExtra("flag", 3);
        PerInfoDetailActivity detail = Robolectric.buildActivity(PerInfoDetailActivity.class, settings).setup().get();

        // Cancel only closes the popup.
        detail.findViewById(R.id.app_exit).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.rele_dismiss).performClick();
        assertFalse(pop.isShowing());
        // user_id is still set, so cancel changed nothing stored.
        assertEquals("3", prefs().getString("user_id", null));

        detail.findViewById(R.id.app_exit).performClick();
        // The popup is looked up again after the second tap, so the test clicks the popup that
        // this tap showed.
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View exit = pop.getContentView().findViewById(R.id.rela_exit);
        exit.performClick();
        assertFalse(pop.isShowing());
        assertNull(prefs().getString("user_id", null));
        assertNull(prefs().getString("style", null));
        assertNull(prefs().getString("unit_type", null));
        assertNull(prefs().getString("user_auto", null));
        assertNull(prefs().getString("bc_user_id", null));
        // The exit never touches HomeActivity directly, so its finishing shows that every open
        // screen is closed, not just the current one.
        assertTrue(home.isFinishing());
        assertTrue(detail.isFinishing());
        // The login screen is started from the settings screen itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
