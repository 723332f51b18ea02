package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;

/**
 * Forwards each click to the activity's onAthleteOk; instances come only from create.
 */
final class ContestInfoAthleteOkClick implements View.OnClickListener {
  private final CurrentContestInfoActivity activity;

  private ContestInfoAthleteOkClick(CurrentContestInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onAthleteOk(view);
  }

  public static View.OnClickListener create(CurrentContestInfoActivity activity) {
    return new ContestInfoAthleteOkClick(activity);
  }
}
