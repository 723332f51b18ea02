package com.velsavel.cdsf.ui.fragment.current;

import android.content.DialogInterface;

/**
 * Forwards the dialog's dismiss event to the activity's onHintDismiss; the constructor is
 * private, so build it through create.
 */
final class ContestInfoDismissListener implements DialogInterface.OnDismissListener {
  private final CurrentContestInfoActivity activity;

  private ContestInfoDismissListener(CurrentContestInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    activity.onHintDismiss(dialog);
  }

  public static DialogInterface.OnDismissListener create(CurrentContestInfoActivity activity) {
    return new ContestInfoDismissListener(activity);
  }
}
