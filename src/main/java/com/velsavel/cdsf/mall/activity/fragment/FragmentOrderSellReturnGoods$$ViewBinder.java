/*
 * Copies the three required views of the return-goods order fragment into its fields by resource
 * id, and clears them again on unbind so the fragment can tell its view is gone.
 */
package com.velsavel.cdsf.mall.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class FragmentOrderSellReturnGoods$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.fragment.FragmentOrderSellReturnGoods> implements ButterKnife.ViewBinder<T> {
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
   * Nulling empty here is what lets the fragment's result callback return early once its view has
   * been destroyed.
   */
  @Override public void unbind(T target) {
    target.recy = null;
    target.swipy = null;
    target.empty = null;
  }
}
