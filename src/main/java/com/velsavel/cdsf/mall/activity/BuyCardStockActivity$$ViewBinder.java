/*
 * Binds the pay text, the recy grid, the green and blue radio buttons and the rg group of a
 * BuyCardStockActivity to views by id. Any id missing from the layout makes binding fail with the
 * quoted field name. unbind nulls all five fields so the activity drops its view references.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class BuyCardStockActivity$$ViewBinder<T extends BuyCardStockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.recy = finder.castView(view, R.id.recy, "field 'recy'");
    view = finder.findRequiredView(source, R.id.rb_green, "field 'rbGreen'");
    target.rbGreen = finder.castView(view, R.id.rb_green, "field 'rbGreen'");
    view = finder.findRequiredView(source, R.id.rb_blue, "field 'rbBlue'");
    target.rbBlue = finder.castView(view, R.id.rb_blue, "field 'rbBlue'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
  }

  @Override public void unbind(T target) {
    target.pay = null;
    target.recy = null;
    target.rbGreen = null;
    target.rbBlue = null;
    target.rg = null;
  }
}
