/*
 * Attaches the list, refresh layout and empty-text views of a KFListActivity: bind finds each id
 * in source as a required view, casts it to its field's type and stores it, and unbind nulls the
 * same three fields one for one.
 */
package com.velsavel.cdsf.mall.activity.messagecenter.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velsavel.cdsf.R;

public class KFListActivity$$ViewBinder<T extends KFListActivity> implements ViewBinder<T> {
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
