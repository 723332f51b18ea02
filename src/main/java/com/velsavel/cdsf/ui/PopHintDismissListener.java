package com.velsavel.cdsf.ui;

import android.content.DialogInterface;

/**
 * Dismiss listener that passes the dismissed dialog to the activity's dismissDialog, holding
 * the activity for as long as the listener lives.
 */
final class PopHintDismissListener implements DialogInterface.OnDismissListener {
  private final InsureActivity activity;

  private PopHintDismissListener(InsureActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnDismissListener create(InsureActivity activity) {
    return new PopHintDismissListener(activity);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    activity.dismissDialog(dialog);
  }
}
