/*
 * Finds the WebView with id push_message_wb in the given source and stores it into pushMessageWb
 * when binding. unbind then nulls that field so the view is released.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class PushMessageActivity$$ViewBinder<T extends PushMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.push_message_wb, "field 'pushMessageWb'");
    target.pushMessageWb = finder.castView(view, R.id.push_message_wb, "field 'pushMessageWb'");
  }

  @Override public void unbind(T target) {
    target.pushMessageWb = null;
  }
}
