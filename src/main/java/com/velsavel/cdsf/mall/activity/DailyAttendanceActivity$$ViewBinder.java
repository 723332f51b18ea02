/*
 * Binds the eleven views of the daily sign-in screen to the activity's fields: the sign button
 * image, the status and count texts, a plain view, a layout and six checkboxes. Each view is
 * looked up by its resource id, and findRequiredView fails if any of them is absent. unbind sets
 * every one of those fields back to null.
 */
package com.velsavel.cdsf.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class DailyAttendanceActivity$$ViewBinder<T extends DailyAttendanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wave3, "field 'wave3'");
    target.wave3 = finder.castView(view, R.id.wave3, "field 'wave3'");
    view = finder.findRequiredView(source, R.id.signin, "field 'signin'");
    target.signin = finder.castView(view, R.id.signin, "field 'signin'");
    view = finder.findRequiredView(source, R.id.signnumber, "field 'signnumber'");
    target.signnumber = finder.castView(view, R.id.signnumber, "field 'signnumber'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    // view2 is declared as a plain View, so it is assigned directly with no castView step.
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.c1, "field 'c1'");
    target.c1 = finder.castView(view, R.id.c1, "field 'c1'");
    view = finder.findRequiredView(source, R.id.c2, "field 'c2'");
    target.c2 = finder.castView(view, R.id.c2, "field 'c2'");
    view = finder.findRequiredView(source, R.id.c3, "field 'c3'");
    target.c3 = finder.castView(view, R.id.c3, "field 'c3'");
    view = finder.findRequiredView(source, R.id.c4, "field 'c4'");
    target.c4 = finder.castView(view, R.id.c4, "field 'c4'");
    view = finder.findRequiredView(source, R.id.c5, "field 'c5'");
    target.c5 = finder.castView(view, R.id.c5, "field 'c5'");
    view = finder.findRequiredView(source, R.id.c6, "field 'c6'");
    target.c6 = finder.castView(view, R.id.c6, "field 'c6'");
    // The lookup order differs from the field order in the activity. Only the id-to-field pairing
    // matters, not the order.
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.wave3 = null;
    target.signin = null;
    target.signnumber = null;
    target.view2 = null;
    target.c1 = null;
    target.c2 = null;
    target.c3 = null;
    target.c4 = null;
    target.c5 = null;
    target.c6 = null;
    target.linearLayout2 = null;
  }
}
