/*
 * Assigns the XListView found under referee_list to RefereeActivity.refereeList during bind and
 * sets that field back to null during unbind.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class RefereeActivity$$ViewBinder<T extends RefereeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.referee_list, "field 'refereeList'");
    target.refereeList = finder.castView(view, R.id.referee_list, "field 'refereeList'");
  }

  @Override public void unbind(T target) {
    target.refereeList = null;
  }
}
