/*
 * Connects the goods list screen's widgets to its fields. bind looks up each required view by
 * resource id in the given source and casts it to the type of the matching field. unbind sets all
 * ten of those fields back to null.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the source, and the quoted field name goes into
    // that failure's message; castView returns the view as whatever type the target field
    // declares.
    view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.recy = finder.castView(view, R.id.recy, "field 'recy'");
    view = finder.findRequiredView(source, R.id.swipy, "field 'swipy'");
    target.swipy = finder.castView(view, R.id.swipy, "field 'swipy'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.rb_xx, "field 'rb_xx'");
    target.rb_xx = finder.castView(view, R.id.rb_xx, "field 'rb_xx'");
    view = finder.findRequiredView(source, R.id.rb_ll, "field 'rb_ll'");
    target.rb_ll = finder.castView(view, R.id.rb_ll, "field 'rb_ll'");
    view = finder.findRequiredView(source, R.id.rb_jg, "field 'rb_jg'");
    target.rb_jg = finder.castView(view, R.id.rb_jg, "field 'rb_jg'");
    view = finder.findRequiredView(source, R.id.rb_sj, "field 'rb_sj'");
    target.rb_sj = finder.castView(view, R.id.rb_sj, "field 'rb_sj'");
    view = finder.findRequiredView(source, R.id.transformer, "field 'transformer'");
    target.transformer = finder.castView(view, R.id.transformer, "field 'transformer'");
    view = finder.findRequiredView(source, R.id.search_et_input, "field 'search_et_input'");
    target.search_et_input = finder.castView(view, R.id.search_et_input, "field 'search_et_input'");
    view = finder.findRequiredView(source, R.id.base_back, "field 'base_back'");
    target.base_back = finder.castView(view, R.id.base_back, "field 'base_back'");
  }

  /**
   * Clears exactly the fields that bind filled, so the target keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.recy = null;
    target.swipy = null;
    target.rg = null;
    target.rb_xx = null;
    target.rb_ll = null;
    target.rb_jg = null;
    target.rb_sj = null;
    target.transformer = null;
    target.search_et_input = null;
    target.base_back = null;
  }
}
