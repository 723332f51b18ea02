/*
 * Wires a MyGoodsActivity to its layout: bind looks up the three tab buttons, their radio group,
 * the list, the refresh layout and the empty text by id and stores each in the matching field.
 * unbind sets all seven fields back to null.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class MyGoodsActivity$$ViewBinder<T extends com.velsavel.cdsf.mall.activity.MyGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids fails during bind with a
    // message naming the field.
    view = finder.findRequiredView(source, R.id.zaishou, "field 'zaishou'");
    target.zaishou = finder.castView(view, R.id.zaishou, "field 'zaishou'");
    view = finder.findRequiredView(source, R.id.xiajia, "field 'xiajia'");
    target.xiajia = finder.castView(view, R.id.xiajia, "field 'xiajia'");
    view = finder.findRequiredView(source, R.id.shouchu, "field 'shouchu'");
    target.shouchu = finder.castView(view, R.id.shouchu, "field 'shouchu'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.recy = finder.castView(view, R.id.recy, "field 'recy'");
    view = finder.findRequiredView(source, R.id.swipy, "field 'swipy'");
    target.swipy = finder.castView(view, R.id.swipy, "field 'swipy'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  /**
   * After this the activity holds no view references, so its view fields must not be used once it
   * has been unbound.
   */
  @Override public void unbind(T target) {
    target.zaishou = null;
    target.xiajia = null;
    target.shouchu = null;
    target.rg = null;
    target.recy = null;
    target.swipy = null;
    target.empty = null;
  }
}
