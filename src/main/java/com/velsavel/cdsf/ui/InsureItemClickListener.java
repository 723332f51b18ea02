package com.velsavel.cdsf.ui;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener tied to one item. It carries that item's index and text, and passes both with the
 * clicked view to the owner's openDetailAndDismiss.
 */
final class InsureItemClickListener implements View.OnClickListener {
  private final InsureActivity$1 owner;
  private final int index;
  private final String text;

  private InsureItemClickListener(InsureActivity$1 owner, int index, String text) {
    this.owner = owner;
    this.index = index;
    this.text = text;
  }

  public static View.OnClickListener create(InsureActivity$1 owner, int index, String text) {
    return new InsureItemClickListener(owner, index, text);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(View view) {
    owner.openDetailAndDismiss(index, text, view);
  }
}
