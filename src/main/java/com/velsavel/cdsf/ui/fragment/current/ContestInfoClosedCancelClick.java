package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;

/**
 * Forwards each click to the activity's onClosedCancel; instances come only from create.
 */
final class ContestInfoClosedCancelClick implements View.OnClickListener {
  private final CurrentContestInfoActivity activity;

  private ContestInfoClosedCancelClick(CurrentContestInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClosedCancel(view);
  }

  public static View.OnClickListener create(CurrentContestInfoActivity activity) {
    return new ContestInfoClosedCancelClick(activity);
  }
}
