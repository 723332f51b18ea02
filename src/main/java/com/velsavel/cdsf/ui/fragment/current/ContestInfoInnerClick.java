package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;

/**
 * Forwards each click to dismissDialog on the outer object; instances come only from create.
 */
final class ContestInfoInnerClick implements View.OnClickListener {
  private final CurrentContestInfoActivity$3 outer;

  private ContestInfoInnerClick(CurrentContestInfoActivity$3 outer) {
    this.outer = outer;
  }

  @Override
  public void onClick(View view) {
    outer.dismissDialog(view);
  }

  public static View.OnClickListener create(CurrentContestInfoActivity$3 outer) {
    return new ContestInfoInnerClick(outer);
  }
}
