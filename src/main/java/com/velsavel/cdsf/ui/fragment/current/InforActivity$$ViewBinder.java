/*
 * Wires InforActivity's scoreSearch WebView to R.id.score_search in bind, and nulls it in unbind
 * so the activity drops the view reference.
 */
package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class InforActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.fragment.current.InforActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails with an error naming scoreSearch if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.score_search, "field 'scoreSearch'");
    target.scoreSearch = finder.castView(view, R.id.score_search, "field 'scoreSearch'");
  }

  @Override
  public void unbind(T target) {
    target.scoreSearch = null;
  }
}
