/*
 * Opens the athlete entry of the contest tab through the PeopleScreens helpers, checks that the
 * grid holds 20 athletes, and checks that tapping one starts the athlete-details screen.
 */
package com.velsavel.cdsf.ui;

import android.widget.GridView;
import android.widget.TextView;

import com.velsavel.cdsf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The athletes' entry of the contest tab: the athlete grid and an athlete's details.
 */
@RunWith(RobolectricTestRunner.class)
public class AthletesTest extends PeopleScreens {

    @Test
    public void theGridOpensAnAthletesDetails() {
        HomeActivity home = home(null, null);
        AthleteActivity athletes = open(home, home.findViewById(R.id.contest_athlete), AthleteActivity.class);
        GridView grid = (GridView) athletes.findViewById(R.id.athlete_grid);
        // The count is read straight after open(), with no await, so the grid's data must already
        // be there by the time open() returns.
        assertEquals(20, grid.getAdapter().getCount());

        // Passes a freshly built view for position 3 with that position and id; the click should
        // start the details activity, which start() then follows.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        AthleteParticularsActivity details = start(athletes, AthleteParticularsActivity.class);
        assertEquals("运动员详情", ((TextView) details.findViewById(R.id.base_title)).getText().toString());
    }
}
