/*
 * Binds the credit list screen's recycler and bottom-pull refresh layout to their view ids,
 * failing if either view is missing, and sets both fields back to null on unbind.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class CreditListActivity$$ViewBinder<T extends CreditListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.recy = finder.castView(view, R.id.recy, "field 'recy'");
    view = finder.findRequiredView(source, R.id.swipy, "field 'swipy'");
    target.swipy = finder.castView(view, R.id.swipy, "field 'swipy'");
  }

  @Override public void unbind(T target) {
    target.recy = null;
    target.swipy = null;
  }
}
