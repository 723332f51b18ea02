package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;

/**
 * Forwards each click to the activity's onCompleteInfoOk; instances come only from create.
 */
final class ContestInfoCompleteInfoOkClick implements View.OnClickListener {
  private final CurrentContestInfoActivity activity;

  private ContestInfoCompleteInfoOkClick(CurrentContestInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onCompleteInfoOk(view);
  }

  public static View.OnClickListener create(CurrentContestInfoActivity activity) {
    return new ContestInfoCompleteInfoOkClick(activity);
  }
}
