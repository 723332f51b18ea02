/*
 * Fills the five view fields of a CancelOrderHandler from its layout and clears them again;
 * ButterKnife.bind(activity) leads to bind, and ButterKnife.unbind leads to unbind.
 * findRequiredView looks up each id and fails at bind time if the view is missing. castView then
 * casts the view to the field's declared type.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class CancelOrderHandler$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.CancelOrderHandler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.need, "field 'need'");
    target.need = finder.castView(view, R.id.need, "field 'need'");
    view = finder.findRequiredView(source, R.id.kou, "field 'kou'");
    target.kou = finder.castView(view, R.id.kou, "field 'kou'");
    view = finder.findRequiredView(source, R.id.buy, "field 'buy'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
  }

  /**
   * Drops every view reference so the activity no longer holds its views after onDestroy.
   */
  @Override public void unbind(T target) {
    target.price = null;
    target.count = null;
    target.need = null;
    target.kou = null;
    target.buy = null;
  }
}
