/*
 * Binds the six views of the address form to the matching fields of AddAddressActivity, and clears
 * them again. bind looks up each view by id through the Finder, which fails with the quoted field
 * description if the view is absent, then casts it to the field's declared type. unbind nulls the
 * same six fields so that the activity stops holding references to its views once they are
 * released.
 */
package com.velsavel.cdsf.mall.activity.address;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_xx, "field 'et_xx'");
    target.et_xx = finder.castView(view, R.id.et_xx, "field 'et_xx'");
    view = finder.findRequiredView(source, R.id.sb_custom_miuione, "field 'sb_custom_miuione'");
    target.sb_custom_miuione = finder.castView(view, R.id.sb_custom_miuione, "field 'sb_custom_miuione'");
  }

  /**
   * Must clear exactly the fields that bind set; a field added to bind but not here would keep its
   * view referenced.
   */
  @Override public void unbind(T target) {
    target.tv_area = null;
    target.base_tv_right = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_xx = null;
    target.sb_custom_miuione = null;
  }
}
