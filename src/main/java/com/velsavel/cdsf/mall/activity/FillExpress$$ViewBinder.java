/*
 * Binds the order id text, the courier picker text, the tracking number field and the submit
 * button to the activity's fields by resource id. findRequiredView fails if any view is missing,
 * and unbind sets all four fields back to null.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class FillExpress$$ViewBinder<T extends FillExpress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tvOrderid'");
    target.tvOrderid = finder.castView(view, R.id.tv_orderid, "field 'tvOrderid'");
    view = finder.findRequiredView(source, R.id.tv_express, "field 'tvExpress'");
    target.tvExpress = finder.castView(view, R.id.tv_express, "field 'tvExpress'");
    view = finder.findRequiredView(source, R.id.et_express_number, "field 'etExpressNumber'");
    target.etExpressNumber = finder.castView(view, R.id.et_express_number, "field 'etExpressNumber'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
  }

  /**
   * Nulls each field that bind set.
   */
  @Override public void unbind(T target) {
    target.tvOrderid = null;
    target.tvExpress = null;
    target.etExpressNumber = null;
    target.submit = null;
  }
}
