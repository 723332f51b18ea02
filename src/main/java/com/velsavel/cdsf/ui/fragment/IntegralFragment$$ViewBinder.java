/*
 * Connects IntegralFragment's six annotated view fields to the views in its inflated layout, and
 * releases them again. bind looks up each id as a required view, which ButterKnife reports using
 * the quoted field name if the id is absent, then casts it into the field. unbind nulls the same
 * six fields so the fragment keeps no view references once its view is torn down.
 */
package com.velsavel.cdsf.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class IntegralFragment$$ViewBinder<T extends IntegralFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.integral_data_ll, "field 'integralDataLl'");
    target.integralDataLl = finder.castView(view, R.id.integral_data_ll, "field 'integralDataLl'");
    view = finder.findRequiredView(source, R.id.t1, "field 't1'");
    target.t1 = finder.castView(view, R.id.t1, "field 't1'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.wd, "field 'wd'");
    target.wd = finder.castView(view, R.id.wd, "field 'wd'");
    view = finder.findRequiredView(source, R.id.tv_xiao, "field 'tvXiao'");
    target.tvXiao = finder.castView(view, R.id.tv_xiao, "field 'tvXiao'");
    view = finder.findRequiredView(source, R.id.integral_wdsf, "field 'integralWdsf'");
    target.integralWdsf = finder.castView(view, R.id.integral_wdsf, "field 'integralWdsf'");
  }

  /**
   * Must clear every field that bind assigns; it runs when IntegralFragment.onDestroyView calls
   * ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.integralDataLl = null;
    target.t1 = null;
    target.img1 = null;
    target.wd = null;
    target.tvXiao = null;
    target.integralWdsf = null;
  }
}
