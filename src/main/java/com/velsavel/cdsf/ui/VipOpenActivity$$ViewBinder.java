/*
 * Butter Knife binder for VipOpenActivity: bind looks up each annotated view by its id in the
 * source and stores it, cast to the field's type, in the matching field of the target, and unbind
 * clears those same fields.
 */
package com.velsavel.cdsf.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.view.CircleImageView;

public class VipOpenActivity$$ViewBinder<T extends VipOpenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of the six ids makes the finder fail, naming
   * the quoted field; the order of the lookups does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vip_user_logo, "field 'vipUserLogo'");
    target.vipUserLogo = finder.castView(view, R.id.vip_user_logo, "field 'vipUserLogo'");
    view = finder.findRequiredView(source, R.id.vip_user_name, "field 'vipUserName'");
    target.vipUserName = finder.castView(view, R.id.vip_user_name, "field 'vipUserName'");
    view = finder.findRequiredView(source, R.id.vip_option, "field 'vipOption'");
    target.vipOption = finder.castView(view, R.id.vip_option, "field 'vipOption'");
    view = finder.findRequiredView(source, R.id.vip_privilege, "field 'vipPrivilege'");
    target.vipPrivilege = finder.castView(view, R.id.vip_privilege, "field 'vipPrivilege'");
    view = finder.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv'");
    target.agreementTv = finder.castView(view, R.id.agreement_tv, "field 'agreementTv'");
    view = finder.findRequiredView(source, R.id.base_back, "field 'base_back'");
    target.base_back = finder.castView(view, R.id.base_back, "field 'base_back'");
  }

  /**
   * Nulls exactly the six fields bind set, so any code running after unbind must check them for
   * null before use.
   */
  @Override public void unbind(T target) {
    target.vipUserLogo = null;
    target.vipUserName = null;
    target.vipOption = null;
    target.vipPrivilege = null;
    target.agreementTv = null;
    target.base_back = null;
  }
}
