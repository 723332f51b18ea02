/*
 * Binds the five TextView fields of an AuthenticateActivity to views found by id in the given
 * source, and nulls them again on unbind. Each lookup uses findRequiredView, so a layout missing
 * one of these ids fails at bind time, and the quoted field name appears in the message. castView
 * then converts the found view to the field's type.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class AuthenticateActivity$$ViewBinder<T extends AuthenticateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sfz, "field 'sfz'");
    target.sfz = finder.castView(view, R.id.sfz, "field 'sfz'");
    view = finder.findRequiredView(source, R.id.rzzt, "field 'rzzt'");
    target.rzzt = finder.castView(view, R.id.rzzt, "field 'rzzt'");
    view = finder.findRequiredView(source, R.id.auth, "field 'auth'");
    target.auth = finder.castView(view, R.id.auth, "field 'auth'");
  }

  /**
   * Clears every field bound above, so the activity no longer refers to its views and any read
   * after this returns null.
   */
  @Override public void unbind(T target) {
    target.account = null;
    target.name = null;
    target.sfz = null;
    target.rzzt = null;
    target.auth = null;
  }
}
