/*
 * Binds three views of TeamInfoCpHisFragment's page when bind runs: the history ListView, the
 * right-side header text and the container around it. Each is looked up by id in the inflated
 * view, and binding fails if any is missing. unbind sets all three back to null, so the fragment
 * drops its references once its view is gone.
 */
package com.velsavel.cdsf.ui.fragment.TeamDetailFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class TeamInfoCpHisFragment$$ViewBinder<T extends TeamInfoCpHisFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview_team_histy, "field 'listviewTeamHisty'");
        target.listviewTeamHisty = finder.castView(view, R.id.listview_team_histy, "field 'listviewTeamHisty'");
        // base_tv_right and base_right are found in the same view as the list, so the layout built
        // by baseCreateView must contain them.
        view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
        target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
        view = finder.findRequiredView(source, R.id.base_right, "field 'base_right'");
        target.base_right = finder.castView(view, R.id.base_right, "field 'base_right'");
    }

    @Override
    public void unbind(T target) {
        target.listviewTeamHisty = null;
        target.base_tv_right = null;
        target.base_right = null;
    }
}
