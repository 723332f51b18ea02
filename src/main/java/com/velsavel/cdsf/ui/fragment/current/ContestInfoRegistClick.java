/*
 * Relays each click to openApplyData on the given SignUpCheckObserver, passing along the
 * CompanyRegistBean fixed at creation and the clicked view; instances come only from create.
 */
package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;

import com.velsavel.cdsf.bean.CompanyRegistBean;

final class ContestInfoRegistClick implements View.OnClickListener {
  private final SignUpCheckObserver outer;
  private final CompanyRegistBean bean;

  private ContestInfoRegistClick(SignUpCheckObserver outer, CompanyRegistBean bean) {
    this.outer = outer;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    // The same bean goes out on every click, so a listener made per row keeps that row's data.
    outer.openApplyData(bean,view);
  }

  public static View.OnClickListener create(SignUpCheckObserver outer, CompanyRegistBean bean) {
    return new ContestInfoRegistClick(outer, bean);
  }
}
