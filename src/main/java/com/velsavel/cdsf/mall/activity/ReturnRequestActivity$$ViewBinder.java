/*
 * Binds ReturnRequestActivity's reason input and submit view by id, failing with the quoted field
 * name if either is missing, and unbind nulls both so the activity drops its view references after
 * teardown.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class ReturnRequestActivity$$ViewBinder<T extends ReturnRequestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
  }

  @Override public void unbind(T target) {
    target.etReason = null;
    target.submit = null;
  }
}
