/*
 * Looks up the five views of the competition photo grid screen, casts each one to its field's type
 * in DancerStylePhosActivity and stores it there. unbind sets the same five fields back to null.
 * Every lookup is required, so a missing id stops binding with an error that quotes the field
 * description string. Each lookup writes a separate field, so their order does not matter.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.velsavel.cdsf.R;

public class DancerStylePhosActivity$$ViewBinder<T extends com.velsavel.cdsf.ui.DancerStylePhosActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dancerphos_time1, "field 'tvDancerphosTime1'");
    target.tvDancerphosTime1 = finder.castView(view, R.id.tv_dancerphos_time1, "field 'tvDancerphosTime1'");
    view = finder.findRequiredView(source, R.id.tv_dancerphos_stand1, "field 'tvDancerphosStand1'");
    target.tvDancerphosStand1 = finder.castView(view, R.id.tv_dancerphos_stand1, "field 'tvDancerphosStand1'");
    view = finder.findRequiredView(source, R.id.dancer_no1, "field 'dancerNo1'");
    target.dancerNo1 = finder.castView(view, R.id.dancer_no1, "field 'dancerNo1'");
    view = finder.findRequiredView(source, R.id.gridview_dancerphos, "field 'gridviewDancerphos'");
    target.gridviewDancerphos = finder.castView(view, R.id.gridview_dancerphos, "field 'gridviewDancerphos'");
    view = finder.findRequiredView(source, R.id.scrollviewdance, "field 'scrollviewdance'");
    target.scrollviewdance = finder.castView(view, R.id.scrollviewdance, "field 'scrollviewdance'");
  }

  @Override public void unbind(T target) {
    target.tvDancerphosTime1 = null;
    target.tvDancerphosStand1 = null;
    target.dancerNo1 = null;
    target.gridviewDancerphos = null;
    target.scrollviewdance = null;
  }
}
