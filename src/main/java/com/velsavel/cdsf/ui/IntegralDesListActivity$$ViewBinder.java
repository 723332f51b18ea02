/*
 * Looks up each of the seven views the integral detail screen needs by resource id, casts it to
 * the field's type and stores it on the target activity; unbind clears those same fields. The
 * quoted field description is passed so that a missing view fails with a message naming the field.
 */
package com.velsavel.cdsf.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class IntegralDesListActivity$$ViewBinder<T extends IntegralDesListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind; findRequiredView fails rather than returning null, so after this returns
   * every field is set, with the title-bar views bound alongside the list and text views.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.integral_des_list_lv, "field 'integralDesListLv'");
    target.integralDesListLv = finder.castView(view, R.id.integral_des_list_lv, "field 'integralDesListLv'");
    view = finder.findRequiredView(source, R.id.final_integral, "field 'finalIntegral'");
    target.finalIntegral = finder.castView(view, R.id.final_integral, "field 'finalIntegral'");
    view = finder.findRequiredView(source, R.id.year_integral, "field 'yearIntegral'");
    target.yearIntegral = finder.castView(view, R.id.year_integral, "field 'yearIntegral'");
    view = finder.findRequiredView(source, R.id.tx, "field 'tx'");
    target.tx = finder.castView(view, R.id.tx, "field 'tx'");
    view = finder.findRequiredView(source, R.id.base_right, "field 'base_right'");
    target.base_right = finder.castView(view, R.id.base_right, "field 'base_right'");
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
    view = finder.findRequiredView(source, R.id.base_title, "field 'base_title'");
    target.base_title = finder.castView(view, R.id.base_title, "field 'base_title'");
  }

  /**
   * Sets every bound field to null so the activity stops holding the view tree; any later access
   * to these fields needs a fresh bind.
   */
  @Override public void unbind(T target) {
    target.integralDesListLv = null;
    target.finalIntegral = null;
    target.yearIntegral = null;
    target.tx = null;
    target.base_right = null;
    target.base_tv_right = null;
    target.base_title = null;
  }
}
