/*
 * Wires PresetContestActivity's scoreSearch WebView and base_tv_right TextView to their layout ids
 * in bind, and nulls both in unbind.
 */
package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class PresetContestActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.fragment.current.PresetContestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required: a missing id fails binding with a message naming the field. The
    // second lookup reuses the view variable.
    view = finder.findRequiredView(source, R.id.score_search, "field 'scoreSearch'");
    target.scoreSearch = finder.castView(view, R.id.score_search, "field 'scoreSearch'");
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
  }

  @Override
  public void unbind(T target) {
    target.scoreSearch = null;
    target.base_tv_right = null;
  }
}
