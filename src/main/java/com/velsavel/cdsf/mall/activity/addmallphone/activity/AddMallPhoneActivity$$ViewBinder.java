/*
 * Butter Knife binder that fills AddMallPhoneActivity's phone, btAuth, checkCode and next fields
 * from their view ids and clears them again on unbind.
 */
package com.velsavel.cdsf.mall.activity.addmallphone.activity;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class AddMallPhoneActivity$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.addmallphone.activity.AddMallPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing, and castView does
    // the same for a wrong view type.
    view = finder.findRequiredView(source, com.velsavel.cdsf.R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, com.velsavel.cdsf.R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, com.velsavel.cdsf.R.id.bt_auth, "field 'btAuth'");
    target.btAuth = finder.castView(view, com.velsavel.cdsf.R.id.bt_auth, "field 'btAuth'");
    view = finder.findRequiredView(source, com.velsavel.cdsf.R.id.check_code, "field 'checkCode'");
    target.checkCode = finder.castView(view, com.velsavel.cdsf.R.id.check_code, "field 'checkCode'");
    view = finder.findRequiredView(source, com.velsavel.cdsf.R.id.next, "field 'next'");
    target.next = finder.castView(view, com.velsavel.cdsf.R.id.next, "field 'next'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields releases the views once the activity no longer uses them.
    target.phone = null;
    target.btAuth = null;
    target.checkCode = null;
    target.next = null;
  }
}
