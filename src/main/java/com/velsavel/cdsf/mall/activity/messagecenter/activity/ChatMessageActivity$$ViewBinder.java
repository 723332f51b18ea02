/*
 * Wires the three views of a ChatMessageActivity to its fields: bind looks up each id in the given
 * source, requiring it to exist and casting it to the field's type, and unbind clears the same
 * three fields so the activity no longer holds those views.
 */
package com.velsavel.cdsf.mall.activity.messagecenter.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velsavel.cdsf.R;

public class ChatMessageActivity$$ViewBinder<T extends ChatMessageActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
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
