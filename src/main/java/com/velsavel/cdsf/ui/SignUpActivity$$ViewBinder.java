/*
 * Attaches the ten widget fields of SignUpActivity to views from its layout and clears them again.
 * bind looks up each view by resource id with findRequiredView, then castView converts it to the
 * type of the field it is stored in. The quoted field name only labels the error raised when a
 * view is missing or of the wrong type. unbind sets the same ten fields back to null, so the
 * activity no longer refers to the views and any later use of a field sees null.
 */
package com.velsavel.cdsf.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every lookup, and each pair of lines finds one required
   * view by id and casts it before assigning it. A missing id ends bind with an exception and
   * leaves the later fields unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sing_up_confirm, "field 'singUpConfirm'");
    target.singUpConfirm = finder.castView(view, R.id.sing_up_confirm, "field 'singUpConfirm'");
    view = finder.findRequiredView(source, R.id.home_list_contest_name, "field 'homeListContestName'");
    target.homeListContestName = finder.castView(view, R.id.home_list_contest_name, "field 'homeListContestName'");
    view = finder.findRequiredView(source, R.id.home_list_unit_name, "field 'homeListUnitName'");
    target.homeListUnitName = finder.castView(view, R.id.home_list_unit_name, "field 'homeListUnitName'");
    view = finder.findRequiredView(source, R.id.home_list_unit_type, "field 'homeListUnitType'");
    target.homeListUnitType = finder.castView(view, R.id.home_list_unit_type, "field 'homeListUnitType'");
    view = finder.findRequiredView(source, R.id.home_list_leader_name, "field 'homeListLeaderName'");
    target.homeListLeaderName = finder.castView(view, R.id.home_list_leader_name, "field 'homeListLeaderName'");
    view = finder.findRequiredView(source, R.id.home_list_leader_phone, "field 'homeListLeaderPhone'");
    target.homeListLeaderPhone = finder.castView(view, R.id.home_list_leader_phone, "field 'homeListLeaderPhone'");
    view = finder.findRequiredView(source, R.id.home_list_coach_name, "field 'homeListCoachName'");
    target.homeListCoachName = finder.castView(view, R.id.home_list_coach_name, "field 'homeListCoachName'");
    view = finder.findRequiredView(source, R.id.home_list_coach_phone, "field 'homeListCoachPhone'");
    target.homeListCoachPhone = finder.castView(view, R.id.home_list_coach_phone, "field 'homeListCoachPhone'");
    view = finder.findRequiredView(source, R.id.home_list_admin_name, "field 'homeListAdminName'");
    target.homeListAdminName = finder.castView(view, R.id.home_list_admin_name, "field 'homeListAdminName'");
    view = finder.findRequiredView(source, R.id.home_list_admin_phone, "field 'homeListAdminPhone'");
    target.homeListAdminPhone = finder.castView(view, R.id.home_list_admin_phone, "field 'homeListAdminPhone'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.singUpConfirm = null;
    target.homeListContestName = null;
    target.homeListUnitName = null;
    target.homeListUnitType = null;
    target.homeListLeaderName = null;
    target.homeListLeaderPhone = null;
    target.homeListCoachName = null;
    target.homeListCoachPhone = null;
    target.homeListAdminName = null;
    target.homeListAdminPhone = null;
  }
}
