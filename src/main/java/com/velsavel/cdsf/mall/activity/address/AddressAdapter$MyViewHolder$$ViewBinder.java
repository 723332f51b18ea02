/*
 * Binds the single text view with id tv in each region row to the holder's text field, and nulls
 * that field on unbind.
 */
package com.velsavel.cdsf.mall.activity.address;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class AddressAdapter$MyViewHolder$$ViewBinder<T extends AddressAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'text'");
    target.text = finder.castView(view, R.id.tv, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
