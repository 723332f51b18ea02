/*
 * Binds the recy RecyclerView and the empty TextView of a BankCardActivity by id; binding fails if
 * either id is missing from the layout. unbind nulls both fields.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class BankCardActivity$$ViewBinder<T extends BankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.recy = finder.castView(view, R.id.recy, "field 'recy'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override public void unbind(T target) {
    target.recy = null;
    target.empty = null;
  }
}
