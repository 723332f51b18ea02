/*
 * Connects JumpActivity's five text views: bind finds each required view by id in the source and
 * casts it into its field, failing if a view is missing, and unbind sets all five fields back to
 * null.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class JumpActivity$$ViewBinder<T extends JumpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error message when a lookup fails.
    view = finder.findRequiredView(source, R.id.f1, "field 'f1'");
    target.f1 = finder.castView(view, R.id.f1, "field 'f1'");
    view = finder.findRequiredView(source, R.id.f2, "field 'f2'");
    target.f2 = finder.castView(view, R.id.f2, "field 'f2'");
    view = finder.findRequiredView(source, R.id.f3, "field 'f3'");
    target.f3 = finder.castView(view, R.id.f3, "field 'f3'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
  }

  @Override public void unbind(T target) {
    target.f1 = null;
    target.f2 = null;
    target.f3 = null;
    target.more = null;
    target.total = null;
  }
}
