package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.ViewIds;

public class RefereeActivity$$ViewBinder<T extends RefereeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, ViewIds.referee_list, "field 'refereeList'");
    target.refereeList = finder.castView(view, ViewIds.referee_list, "field 'refereeList'");
  }

  @Override public void unbind(T target) {
    target.refereeList = null;
  }
}
