/*
 * Binds the news WebView into NewActivity.webviewNews by its resource id, failing if the layout
 * lacks it, and sets the field to null on unbind.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class NewActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.NewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_news, "field 'webviewNews'");
    target.webviewNews = finder.castView(view, R.id.webview_news, "field 'webviewNews'");
  }

  @Override public void unbind(T target) {
    target.webviewNews = null;
  }
}
