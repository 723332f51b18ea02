package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;

/**
 * Forwards each click to the activity's onClosedOk; instances come only from create.
 */
final class ContestInfoClosedOkClick implements View.OnClickListener {
  private final CurrentContestInfoActivity activity;

  private ContestInfoClosedOkClick(CurrentContestInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClosedOk(view);
  }

  public static View.OnClickListener create(CurrentContestInfoActivity activity) {
    return new ContestInfoClosedOkClick(activity);
  }
}
