/*
 * Connects PaymentActivity's view fields to the views in its layout. bind looks up each id in the
 * source with findRequiredView and casts the view to the field's declared type. A missing or
 * mistyped view fails with the quoted field name. unbind sets the same five fields back to null.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.zfb, "field 'zfb'");
    target.zfb = finder.castView(view, R.id.zfb, "field 'zfb'");
    view = finder.findRequiredView(source, R.id.balance, "field 'balanceLinear'");
    target.balanceLinear = finder.castView(view, R.id.balance, "field 'balanceLinear'");
    view = finder.findRequiredView(source, R.id.balance_text, "field 'balanceText'");
    target.balanceText = finder.castView(view, R.id.balance_text, "field 'balanceText'");
    view = finder.findRequiredView(source, R.id.wx, "field 'wx'");
    target.wx = finder.castView(view, R.id.wx, "field 'wx'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity keeps no view references after
   * teardown. PaymentActivity.onDestroy reaches this through ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.priceText = null;
    target.zfb = null;
    target.balanceLinear = null;
    target.balanceText = null;
    target.wx = null;
  }
}
