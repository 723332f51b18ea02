/*
 * Connects AthleteActivity's annotated fields to views: bind looks up each id in source, casts it
 * to the field's type and stores it, and unbind clears both fields again.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import com.velsavel.cdsf.R;

public class AthleteActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.AthleteActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name only labels the failure message when the id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.athlete_grid, "field 'athleteGrid'");
        target.athleteGrid = finder.castView(view, R.id.athlete_grid, "field 'athleteGrid'");
    }

    @Override
    public void unbind(T target) {
        target.refreshView = null;
        target.athleteGrid = null;
    }
}
