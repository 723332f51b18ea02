/*
 * Binds and releases the three views that MainActivity's @Bind fields name. bind looks up each id
 * in the source view tree, casts the view to the field's type and stores it on the target, and
 * unbind sets the same fields back to null. findRequiredView throws if an id is missing from the
 * layout.
 */
package com.velsavel.cdsf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.velsavel.cdsf.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_viewpager, "field 'guideViewpager'");
    target.guideViewpager = finder.castView(view, R.id.guide_viewpager, "field 'guideViewpager'");
    view = finder.findRequiredView(source, R.id.guide_iamge, "field 'guideIamge'");
    target.guideIamge = finder.castView(view, R.id.guide_iamge, "field 'guideIamge'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
  }

  /**
   * Clears exactly the three fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.guideViewpager = null;
    target.guideIamge = null;
    target.rlMain = null;
  }
}
