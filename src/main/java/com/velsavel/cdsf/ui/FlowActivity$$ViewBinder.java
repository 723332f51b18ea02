/*
 * Binds the activity's web view and its right-hand title text view to their fields, and fails on
 * bind if either id is missing from the layout. unbind nulls both fields so the activity holds no
 * view references afterwards.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.velsavel.cdsf.R;

public class FlowActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.FlowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.score_search, "field 'scoreSearch'");
    target.scoreSearch = finder.castView(view, R.id.score_search, "field 'scoreSearch'");
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
  }

  @Override public void unbind(T target) {
    target.scoreSearch = null;
    target.base_tv_right = null;
  }
}
