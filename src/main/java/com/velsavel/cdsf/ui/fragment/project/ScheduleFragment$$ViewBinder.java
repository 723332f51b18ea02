/*
 * Finds the required WebView with id wb_schedul, casts it, and stores it in the target's
 * wbSchedule field. unbind clears that field again.
 */
package com.velsavel.cdsf.ui.fragment.project;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class ScheduleFragment$$ViewBinder<T extends ScheduleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_schedul, "field 'wbSchedule'");
    target.wbSchedule = finder.castView(view, R.id.wb_schedul, "field 'wbSchedule'");
  }

  @Override public void unbind(T target) {
    target.wbSchedule = null;
  }
}
