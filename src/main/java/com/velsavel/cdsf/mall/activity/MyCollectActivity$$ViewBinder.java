/*
 * Wires a MyCollectActivity to its layout: bind looks up the list, refresh layout and empty-text
 * views by id and stores them in the activity's fields, and unbind clears the same three fields.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class MyCollectActivity$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.MyCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails during bind with a
    // message naming the field.
    view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.recy = finder.castView(view, R.id.recy, "field 'recy'");
    view = finder.findRequiredView(source, R.id.swipy, "field 'swipy'");
    target.swipy = finder.castView(view, R.id.swipy, "field 'swipy'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override public void unbind(T target) {
    target.recy = null;
    target.swipy = null;
    target.empty = null;
  }
}
