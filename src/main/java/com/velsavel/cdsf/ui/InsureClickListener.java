/*
 * Click listener that forwards each click to the owning InsureBridgeHandler's dismissDialog,
 * passing the clicked view; instances come only from the static create factory.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

final class InsureClickListener implements View.OnClickListener {
  private final InsureBridgeHandler owner;

  private InsureClickListener(InsureBridgeHandler owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(InsureBridgeHandler owner) {
    return new InsureClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    owner.dismissDialog(view);
  }
}
