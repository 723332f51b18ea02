/*
 * Finds the required WebView with id wb_set_project, casts it to WebView, and stores it in the
 * target's wbSetProject field. unbind nulls that field.
 */
package com.velsavel.cdsf.ui.fragment.project;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class SetProjectFragment$$ViewBinder<T extends SetProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_set_project, "field 'wbSetProject'");
    target.wbSetProject = finder.castView(view, R.id.wb_set_project, "field 'wbSetProject'");
  }

  @Override public void unbind(T target) {
    target.wbSetProject = null;
  }
}
