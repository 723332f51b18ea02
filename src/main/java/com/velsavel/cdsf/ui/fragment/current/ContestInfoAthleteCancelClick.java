package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;

/**
 * Forwards each click to the activity's onAthleteCancel; instances come only from create.
 */
final class ContestInfoAthleteCancelClick implements View.OnClickListener {
  private final CurrentContestInfoActivity activity;

  private ContestInfoAthleteCancelClick(CurrentContestInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onAthleteCancel(view);
  }

  public static View.OnClickListener create(CurrentContestInfoActivity activity) {
    return new ContestInfoAthleteCancelClick(activity);
  }
}
