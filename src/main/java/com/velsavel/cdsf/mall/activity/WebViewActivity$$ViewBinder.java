/*
 * Binds the help screen's webView field to the layout's web_view, failing at bind time if that
 * view is missing or is not a WebView. unbind sets the field back to null.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class WebViewActivity$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
