/*
 * Receives JPush broadcasts and routes them by intent action. Custom messages are passed on as a
 * broadcast only while HomeActivity.isForeground is true. For an arriving notification, the "tags"
 * value in the extras JSON picks a jump dialog, nothing, or an optional-jump dialog. A dialog is
 * shown only when a running task has this app's package at both top and base and MallUiUtils has a
 * current Activity. For an opened notification, the same tag picks which screen to start with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.velsavel.cdsf.mall.activity.jpush;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.velsavel.cdsf.mall.activity.utils.MallUiUtils;
import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.ui.PushMessageActivity;
import com.velsavel.cdsf.ui.UnitScheduleActivity;
import com.velsavel.cdsf.utils.AlertDialogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // Custom messages go to broadcastMessage instead of the notification dialog logic
            // below.
            broadcastMessage(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            final int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            try {
                // EXTRA_EXTRA holds the push's extra fields as a JSON string; if parsing fails,
                // control jumps to the catch and no dialog is shown.
                JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                // Stays "0" when tags is absent or JSON null, so such pushes fall into the default
                // branch.
                String tags = "0";
                if (!json.isNull("tags"))
                    tags = json.getString("tags");
                // Tag "1" shows a jump dialog carrying the whole JSON, "2" is ignored, and any
                // other value shows an optional-jump dialog keyed by mykey.
                switch (tags) {
                    case "1": {
                        //获取正在运行的Activty集合，app 在前台时弹框
                        ActivityManager manager;
                        manager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningTaskInfo> taskInfo = null;
                        // Scans up to 100 running tasks; a task counts as this app in the
                        // foreground only when both its top and base activities belong to the
                        // app's package.
                        taskInfo = manager.getRunningTasks(100);
                        for (ActivityManager.RunningTaskInfo info : taskInfo) {
                            if (info.topActivity.getPackageName().equals("com.velsavel.cdsf") && info.baseActivity.getPackageName().equals("com.velsavel.cdsf")) {
                                Activity activity = MallUiUtils.getCurrentActivity();
                                // The dialog needs a live Activity as its host; if there is none,
                                // the matching task is consumed without showing anything.
                                if(activity!=null)
                                AlertDialogUtils.showJumpDialog(activity,bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE),
                                        bundle.getString(JPushInterface.EXTRA_ALERT),PushMessageActivity.class,json);
                                // Stops at the first matching task, so at most one dialog is shown
                                // per notification.
                                break;
                            }
                        }
                        break;
                    }
                    case "2":
                        break;
                    default:
                        // mykey stays null when absent or JSON null, and is passed to the dialog
                        // as is.
                        String mykey=null;
                        if(!json.isNull("mykey")){
                            mykey=json.getString("mykey");
                        }
                        //获取正在运行的activtiy,，这样确保用户只要登录了app，app处于了在线状态的时候
                        ActivityManager manager;
                        manager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningTaskInfo> taskInfo = null;
                        taskInfo = manager.getRunningTasks(100);
                        for (ActivityManager.RunningTaskInfo info : taskInfo) { //获取正在运行的Activty集合
                            if (info.topActivity.getPackageName().equals("com.velsavel.cdsf") && info.baseActivity.getPackageName().equals("com.velsavel.cdsf")) {
                                Activity activity = MallUiUtils.getCurrentActivity();
                                if(activity!=null)
                                AlertDialogUtils.showOptionalJumpDialog(activity,bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE),
                                        bundle.getString(JPushInterface.EXTRA_ALERT),PushMessageActivity.class,mykey);
                                break;
                            }
                        }

                        break;
                }
            } catch (JSONException e) {
                // A malformed extras string is only logged, and no dialog is shown.
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            try {
                // Uses the same tag rules as above to decide which screen opens when the user taps
                // the notification.
                JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                String tags = "0";
                if (!json.isNull("tags"))
                    tags = json.getString("tags");
                switch (tags) {
                    case "1": {
                        //跳转赛事单元日程
                        String competitionId = json.getString("competitionId");
                        String compName = json.getString("compName");
                        Intent i = new Intent();
                        i.putExtra("id", competitionId);
                        i.putExtra("zubie", compName);
                        i.setClass(context.getApplicationContext(), UnitScheduleActivity.class);
                        // Starting an activity from the application context, outside any Activity,
                        // requires FLAG_ACTIVITY_NEW_TASK.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getApplicationContext().startActivity(i);
                        break;
                    }
                    case "2":
                        break;
                    default:
                        // A present mykey that is empty opens nothing. An absent mykey goes to the
                        // HomeActivity branch, which carries the title and alert text.
                        if (!json.isNull("mykey")) {
                            String mykey = json.getString("mykey");
                            if (!TextUtils.isEmpty(mykey)) {
                                //跳转指定Activity
                                Intent i = new Intent();
                                i.putExtra("mykey", mykey);
                                i.setClass(context.getApplicationContext(), PushMessageActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(i);
                            }
                        } else {
                            Intent i = new Intent();
                            i.putExtra("tittle",bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
                            i.putExtra("des",bundle.getString(JPushInterface.EXTRA_ALERT));
                            // The key is stored with a null value, so hasExtra("mykey") is true
                            // while getStringExtra returns null.
                            i.putExtra("mykey", (String) null);
                            i.setClass(context.getApplicationContext(), HomeActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(i);
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        }
    }

    /**
     * Passes a custom message on as a broadcast with action
     * com.example.jpushdemo.MESSAGE_RECEIVED_ACTION, but only while HomeActivity reports itself in
     * the foreground; otherwise the message is dropped.
     */
    private void broadcastMessage(Context context, Bundle bundle) {
        if (HomeActivity.isForeground) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // extras is attached only if JsonTextChecker accepts it and it parses to a non-empty
            // object. For example, {} parses but has length 0 and is left out, and a parse error
            // also just omits it.
            if (JsonTextChecker.isValid(extras)) {
                try {
                    JSONObject extrasJson = new JSONObject(extras);
                    if (extrasJson != null && extrasJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }
            }
            // Sent even when extras was left out, so receivers always get at least the message
            // text.
            context.sendBroadcast(msgIntent);
        }
    }

}
