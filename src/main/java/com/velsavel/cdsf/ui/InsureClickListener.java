package com.velsavel.cdsf.ui;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener that passes the clicked view on to the owner's dismissDialog, with no state of
 * its own.
 */
final class InsureClickListener implements View.OnClickListener {
  private final InsureActivity$1 owner;

  private InsureClickListener(InsureActivity$1 owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(InsureActivity$1 owner) {
    return new InsureClickListener(owner);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(View view) {
    owner.dismissDialog(view);
  }
}
