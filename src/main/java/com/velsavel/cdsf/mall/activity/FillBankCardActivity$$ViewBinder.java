/*
 * Binds the nine views of the bank card form to the activity's fields by resource id. The ids use
 * underscores, as in card_type, and the fields use camel case, as in cardType. findRequiredView
 * fails if a view is missing, and castView converts it to the field's declared type, such as
 * EditText or TimeButton. unbind sets all nine fields back to null.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class FillBankCardActivity$$ViewBinder<T extends FillBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_type, "field 'cardType'");
    target.cardType = finder.castView(view, R.id.card_type, "field 'cardType'");
    view = finder.findRequiredView(source, R.id.zh, "field 'zh'");
    target.zh = finder.castView(view, R.id.zh, "field 'zh'");
    view = finder.findRequiredView(source, R.id.account_name, "field 'accountName'");
    target.accountName = finder.castView(view, R.id.account_name, "field 'accountName'");
    view = finder.findRequiredView(source, R.id.zh_address, "field 'zhAddress'");
    target.zhAddress = finder.castView(view, R.id.zh_address, "field 'zhAddress'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.card_num, "field 'cardNum'");
    target.cardNum = finder.castView(view, R.id.card_num, "field 'cardNum'");
    view = finder.findRequiredView(source, R.id.bt_auth, "field 'btAuth'");
    target.btAuth = finder.castView(view, R.id.bt_auth, "field 'btAuth'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.check_code, "field 'checkCode'");
    target.checkCode = finder.castView(view, R.id.check_code, "field 'checkCode'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no references to the views.
   */
  @Override public void unbind(T target) {
    target.cardType = null;
    target.zh = null;
    target.accountName = null;
    target.zhAddress = null;
    target.next = null;
    target.cardNum = null;
    target.btAuth = null;
    target.phone = null;
    target.checkCode = null;
  }
}
