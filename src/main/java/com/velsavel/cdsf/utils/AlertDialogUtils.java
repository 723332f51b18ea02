package com.velsavel.cdsf.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.UnitScheduleActivity;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows NiftyDialogBuilder dialogs with black title and message text, a jump button and a cancel
 * button.
 */
public class AlertDialogUtils {

    public interface ChooseListener {
        public void OnYesListener();

        public void OnNoListener();
    }

    /**
     * Button 1 acts on content2's "tags": "1" opens UnitScheduleActivity, and any other value only
     * closes the dialog. Any exception while building, including one from a null content2, is
     * printed and not rethrown.
     */
    public static void showJumpDialog(final Context context, String title, String content, final Class activity, final JSONObject content2) {
        try {
            // A missing or JSON-null "tags" becomes "0", which falls to the default branch.
            String tags = content2.isNull("tags")?"0":content2.getString("tags");
            // Copied to a final local so the anonymous click listener can capture it.
            final String tagValue = tags;
            Effectstype effectstype = Effectstype.Fadein;
            final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(context);
            dialog.withTitle(title)
                    .withTitleColor(0xFF000000)
                    .withMessage(content)
                    .withMessageColor(0xFF000000)
                    .withEffect(effectstype)
                    .withButton1Text("跳转")
                    .withButton1Drawable(R.drawable.login_button_background)
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissed before the JSON is read, so the dialog closes even if a
                            // required field is missing.
                            dialog.dismiss();
                            try {
                                switch (tagValue) {
                                    // open the competition schedule
                                    case "1":
                                        // Both fields are required. If either is absent, getString
                                        // throws, the JSONException below is only printed, and
                                        // nothing is started.
                                        String competitionId = content2.getString("competitionId");
                                        String compName = content2.getString("compName");
                                        Intent intent = new Intent();
                                        intent.putExtra("id", competitionId);
                                        intent.putExtra("zubie", compName);
                                        // Started through the application context, which is not an
                                        // Activity, so FLAG_ACTIVITY_NEW_TASK is required or
                                        // startActivity throws.
                                        intent.setClass(context.getApplicationContext(), UnitScheduleActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.getApplicationContext().startActivity(intent);
                                        break;
                                    case "2":
                                        break;
                                    default:
                                        dialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .withButton2Text("取消")
                    .setButton2Visibilty(View.VISIBLE)
                    .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog1) {
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param context
     * @param title
     * @param content
     * @param activity
     * @param extra    If extra is null , the SECOND BUTTON will not show
     */
    public static void showOptionalJumpDialog(final Context context, String title, String content, final Class activity, final String extra) {
        Effectstype effectstype = Effectstype.Fadein;
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(context);
        String button1_text;
        int button2_visibility = View.GONE;
        // A null extra gives one button, labelled cancel, that only dismisses. Otherwise button 1
        // jumps and button 2 cancels.
        if (extra == null) {
            button1_text = "取消";
        } else {
            button1_text = "跳转";
            button2_visibility = View.VISIBLE;
        }
        dialog.withTitle(title)
                .withTitleColor(0xFF000000)
                .withMessage(content)
                .withMessageColor(0xFF000000)
                .withEffect(effectstype)
                .withButton1Text(button1_text)
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (extra == null) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            // The target activity must read the value under the key "mykey".
                            intent.putExtra("mykey", extra);
                            intent.setClass(context.getApplicationContext(), activity);
                            // setFlags replaces any other flags. NEW_TASK is needed because the
                            // start goes through the application context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        }
                    }
                })
                .withButton2Text("取消")
                .setButton2Visibilty(button2_visibility)
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog1) {
                dialog.dismiss();
            }
        });

    }
}
