/*
 * Connects DancerStyleActivity's list and right-hand title text to views: bind finds each required
 * id in source, casts it to the field's type and stores it, and unbind nulls both fields.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import com.velsavel.cdsf.R;

public class DancerStyleActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.DancerStyleActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dance_style_list, "field 'dance_style_list'");
        target.dance_style_list = finder.castView(view, R.id.dance_style_list, "field 'dance_style_list'");
        // A missing id fails with a message naming the field.
        view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
        target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
    }

    @Override
    public void unbind(T target) {
        target.dance_style_list = null;
        target.base_tv_right = null;
    }
}
