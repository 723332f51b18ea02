/*
 * Binds the heading-row holder's single text field to the view with id ca_tittle in its row, and
 * unbind sets that field back to null.
 */
package com.velsavel.cdsf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class CurrentAdapter2$tittleHolder$$ViewBinder<T extends com.velsavel.cdsf.adapter.CurrentAdapter2.tittleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ca_tittle, "field 'caTittle'");
    target.caTittle = finder.castView(view, R.id.ca_tittle, "field 'caTittle'");
  }

  @Override public void unbind(T target) {
    target.caTittle = null;
  }
}
