/*
 * Connects the six view fields of AccountBalanceTransfer, including the verification code field
 * and the TimeButton, to views in its layout and nulls them on unbind. Each findRequiredView call
 * fails with the quoted field description if the view is absent. castView puts the view into the
 * declared field type, so a layout id that points at a different widget type fails here rather
 * than later in the activity.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.view.TimeButton;

public class AccountBalanceTransfer$$ViewBinder<T extends AccountBalanceTransfer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bank, "field 'llBank'");
    target.llBank = finder.<LinearLayout>castView(view, R.id.ll_bank, "field 'llBank'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.<TextView>castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.<EditText>castView(view, R.id.yzm, "field 'yzm'");
    view = finder.findRequiredView(source, R.id.bt_auth, "field 'btAuth'");
    target.btAuth = finder.<TimeButton>castView(view, R.id.bt_auth, "field 'btAuth'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.<EditText>castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.<TextView>castView(view, R.id.phone, "field 'phone'");
  }

  /**
   * Drops all six references so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.llBank = null;
    target.next = null;
    target.yzm = null;
    target.btAuth = null;
    target.money = null;
    target.phone = null;
  }
}
