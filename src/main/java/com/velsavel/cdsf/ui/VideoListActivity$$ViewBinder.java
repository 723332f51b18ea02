/*
 * Looks up VideoListActivity's six annotated views by id, casts each to its field's type and
 * stores it in the activity, then sets all six fields back to null on unbind. The views come from
 * the source that ButterKnife hands in, so every id must exist in the layout; a missing one makes
 * findRequiredView fail, and its message names the field through the description string.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class VideoListActivity$$ViewBinder<T extends VideoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_list, "field 'videoList'");
    target.videoList = finder.castView(view, R.id.video_list, "field 'videoList'");
    // The right-hand title views are resolved from the same source as the list.
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
    view = finder.findRequiredView(source, R.id.base_right, "field 'base_right'");
    target.base_right = finder.castView(view, R.id.base_right, "field 'base_right'");
    view = finder.findRequiredView(source, R.id.img_wdsf_hide_show, "field 'imgWdsfHideShow'");
    target.imgWdsfHideShow = finder.castView(view, R.id.img_wdsf_hide_show, "field 'imgWdsfHideShow'");
    view = finder.findRequiredView(source, R.id.search_button, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.search_button, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
  }

  @Override public void unbind(T target) {
    target.videoList = null;
    target.base_tv_right = null;
    target.base_right = null;
    target.imgWdsfHideShow = null;
    target.searchButton = null;
    target.searchEt = null;
  }
}
