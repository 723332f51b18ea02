/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout by id in a view hierarchy and stores
 * them in its package-visible fields. Unbind sets both fields to null so the fragment stops
 * holding the views.
 */
package com.velsavel.cdsf.play;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class FragmentVideo$$ViewBinder<T extends FragmentVideo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the id is absent, and
        // castView converts to the field type, reporting the same description on a mismatch.
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'");
        target.SwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.SwipeRefreshLayout = null;
    }
}
