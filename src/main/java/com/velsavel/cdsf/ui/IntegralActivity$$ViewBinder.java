/*
 * Binds the view with id integral_grid to the integralGrid field of an IntegralActivity, failing
 * if the view is missing. Unbinding sets the field back to null.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.integral_grid, "field 'integralGrid'");
    target.integralGrid = finder.castView(view, R.id.integral_grid, "field 'integralGrid'");
  }

  @Override public void unbind(T target) {
    target.integralGrid = null;
  }
}
