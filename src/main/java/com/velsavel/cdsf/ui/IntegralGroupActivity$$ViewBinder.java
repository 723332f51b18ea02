/*
 * Looks up the six tappable rows of the integral group screen by resource id and stores each one
 * as a RelativeLayout on the target activity; unbind sets the same six fields back to null. Each
 * lookup passes the field's description so that a missing view fails with an error naming it.
 */
package com.velsavel.cdsf.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class IntegralGroupActivity$$ViewBinder<T extends IntegralGroupActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each row is looked up as a required view, so when bind returns, all six fields are non-null
   * and ready for the click listeners set in onCreate.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.integral_wdsf, "field 'integralWdsf'");
    target.integralWdsf = finder.castView(view, R.id.integral_wdsf, "field 'integralWdsf'");
    view = finder.findRequiredView(source, R.id.integral_public_contest, "field 'integralPublicContest'");
    target.integralPublicContest = finder.castView(view, R.id.integral_public_contest, "field 'integralPublicContest'");
    view = finder.findRequiredView(source, R.id.integral_2016, "field 'integral2016'");
    target.integral2016 = finder.castView(view, R.id.integral_2016, "field 'integral2016'");
    view = finder.findRequiredView(source, R.id.integral_club_contest, "field 'integralClubContest'");
    target.integralClubContest = finder.castView(view, R.id.integral_club_contest, "field 'integralClubContest'");
    view = finder.findRequiredView(source, R.id.integral_cdsf, "field 'integralCdsf'");
    target.integralCdsf = finder.castView(view, R.id.integral_cdsf, "field 'integralCdsf'");
    view = finder.findRequiredView(source, R.id.integral_cart_contest, "field 'integralCartContest'");
    target.integralCartContest = finder.castView(view, R.id.integral_cart_contest, "field 'integralCartContest'");
  }

  /**
   * Dropping the references lets the activity stop holding the old view tree; the fields stay null
   * until the next bind.
   */
  @Override public void unbind(T target) {
    target.integralWdsf = null;
    target.integralPublicContest = null;
    target.integral2016 = null;
    target.integralClubContest = null;
    target.integralCdsf = null;
    target.integralCartContest = null;
  }
}
