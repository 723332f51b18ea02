/*
 * Relays each click to dismissDialog on the SignUpCheckObserver passed to create, which is the
 * only way to build one because the constructor is private.
 */
package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;

final class ContestInfoInnerClick implements View.OnClickListener {
  private final SignUpCheckObserver outer;

  private ContestInfoInnerClick(SignUpCheckObserver outer) {
    this.outer = outer;
  }

  @Override
  public void onClick(View view) {
    outer.dismissDialog(view);
  }

  public static View.OnClickListener create(SignUpCheckObserver outer) {
    return new ContestInfoInnerClick(outer);
  }
}
