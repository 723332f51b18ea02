/*
 * Connects AccountBalanceActivity's four bound view fields to views in its layout and releases
 * them again. bind looks up each view by id in source through the ButterKnife Finder, which fails
 * with the quoted field description if a required view is missing, then casts it into the target
 * field. unbind sets the same four fields back to null, so the activity no longer holds its views.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class AccountBalanceActivity$$ViewBinder<T extends AccountBalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.withdrawing, "field 'withdrawing'");
    target.withdrawing = finder.castView(view, R.id.withdrawing, "field 'withdrawing'");
    view = finder.findRequiredView(source, R.id.detial, "field 'detial'");
    target.detial = finder.castView(view, R.id.detial, "field 'detial'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
  }

  @Override public void unbind(T target) {
    target.balance = null;
    target.withdrawing = null;
    target.detial = null;
    target.status = null;
  }
}
