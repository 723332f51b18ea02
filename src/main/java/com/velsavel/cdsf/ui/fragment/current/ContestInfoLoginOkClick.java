package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;

/**
 * Forwards each click to the activity's onLoginOk; instances come only from create.
 */
final class ContestInfoLoginOkClick implements View.OnClickListener {
  private final CurrentContestInfoActivity activity;

  private ContestInfoLoginOkClick(CurrentContestInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onLoginOk(view);
  }

  public static View.OnClickListener create(CurrentContestInfoActivity activity) {
    return new ContestInfoLoginOkClick(activity);
  }
}
