/*
 * Fills the username field, the email-or-phone field and the submit button of the password
 * recovery screen from the layout, each cast to its field's type, and clears all three on unbind.
 * A layout lacking any of these ids makes bind fail with a message naming the field.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.velsavel.cdsf.R;

public class ForgotActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.ForgotActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forgot_username, "field 'forgotUsername'");
    target.forgotUsername = finder.castView(view, R.id.forgot_username, "field 'forgotUsername'");
    view = finder.findRequiredView(source, R.id.forgot_mail_phone, "field 'forgotMailPhone'");
    target.forgotMailPhone = finder.castView(view, R.id.forgot_mail_phone, "field 'forgotMailPhone'");
    view = finder.findRequiredView(source, R.id.forgot, "field 'forgot'");
    target.forgot = finder.castView(view, R.id.forgot, "field 'forgot'");
  }

  @Override public void unbind(T target) {
    target.forgotUsername = null;
    target.forgotMailPhone = null;
    target.forgot = null;
  }
}
