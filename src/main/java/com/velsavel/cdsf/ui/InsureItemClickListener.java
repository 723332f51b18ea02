/*
 * Click listener for one list item: it captures the item's position and text at creation and, on
 * click, hands both with the clicked view to the owner's openDetailAndDismiss.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

final class InsureItemClickListener implements View.OnClickListener {
  private final InsureBridgeHandler owner;
  private final int index;
  private final String text;

  private InsureItemClickListener(InsureBridgeHandler owner, int index, String text) {
    this.owner = owner;
    this.index = index;
    this.text = text;
  }

  public static View.OnClickListener create(InsureBridgeHandler owner, int index, String text) {
    return new InsureItemClickListener(owner, index, text);
  }

  @Override
  public void onClick(View view) {
    owner.openDetailAndDismiss(index, text, view);
  }
}
