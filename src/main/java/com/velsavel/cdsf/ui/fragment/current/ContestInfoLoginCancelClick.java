package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;

/**
 * Forwards each click to the activity's onLoginCancel; instances come only from create.
 */
final class ContestInfoLoginCancelClick implements View.OnClickListener {
  private final CurrentContestInfoActivity activity;

  private ContestInfoLoginCancelClick(CurrentContestInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onLoginCancel(view);
  }

  public static View.OnClickListener create(CurrentContestInfoActivity activity) {
    return new ContestInfoLoginCancelClick(activity);
  }
}
