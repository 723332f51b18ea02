/*
 * Binds the single WebView of ToBaoxianActivity from source by id, with ButterKnife failing if it
 * is missing, and clears that field again on unbind.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class ToBaoxianActivity$$ViewBinder<T extends ToBaoxianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_insure, "field 'wvInsure'");
    target.wvInsure = finder.castView(view, R.id.wv_insure, "field 'wvInsure'");
  }

  @Override public void unbind(T target) {
    target.wvInsure = null;
  }
}
