/*
 * Binds the views of NewsActivity: bind finds each required view by id in source, casts it and
 * stores it in the matching field of target, and unbind sets those same two fields back to null.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_list, "field 'newsList'");
    target.newsList = finder.castView(view, R.id.news_list, "field 'newsList'");
    view = finder.findRequiredView(source, R.id.img_wdsf_hide_show, "field 'imgWdsfHideShow'");
    target.imgWdsfHideShow = finder.castView(view, R.id.img_wdsf_hide_show, "field 'imgWdsfHideShow'");
  }

  @Override public void unbind(T target) {
    target.newsList = null;
    target.imgWdsfHideShow = null;
  }
}
