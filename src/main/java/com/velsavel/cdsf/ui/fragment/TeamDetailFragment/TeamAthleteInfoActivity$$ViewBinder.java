/*
 * Wires TeamAthleteInfoActivity's framePersonalDetail field to the view with id
 * frame_personal_detail when bind runs. It clears the field to null in unbind, so the activity
 * stops holding that view.
 */
package com.velsavel.cdsf.ui.fragment.TeamDetailFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class TeamAthleteInfoActivity$$ViewBinder<T extends TeamAthleteInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the field in its message, if source has no view with this
        // id, so a layout without frame_personal_detail cannot be bound.
        view = finder.findRequiredView(source, R.id.frame_personal_detail, "field 'framePersonalDetail'");
        target.framePersonalDetail = finder.castView(view, R.id.frame_personal_detail, "field 'framePersonalDetail'");
    }

    @Override
    public void unbind(T target) {
        target.framePersonalDetail = null;
    }
}
