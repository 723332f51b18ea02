/*
 * Binds the five login-screen views into LoginActivity's fields, and clears them again. bind looks
 * up each view by its resource id through the finder and casts it to the field's type. unbind sets
 * the same five fields to null, so the activity no longer holds the views.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class LoginActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails, with the quoted field name in its message, when the id is
   * missing from the source, so every listed id must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_username, "field 'loginUsername'");
    target.loginUsername = finder.castView(view, R.id.login_username, "field 'loginUsername'");
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwd'");
    target.loginPwd = finder.castView(view, R.id.login_pwd, "field 'loginPwd'");
    view = finder.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd'");
    target.forgetPwd = finder.castView(view, R.id.forget_pwd, "field 'forgetPwd'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.login_regist, "field 'loginRegist'");
    target.loginRegist = finder.castView(view, R.id.login_regist, "field 'loginRegist'");
  }

  @Override public void unbind(T target) {
    target.loginUsername = null;
    target.loginPwd = null;
    target.forgetPwd = null;
    target.login = null;
    target.loginRegist = null;
  }
}
