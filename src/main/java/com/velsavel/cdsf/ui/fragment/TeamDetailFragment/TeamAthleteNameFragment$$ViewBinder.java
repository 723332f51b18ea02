/*
 * Binds TeamAthleteNameFragment's athleteNameList to the ListView with id athlete_name_list in the
 * fragment's inflated view, failing if that id is missing. unbind sets the field back to null.
 */
package com.velsavel.cdsf.ui.fragment.TeamDetailFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class TeamAthleteNameFragment$$ViewBinder<T extends TeamAthleteNameFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.athlete_name_list, "field 'athleteNameList'");
        target.athleteNameList = finder.castView(view, R.id.athlete_name_list, "field 'athleteNameList'");
    }

    @Override
    public void unbind(T target) {
        target.athleteNameList = null;
    }
}
