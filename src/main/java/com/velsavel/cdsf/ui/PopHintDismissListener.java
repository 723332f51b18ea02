package com.velsavel.cdsf.ui;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Dismiss listener that passes the dismissed dialog to the activity's _lambda$PopHint$0, holding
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
  @LambdaForm$Hidden
  public void onDismiss(DialogInterface dialog) {
    activity._lambda$PopHint$0(dialog);
  }
}
