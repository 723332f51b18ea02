/*
 * Opens the referee list from HomeActivity's contest tab with the PeopleScreens helpers, checks
 * that it holds at least twenty rows and that clicking a row starts RefereeParticularsActivity,
 * then checks that only the back key finishes the list.
 */
package com.velsavel.cdsf.ui;

import android.view.KeyEvent;
import android.widget.ListView;

import com.velsavel.cdsf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The referees' entry of the contest tab: the referee list and a referee's details.
 */
@RunWith(RobolectricTestRunner.class)
public class RefereesTest extends PeopleScreens {

    @Test
    public void theListOpensARefereesDetails() {
        HomeActivity home = home(null, null);
        RefereeActivity referees = open(home, home.findViewById(R.id.contest_referee), RefereeActivity.class);
        ListView list = (ListView) referees.findViewById(R.id.referee_list);
        // At least 20 rows, so position 2 below is sure to exist.
        assertTrue(list.getAdapter().getCount() >= 20);

        // Passes the adapter's own view for position 2 with id 2, as a tap on the third row would.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        start(referees, RefereeParticularsActivity.class);

        // Only back closes the list, not the volume keys.
        referees.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // Volume up goes straight to onKeyDown, and the list must stay open.
        assertFalse(referees.isFinishing());
        referees.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back, sent the same way, must finish the list.
        assertTrue(referees.isFinishing());
    }
}
