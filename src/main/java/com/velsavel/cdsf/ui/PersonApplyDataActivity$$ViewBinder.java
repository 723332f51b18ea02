/*
 * Binds the views of PersonApplyDataActivity: bind looks up the cname, ll_time, name and
 * list_apply views in source and casts each into its field on target, and unbind sets all four
 * back to null. A view missing from the layout makes binding fail with an error that names the
 * field.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class PersonApplyDataActivity$$ViewBinder<T extends PersonApplyDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cname, "field 'mCname'");
    target.mCname = finder.castView(view, R.id.cname, "field 'mCname'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.list_apply, "field 'listApply'");
    target.listApply = finder.castView(view, R.id.list_apply, "field 'listApply'");
  }

  @Override public void unbind(T target) {
    target.mCname = null;
    target.llTime = null;
    target.name = null;
    target.listApply = null;
  }
}
