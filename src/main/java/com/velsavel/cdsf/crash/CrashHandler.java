/*
 * On the first getInstance call, installs itself as the default uncaught-exception handler for
 * every thread in the process. On any uncaught exception it starts HomeActivity in a new task and
 * then kills the current process.
 */
package com.velsavel.cdsf.crash;

import android.content.Context;
import android.content.Intent;

import com.velsavel.cdsf.ui.HomeActivity;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = CrashHandler.class.getSimpleName();
    private static CrashHandler instance;
    private Context context;
    private CrashHandler(Context ctx) {
        this.context = ctx;
        // Installing from the constructor means the handler takes effect only once getInstance has
        // been called.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    /**
     * A synchronized lazy singleton: the context from the first call is kept, and contexts passed
     * later are ignored.
     */
    public synchronized static CrashHandler getInstance(Context ctx) {
        if(instance == null) {
            instance = new CrashHandler(ctx);
        }
        return instance;
    }
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        restartApp(throwable);
    }
    private void restartApp(final Throwable ex){
        // A null throwable does nothing, so the process is neither restarted nor killed.
        if (ex != null) {
            Intent intent = new Intent(context, HomeActivity.class);
            // NEW_TASK is required when startActivity is called from a context that is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Killing the process ends every thread, including the one that threw, so no other
            // handler or cleanup runs after this.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
