/*
 * Finds the recy and swipy views of SelectBankActivity in the source and casts each to its field's
 * type, failing with the quoted field name if a view is missing or of the wrong type; unbind nulls
 * both fields.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class SelectBankActivity$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.SelectBankActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
        target.recy = finder.castView(view, R.id.recy, "field 'recy'");
        view = finder.findRequiredView(source, R.id.swipy, "field 'swipy'");
        target.swipy = finder.castView(view, R.id.swipy, "field 'swipy'");
    }

    @Override
    public void unbind(T target) {
        target.recy = null;
        target.swipy = null;
    }
}
