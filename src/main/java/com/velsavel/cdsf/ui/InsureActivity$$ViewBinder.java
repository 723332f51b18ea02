/*
 * Binds the layout view with id wv_insure to the wvInsure field of an InsureActivity, failing if
 * it is absent. Unbinding clears the field again.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class InsureActivity$$ViewBinder<T extends InsureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_insure, "field 'wvInsure'");
    target.wvInsure = finder.castView(view, R.id.wv_insure, "field 'wvInsure'");
  }

  @Override public void unbind(T target) {
    target.wvInsure = null;
  }
}
