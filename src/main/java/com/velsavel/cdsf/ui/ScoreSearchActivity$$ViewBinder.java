/*
 * Binds the single WebView with id score_search into the activity's scoreSearch field, and clears
 * that field again on unbind.
 */
package com.velsavel.cdsf.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class ScoreSearchActivity$$ViewBinder<T extends ScoreSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, so the activity's
    // layout must contain score_search.
    view = finder.findRequiredView(source, R.id.score_search, "field 'scoreSearch'");
    target.scoreSearch = finder.castView(view, R.id.score_search, "field 'scoreSearch'");
  }

  @Override public void unbind(T target) {
    target.scoreSearch = null;
  }
}
