/*
 * Binds the rg RadioGroup and the vp NoPreloadViewPager of a BuyActivity by id, failing if either
 * is missing, and nulls both on unbind.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class BuyActivity$$ViewBinder<T extends BuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
  }

  @Override public void unbind(T target) {
    target.rg = null;
    target.vp = null;
  }
}
