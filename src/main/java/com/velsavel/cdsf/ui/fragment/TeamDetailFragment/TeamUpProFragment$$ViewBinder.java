/*
 * Binds TeamUpProFragment's two fields from the fragment's view, upImg as a TextView and upList as
 * a ListView, and sets both back to null on unbind. A missing id or a wrong view type makes bind
 * throw.
 */
package com.velsavel.cdsf.ui.fragment.TeamDetailFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class TeamUpProFragment$$ViewBinder<T extends TeamUpProFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source,R.id.up_img,"field 'upImg'");
        target.upImg = finder.castView(view,R.id.up_img,"field 'upImg'");

        view = finder.findRequiredView(source,R.id.up_list,"field 'upList'");
        target.upList = finder.castView(view,R.id.up_list,"field 'upList'");
    }

    @Override
    public void unbind(final T target) {
        target.upImg = null;
        target.upList = null;
    }
}
