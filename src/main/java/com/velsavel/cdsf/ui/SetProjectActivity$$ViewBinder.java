/*
 * Binds the five views of the project screen, namely the fragment container, the two tab radio
 * buttons, the right-hand header text and the progress bar, and sets all five fields back to null
 * on unbind.
 */
package com.velsavel.cdsf.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class SetProjectActivity$$ViewBinder<T extends SetProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids fails at bind time rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.set_project_frame, "field 'setProjectFrame'");
    target.setProjectFrame = finder.castView(view, R.id.set_project_frame, "field 'setProjectFrame'");
    view = finder.findRequiredView(source, R.id.set_project, "field 'setProject'");
    target.setProject = finder.castView(view, R.id.set_project, "field 'setProject'");
    view = finder.findRequiredView(source, R.id.set_project_schedule, "field 'setProjectSchedule'");
    target.setProjectSchedule = finder.castView(view, R.id.set_project_schedule, "field 'setProjectSchedule'");
    // base_tv_right is looked up in the same source as the other views, so the shared header that
    // carries it must be part of this activity's inflated view tree.
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
  }

  /**
   * Nulling the fields on unbind drops the activity's references to these views.
   */
  @Override public void unbind(T target) {
    target.setProjectFrame = null;
    target.setProject = null;
    target.setProjectSchedule = null;
    target.base_tv_right = null;
    target.myProgressBar = null;
  }
}
