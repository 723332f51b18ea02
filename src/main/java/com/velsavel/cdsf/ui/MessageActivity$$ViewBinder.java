/*
 * Binds the message ListView into MessageActivity.massageList by resource id, and sets the field
 * back to null on unbind so the activity drops the view.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class MessageActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.massage_list, "field 'massageList'");
    target.massageList = finder.castView(view, R.id.massage_list, "field 'massageList'");
  }

  @Override public void unbind(T target) {
    target.massageList = null;
  }
}
