/*
 * Connects ContestPayActivity2's two payment rows, zhifubao and bank_pay, to its fields. bind
 * finds each required view by id in source, casts it and assigns it, and fails with the field
 * description if a view is missing. unbind sets both fields back to null.
 */
package com.velsavel.cdsf.disburse;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

@SuppressWarnings({ "unchecked", "UnusedDeclaration" })
public class ContestPayActivity2$$ViewBinder<T extends ContestPayActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhifubao, "field 'zhifubao'");
    target.zhifubao = finder.castView(view, R.id.zhifubao, "field 'zhifubao'");
    view = finder.findRequiredView(source, R.id.bank_pay, "field 'bankPay'");
    target.bankPay = finder.castView(view, R.id.bank_pay, "field 'bankPay'");
  }

  @Override public void unbind(T target) {
    target.zhifubao = null;
    target.bankPay = null;
  }
}
