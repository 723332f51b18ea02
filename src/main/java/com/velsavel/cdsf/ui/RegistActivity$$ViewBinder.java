/*
 * Binds four views of RegistActivity by id: the company, athlete and personnel radio buttons and
 * the frame that holds the registration form. Each lookup is required, so a layout without one of
 * these ids fails during bind with the field named. unbind nulls all four fields.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.regist_company, "field 'registCompany'");
    target.registCompany = finder.castView(view, R.id.regist_company, "field 'registCompany'");
    // The field name registathlete, with a lowercase a, matches the field declared in
    // RegistActivity.
    view = finder.findRequiredView(source, R.id.regist_athlete, "field 'registathlete'");
    target.registathlete = finder.castView(view, R.id.regist_athlete, "field 'registathlete'");
    view = finder.findRequiredView(source, R.id.regist_frame, "field 'registFrame'");
    target.registFrame = finder.castView(view, R.id.regist_frame, "field 'registFrame'");
    view = finder.findRequiredView(source, R.id.regist_personner, "field 'registPersonner'");
    target.registPersonner = finder.castView(view, R.id.regist_personner, "field 'registPersonner'");
  }

  @Override public void unbind(T target) {
    target.registCompany = null;
    target.registathlete = null;
    target.registFrame = null;
    target.registPersonner = null;
  }
}
