package com.velsavel.cdsf.mall.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class FragmentOrderSellWaitDeliver$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.fragment.FragmentOrderSellWaitDeliver> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout without recy, swipy or empty fails at bind
   * time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.recy = finder.castView(view, R.id.recy, "field 'recy'");
    view = finder.findRequiredView(source, R.id.swipy, "field 'swipy'");
    target.swipy = finder.castView(view, R.id.swipy, "field 'swipy'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  /**
   * This is reached from onDestroyView through ButterKnife.unbind, and the fields remain null
   * until the next onCreateView.
   */
  @Override public void unbind(T target) {
    target.recy = null;
    target.swipy = null;
    target.empty = null;
  }
}
