/*
 * Binds the views of the apply detail screen onto the fields of an ApplyDataAcivity and clears
 * them again. bind looks up each view by its resource id in the given source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same fourteen fields back to
 * null, so the two lists must be kept in step when a bound field is added or removed.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class ApplyDataAcivity$$ViewBinder<T extends com.velsavel.cdsf.ui.ApplyDataAcivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is a required one, so each of these ids must exist in the inflated layout;
   * the quoted text names the field in the error reported when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView narrows the plain View returned by the lookup to the field's declared type, here a
    // ListView.
    view = finder.findRequiredView(source, R.id.list_apply, "field 'listApply'");
    target.listApply = finder.castView(view, R.id.list_apply, "field 'listApply'");
    view = finder.findRequiredView(source, R.id.list_apply_bottom_button, "field 'listApplyBottomButton'");
    target.listApplyBottomButton = finder.castView(view, R.id.list_apply_bottom_button, "field 'listApplyBottomButton'");
    view = finder.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl'");
    target.bottomLl = finder.castView(view, R.id.bottom_ll, "field 'bottomLl'");
    view = finder.findRequiredView(source, R.id.time_day, "field 'timeDay'");
    target.timeDay = finder.castView(view, R.id.time_day, "field 'timeDay'");
    view = finder.findRequiredView(source, R.id.all_maney, "field 'allManey'");
    target.allManey = finder.castView(view, R.id.all_maney, "field 'allManey'");
    view = finder.findRequiredView(source, R.id.maney, "field 'maney'");
    target.maney = finder.castView(view, R.id.maney, "field 'maney'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.zhi_maney, "field 'zhiManey'");
    target.zhiManey = finder.castView(view, R.id.zhi_maney, "field 'zhiManey'");
    view = finder.findRequiredView(source, R.id.is_ll, "field 'isLl'");
    target.isLl = finder.castView(view, R.id.is_ll, "field 'isLl'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.contest_name, "field 'contestName'");
    target.contestName = finder.castView(view, R.id.contest_name, "field 'contestName'");
    view = finder.findRequiredView(source, R.id.bank_id, "field 'bankId'");
    target.bankId = finder.castView(view, R.id.bank_id, "field 'bankId'");
    view = finder.findRequiredView(source, R.id.ll_bank_id, "field 'llBankId'");
    target.llBankId = finder.castView(view, R.id.ll_bank_id, "field 'llBankId'");
    view = finder.findRequiredView(source, R.id.payremark_tv, "field 'payremarkTv'");
    target.payremarkTv = finder.castView(view, R.id.payremark_tv, "field 'payremarkTv'");
  }

  /**
   * Drops the target's references to the bound views; the fields read null afterwards until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.listApply = null;
    target.listApplyBottomButton = null;
    target.bottomLl = null;
    target.timeDay = null;
    target.allManey = null;
    target.maney = null;
    target.name = null;
    target.zhiManey = null;
    target.isLl = null;
    target.llTime = null;
    target.contestName = null;
    target.bankId = null;
    target.llBankId = null;
    target.payremarkTv = null;
  }
}
