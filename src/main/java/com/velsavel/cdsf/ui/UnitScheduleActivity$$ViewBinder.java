/*
 * Connects the ListView with id achievements_des_list_lv to UnitScheduleActivity's field when
 * ButterKnife binds the activity, and clears that field on unbind so the view is no longer
 * referenced.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class UnitScheduleActivity$$ViewBinder<T extends UnitScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.achievements_des_list_lv, "field 'achievementsDesListLv'");
    target.achievementsDesListLv = finder.castView(view, R.id.achievements_des_list_lv, "field 'achievementsDesListLv'");
  }

  @Override public void unbind(T target) {
    target.achievementsDesListLv = null;
  }
}
