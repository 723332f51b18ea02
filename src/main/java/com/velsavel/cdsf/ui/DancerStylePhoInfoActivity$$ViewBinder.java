/*
 * Binds the photo detail screen's three text views to DancerStylePhoInfoActivity's fields when the
 * activity binds, and sets those fields back to null on unbind so the activity keeps no view
 * references. Each lookup is required, so a layout missing any of these ids makes bind fail with a
 * message naming the field.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.velsavel.cdsf.R;

public class DancerStylePhoInfoActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.DancerStylePhoInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_title, "field 'base_title'");
    target.base_title = finder.castView(view, R.id.base_title, "field 'base_title'");
    view = finder.findRequiredView(source, R.id.tv_dancerphounfo_info, "field 'tvDancerphounfoInfo'");
    target.tvDancerphounfoInfo = finder.castView(view, R.id.tv_dancerphounfo_info, "field 'tvDancerphounfoInfo'");
    view = finder.findRequiredView(source, R.id.tv_dancerphounfo_time, "field 'tvDancerphounfoTime'");
    target.tvDancerphounfoTime = finder.castView(view, R.id.tv_dancerphounfo_time, "field 'tvDancerphounfoTime'");
  }

  @Override public void unbind(T target) {
    target.base_title = null;
    target.tvDancerphounfoInfo = null;
    target.tvDancerphounfoTime = null;
  }
}
