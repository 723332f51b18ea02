/*
 * Passes each click to CurrentContestInfoActivity.onCompleteInfoCancel, which dismisses the
 * sign-up hint dialog that PopHint showed.
 */
package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;

/**
 * Forwards each click to the activity's onCompleteInfoCancel; instances come only from create.
 */
final class ContestInfoCompleteInfoCancelClick implements View.OnClickListener {
  private final CurrentContestInfoActivity activity;

  private ContestInfoCompleteInfoCancelClick(CurrentContestInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onCompleteInfoCancel(view);
  }

  /**
   * The constructor is private, so this is the only way to get one.
   */
  public static View.OnClickListener create(CurrentContestInfoActivity activity) {
    return new ContestInfoCompleteInfoCancelClick(activity);
  }
}
