/*
 * Looks up the chart list and frame views of PersonalCartogramActivity by id and assigns them to
 * its fields in bind. It then clears both fields in unbind so the activity no longer holds those
 * views.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class PersonalCartogramActivity$$ViewBinder<T extends PersonalCartogramActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cartogram_list, "field 'cartogramList'");
    target.cartogramList = finder.castView(view, R.id.cartogram_list, "field 'cartogramList'");
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
  }

  @Override public void unbind(T target) {
    target.cartogramList = null;
    target.fl = null;
  }
}
