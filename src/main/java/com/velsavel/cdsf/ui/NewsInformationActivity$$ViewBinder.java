/*
 * Binds the views of NewsInformationActivity: bind finds the web view, the progress bar and the
 * right-hand title text by id in source and casts each into its field on target, and unbind clears
 * all three. If any of these views is missing, binding stops with an error that names the field.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class NewsInformationActivity$$ViewBinder<T extends NewsInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_information, "field 'webviewInformation'");
    target.webviewInformation = finder.castView(view, R.id.webview_information, "field 'webviewInformation'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
  }

  @Override public void unbind(T target) {
    target.webviewInformation = null;
    target.myProgressBar = null;
    target.base_tv_right = null;
  }
}
