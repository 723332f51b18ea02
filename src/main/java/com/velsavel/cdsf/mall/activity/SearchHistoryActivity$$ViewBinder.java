/*
 * Looks up each view that SearchHistoryActivity binds with @Bind in the given source and stores
 * it, cast to the field's type, in the matching field; unbind sets those same five fields back to
 * null.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class SearchHistoryActivity$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.SearchHistoryActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the layout lacks this
        // id, and castView does the same when the view is not of the field's type, so the layout
        // and the fields must stay in step.
        view = finder.findRequiredView(source, R.id.search_et_input, "field 'searchEtInput'");
        target.searchEtInput = finder.castView(view, R.id.search_et_input, "field 'searchEtInput'");
        view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
        target.recy = finder.castView(view, R.id.recy, "field 'recy'");
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.clear, "field 'clear'");
        target.clear = finder.castView(view, R.id.clear, "field 'clear'");
        view = finder.findRequiredView(source, R.id.search_text, "field 'searchText'");
        target.searchText = finder.castView(view, R.id.search_text, "field 'searchText'");
    }

    @Override
    public void unbind(T target) {
        target.searchEtInput = null;
        target.recy = null;
        target.back = null;
        target.clear = null;
        target.searchText = null;
    }
}
