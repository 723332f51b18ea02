package com.velsavel.cdsf.ui.fragment.current;

import android.view.View;

/**
 * Forwards each click to the activity's _lambda$onClick$1; instances come only from create.
 */
final class ContestInfoClick1 implements View.OnClickListener {
  private final CurrentContestInfoActivity activity;

  private ContestInfoClick1(CurrentContestInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity._lambda$onClick$1(view);
  }

  public static View.OnClickListener create(CurrentContestInfoActivity activity) {
    return new ContestInfoClick1(activity);
  }
}
