/*
 * Butter Knife binder for FeedbackFragment: bind looks up base_tv_right as a TextView and
 * ed_feedback as an EditText in the fragment's view, failing if either is missing or of another
 * type, and unbind nulls both fields after the view is destroyed.
 */
package com.velsavel.cdsf.ui.fragment.settingfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class FeedbackFragment$$ViewBinder<T extends FeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = (TextView) finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
    view = finder.findRequiredView(source, R.id.ed_feedback, "field 'edFeedback'");
    target.edFeedback = (EditText) finder.castView(view, R.id.ed_feedback, "field 'edFeedback'");
  }

  @Override public void unbind(T target) {
    target.base_tv_right = null;
    target.edFeedback = null;
  }
}
