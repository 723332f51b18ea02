package com.velsavel.cdsf.utils.alertdialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short message for a given number of milliseconds and then takes it away. The message
 * is a toast on the application context, so it stays up when the calling screen finishes right
 * after showing it, as the callers do.
 */
public class AlertDialogHelper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(Context context, String message, int durationMillis) {
        final Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.show();
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, durationMillis);
    }

    public static void showMessage(Context context, String message, int durationMillis) {
        show(context, message, durationMillis);
    }

    public static void showToast(Context context, String message, int durationMillis) {
        show(context, message, durationMillis);
    }
}
