/*
 * Binds seven views of an IntegralActivity2 to its fields: the tab strip, the pager, the two
 * dance-type labels, the right title container, its text and the title. Unbinding clears every one
 * of those fields.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class IntegralActivity2$$ViewBinder<T extends IntegralActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source with findRequiredView, which fails with a message naming the
   * field if the view is missing. castView then converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_tablayout, "field 'videoTablayout'");
    target.videoTablayout = finder.castView(view, R.id.video_tablayout, "field 'videoTablayout'");
    view = finder.findRequiredView(source, R.id.video_pager, "field 'videoPager'");
    target.videoPager = finder.castView(view, R.id.video_pager, "field 'videoPager'");
    view = finder.findRequiredView(source, R.id.tv_biaozhun, "field 'tvBiaozhun'");
    target.tvBiaozhun = finder.castView(view, R.id.tv_biaozhun, "field 'tvBiaozhun'");
    view = finder.findRequiredView(source, R.id.tv_lading, "field 'tvLading'");
    target.tvLading = finder.castView(view, R.id.tv_lading, "field 'tvLading'");
    view = finder.findRequiredView(source, R.id.base_right, "field 'base_right'");
    target.base_right = finder.castView(view, R.id.base_right, "field 'base_right'");
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
    view = finder.findRequiredView(source, R.id.base_title, "field 'base_title'");
    target.base_title = finder.castView(view, R.id.base_title, "field 'base_title'");
  }

  /**
   * Sets every field assigned in bind back to null, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.videoTablayout = null;
    target.videoPager = null;
    target.tvBiaozhun = null;
    target.tvLading = null;
    target.base_right = null;
    target.base_tv_right = null;
    target.base_title = null;
  }
}
