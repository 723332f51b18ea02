/*
 * Butter Knife binder for BaoxianFragment: bind requires the web view and back button in the given
 * source view and stores them in their fields, and unbind sets both back to null.
 */
package com.velsavel.cdsf.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class BaoxianFragment$$ViewBinder<T extends BaoxianFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_insure, "field 'wvInsure'");
    target.wvInsure = finder.castView(view, R.id.wv_insure, "field 'wvInsure'");
    view = finder.findRequiredView(source, R.id.base_back, "field 'base_back'");
    target.base_back = finder.castView(view, R.id.base_back, "field 'base_back'");
  }

  /**
   * BaoxianFragment relies on this nulling in the null check of its web view progress callback.
   */
  @Override public void unbind(T target) {
    target.wvInsure = null;
    target.base_back = null;
  }
}
