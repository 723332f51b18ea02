/*
 * Binds the list view with id address to the activity's address field and nulls it on unbind.
 */
package com.velsavel.cdsf.mall.activity.address;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
  }

  @Override public void unbind(T target) {
    target.address = null;
  }
}
