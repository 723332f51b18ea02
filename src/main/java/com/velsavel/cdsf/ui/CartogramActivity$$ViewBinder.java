/*
 * Connects CartogramActivity's list and frame fields to views: bind finds each required id in
 * source, casts it to the field's type and stores it, and unbind nulls both fields.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import com.velsavel.cdsf.R;

public class CartogramActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.CartogramActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cartogram_list, "field 'cartogramList'");
        target.cartogramList = finder.castView(view, R.id.cartogram_list, "field 'cartogramList'");
        // fl must be a FrameLayout in the layout, since the cast targets the field's type.
        view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
        target.fl = finder.castView(view, R.id.fl, "field 'fl'");
    }

    @Override
    public void unbind(T target) {
        target.cartogramList = null;
        target.fl = null;
    }
}
