/*
 * Checks a server for a newer build and then either downloads and installs a full APK or downloads
 * and applies a hot patch, finally moving on to the home screen. checkUpdate reads the local
 * version code and asks the HTTP service for an UpdateBean. That bean decides between a forced
 * download, an optional one offered in a dialog, a silent patch download, or going straight to
 * HomeActivity. Downloads run on their own thread and report back through the Handler with message
 * codes 0–4 and 101. The UI thread and the download thread share the progress fields and the
 * cancelled flag.
 */
package com.velsavel.cdsf.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.app.db.AppConstants;
import com.velsavel.cdsf.bean.UpdateBean;
import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds one Activity at a time, set by checkUpdate, and every dialog, toast and navigation uses
 * it, so checkUpdate must run before any other path here.
 */
public class UpdateManager {
    private Activity activity;
    private int localVersionCode;
    private UpdateBean updateInfo;
    private String downloadUrl = "";
    private Thread downloadThread;
    private ProgressBar progressBar;
    private TextView progressText;
    private Dialog progressDialog;
    /**
     * progress, downloadedSize and totalSize are written by the download thread just before it
     * posts message 1, and are read on the Handler's thread to draw the bar.
     */
    private int progress;
    /**
     * Set by the cancel button or a back-press cancel and polled once per 1 KB chunk by both
     * download loops; nothing here sets it back to false.
     */
    private boolean cancelled = false;
    private String downloadedSize;
    private String totalSize;
    private NiftyDialogBuilder dialogBuilder;
    private Effectstype effect;
    /**
     * Filled in by whichever download task runs, and only when external storage is mounted;
     * installApk later reads apkPath.
     */
    private String updateDir = "";
    private String apkPath = "";
    private String patchPath = "";
    private String tempPath = "";
    private String updateContent = "";

    private String versionName = "";
    private SharedPreferences sharedPrefs;
    private SharedPreferences configPrefs;
    /**
     * A Handler built with the no-argument constructor binds to the Looper of the thread that
     * creates this object, so UpdateManager must be built on a Looper thread such as the main one
     * for these UI calls to be legal.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted after every read, including the final one that returns -1.
                case 1:
                    progressBar.setProgress(progress);
                    // 更新进度
                    progressText.setText(downloadedSize + "/" + totalSize);
                    break;

                // Sent only after the temporary file was renamed to the final .apk name, so
                // installApk finds a complete file.
                case 2:
                    progressDialog.dismiss(); // 关闭ProgressDialog
                    // 安装APK文件
                    installApk();
                    break;
                // Sent from the APK task's catch blocks, which also cover IOExceptions thrown
                // while closing.
                case 3:
                    progressDialog.dismiss(); // 关闭ProgressDialog
                    Toast.makeText(activity, "获取下载安装文件失败，请检查网络", Toast.LENGTH_SHORT).show();
                    break;
                // Sent when no target path exists. A patch download never builds a progress
                // dialog, hence the null check.
                case 0:
                    // 补丁下载时没有进度对话框
                    if (progressDialog != null) {
                        progressDialog.dismiss(); // 关闭ProgressDialog
                    }
                    Toast.makeText(activity, "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
                    break;
                // Schedules the same navigation as code 101 after 1.5 s.
                case 4:
                    handler.sendEmptyMessageDelayed(101, 1500); //1.5s后
                    break;
                // The common exit of every path: open HomeActivity and finish the calling activity
                // so back does not return to it.
                case 101:// 直接启动主界面
                    IntentHelper.startActivity(activity, HomeActivity.class);
                    activity.finish();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Tells the update dialog's dismiss listener whether to navigate. The confirm button clears it
     * because the download flow then owns navigation.
     */
    private boolean skipUpdate = false;

    /**
     * The call is subscribed on a new thread and observed on the main thread, so onNext and
     * onError run where dialogs may be shown.
     */
    public void checkUpdate(Activity appContext, boolean updateDialog) {
        activity = appContext;
        // 获取本地版本号
        readVersionInfo();
        long starTime = System.currentTimeMillis();

        CDSFApplication.httpService.isUpdateNew()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check never blocks startup; it falls through to the home screen
                        // after 2 s.
                        handler.sendEmptyMessageDelayed(101, 2000);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleUpdate((UpdateBean) o);
                    }

                    // Any mismatch in VERSION_NUMBER counts as an update, not only a higher one.
                    // For example, with server 13 and local 12, UPDATE_NO "YES" gives the forced
                    // dialog and anything else gives the optional one. With equal codes and
                    // VERSION_PATCH "2" against AppConstants.VERSION "1", the patch downloads
                    // silently. With everything equal, it navigates after 1.5 s.
                    public void handleUpdate(UpdateBean updateBean) {
                        // 更新信息
                        updateInfo = updateBean;
                        // 1.1、版本检查
                        if (updateInfo.getVERSION_NUMBER() != localVersionCode) {
                            // 1.2、下载链接
                            downloadUrl = updateInfo.getDOWNLOAD_URL();
                            // Shown as the message of the optional update dialog.
                            updateContent = updateInfo.getCONTENT();
                            // 判断是否强制更新
                            if (updateInfo.getUPDATE_NO() != null && updateInfo.getUPDATE_NO().equals("YES")) {
                                // Forced path: the dialog has no cancel button, so only a finished
                                // install, a failure toast, or a reused file ends it.
                                showProgressDialog();
                            } else {
                                showUpdateDialog();
                            }
                        } else if (!updateInfo.getVERSION_PATCH().equals(AppConstants.VERSION)) {
                            // Runs in the background with no dialog. The patch task itself always
                            // schedules navigation when it ends.
                            startPatchDownload();
                        } else {
                            // 初始化完成后，直接启动主界面
                            handler.sendEmptyMessageDelayed(101, 1500);
                        }
                    }
                });
    }

    /**
     * 读取版本信息 获取当前版本 和 versioncode
     */
    private void readVersionInfo() {
        // If the package lookup fails, localVersionCode keeps its default of 0 and versionName
        // stays empty, so any server version then counts as different.
        PackageInfo packageInfo = null;
        try {
            // 读取版本信息
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
            localVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }

    }

    /**
     * 显示版本更新通知对话框
     */
    protected void showUpdateDialog() {
        // The same NiftyDialogBuilder instance is configured and shown. Confirm opens the
        // cancelable download, and cancel skips straight to the home screen.
        effect = Effectstype.Fadein;

        dialogBuilder = NiftyDialogBuilder.getInstance(activity);
        dialogBuilder.withTitle("提示更新").withTitleColor(Color.BLACK).withMessage(updateContent)
                .withMessageColor(Color.BLACK).withEffect(effect)
                .withButton1Text("确定")
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the flag stops the dismiss listener from navigating while the
                        // download dialog is up.
                        skipUpdate = false;
                        // 显示可取消对话框
                        showCancelableProgressDialog();
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text("取消")
                .withButton2Drawable(R.drawable.login_button_background)
                .setButton2Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Set before dismiss so the listener below sees it and schedules
                        // navigation.
                        skipUpdate = true;
                        dialogBuilder.dismiss();
                    }
                })
                .show();

        // Attached after show(). It fires for both buttons, because both call dismiss, but acts
        // only on a skip.
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (skipUpdate) {
                    handler.sendEmptyMessageDelayed(101, 2000);
                }
            }
        });
    }

    /**
     * Both the cancel button and a back-press cancel take the same route: navigation in 2 s and
     * cancelled set, so the loop stops after its current chunk. The .tmp file is then left
     * unrenamed.
     */
    private void showCancelableProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
        // 设置进度条
        builder.setTitle("正在下载新版本");
        // 给进度条赋值
        View view = LayoutInflater.from(activity).inflate(R.layout.update_progress, null);
        progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
        progressText = (TextView) view.findViewById(R.id.update_progress_text);
        builder.setView(view);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.sendEmptyMessageDelayed(101, 2000);
                dialog.dismiss();
                cancelled = true;
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                handler.sendEmptyMessageDelayed(101, 2000);
                dialog.dismiss();
                cancelled = true;
            }
        });

        // Touches outside are ignored, so only the button or back can cancel.
        progressDialog = builder.create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        startApkDownload();
    }

    /**
     * 显示不可取消的下载对话框
     */
    private void showProgressDialog() {
        // Same layout and download as the cancelable version but with no negative button or cancel
        // listener, used when the server marks the update as forced.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
        // 设置进度条
        builder.setTitle("正在下载新版本");
        // 给进度条赋值
        View view = LayoutInflater.from(activity).inflate(R.layout.update_progress, null);
        progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
        progressText = (TextView) view.findViewById(R.id.update_progress_text);
        builder.setView(view);
        progressDialog = builder.create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        startApkDownload();
    }

    /**
     * Each call starts a fresh thread and overwrites downloadThread; the field is not read
     * elsewhere here.
     */
    private void startApkDownload() {
        downloadThread = new Thread(apkDownloadTask);
        downloadThread.start();
    }

    private void startPatchDownload() {
        downloadThread = new Thread(patchDownloadTask);
        downloadThread.start();
    }

    /**
     * 下载APK文件线程
     */
    private Runnable apkDownloadTask = new Runnable() {
        @Override
        public void run() {
            int totalDownloaded = 0; // 记录下载文件总大小
            // For example, NAME_APK "app" and VERSION_NUMBER 13 give "app_13.apk" and
            // "app_13.tmp". Data goes to the .tmp name and is renamed only when the stream ends,
            // so a final-named file is always a finished one.
            String fileName = updateInfo.getNAME_APK() + "_" + updateInfo.getVERSION_NUMBER() + ".apk"; // 设置更新文件文件名
            String tmpName = updateInfo.getNAME_APK() + "_" + updateInfo.getVERSION_NUMBER() + ".tmp"; // 临时文件，用于存储下载过程文件
            try {
                // When storage is not mounted, the paths are not assigned and the branch below
                // reports message 0.
                if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                    updateDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CDSF/Update/";
                    // 创建目录
                    File updateDirFile = new File(updateDir);
                    if (!updateDirFile.exists()) {
                        // 如果文件夹不存在，就自己创建这个文件夹
                        updateDirFile.mkdirs();
                    }

                    apkPath = updateDir + fileName;
                    tempPath = updateDir + tmpName;
                }

                // 下载文件
                if (apkPath != null && apkPath != "") {
                    File file = new File(apkPath);
                    // An APK already downloaded for this version number is installed again without
                    // a network request.
                    if (!file.exists()) {
                        File tmpFile = new File(tempPath);
                        // FileOutputStream truncates, so a partial .tmp left by a cancelled or
                        // failed run is overwritten rather than appended to.
                        FileOutputStream fos = new FileOutputStream(tmpFile);
                        HttpURLConnection conn = null;
                        InputStream is = null;
                        try {
                            URL url = new URL(downloadUrl);
                            conn = (HttpURLConnection) url.openConnection();
                            conn.connect(); // 2、告诉服务器需要连接了

                            // 将要下载的总大小设置
                            int fileSize = conn.getContentLength();

                            is = conn.getInputStream();
                            DecimalFormat df = new DecimalFormat("0.00");
                            // For example, a Content-Length of 5242880 bytes gives 5242880 / 1024
                            // / 1024 = 5.0, shown as "5.00MB".
                            totalSize = df.format((float) fileSize / 1024 / 1024) + "MB"; // 获取准确的下载文件大小（MB）
                            int downloaded = 0;
                            byte[] buffer = new byte[1024];
                            boolean hasReadData = true;
                            while (hasReadData) {
                                downloaded = is.read(buffer); // 从服务器端读取一段数据到本地
                                totalDownloaded += downloaded;
                                // 下载量单位（MB）
                                downloadedSize = df.format((float) totalDownloaded / 1024 / 1024) + "MB";
                                // For example, 1048576 of 5242880 bytes gives 0.2 × 100 = 20.
                                progress = (int) (((float) totalDownloaded / (float) fileSize) * 100); // 下载量总的百分比
                                handler.sendEmptyMessage(1); // 发送消息用于更新下载进度
                                // A return of -1 marks end of stream; the message reaches the UI
                                // only if the rename succeeds.
                                if (downloaded <= 0) {
                                    hasReadData = false; // 没有数据
                                    boolean renameState = tmpFile.renameTo(file); // 修改文件的名字
                                    if (renameState) {
                                        handler.sendEmptyMessage(2); // 发送消息,文件下载完毕
                                    }
                                } else {
                                    fos.write(buffer, 0, downloaded); // 将下载得到的数据写到本地
                                }
                                // Checked after each chunk, so a cancel stops within one read. The
                                // .tmp is closed by the finally block but not renamed.
                                if (cancelled) { // 如果是可取消的对话框
                                    break;
                                }
                            }
                        } finally {
                            // Runs on normal exit, on cancel and on exceptions, so the file handle
                            // and the connection are always released.
                            close(fos, is, conn);
                        }
                    } else {
                        // 如果文件已经存在，就直接安装无需下载
                        // 安装APK文件
                        progressDialog.dismiss(); // 关闭ProgressDialog
                        // Reuses the file from an earlier run. The dialog is dismissed here
                        // directly instead of through message 2.
                        installApk();
                    }

                } else {
                    // Reports that no storage path is available.
                    handler.sendEmptyMessage(0);
                }
            } catch (MalformedURLException e) {
                // Kept before the IOException catch because MalformedURLException is a subclass of
                // it.
                handler.sendEmptyMessage(3);
                e.printStackTrace();
            } catch (IOException e) {
                handler.sendEmptyMessage(3);
                e.printStackTrace();
            }
        }
    };

    /**
     * 下载补丁文件任务
     */
    private Runnable patchDownloadTask = new Runnable() {
        @Override
        public void run() {
            // Named by VERSION_PATCH rather than the version code, with an .apatch extension.
            String fileName = updateInfo.getNAME_APK() + "_" + updateInfo.getVERSION_PATCH() + ".apatch"; // 设置更新文件文件名
            String tmpName = updateInfo.getNAME_APK() + "_" + updateInfo.getVERSION_PATCH() + ".tmp"; // 临时文件，用于存储下载过程文件
            try {
                // Same directory and mount rule as the APK task.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    updateDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CDSF/Update/";
                    // 创建目录
                    File updateDirFile = new File(updateDir);
                    if (!updateDirFile.exists()) {
                        // 如果文件夹不存在，就自己创建这个文件夹
                        updateDirFile.mkdirs();
                    }

                    patchPath = updateDir + fileName;
                    tempPath = updateDir + tmpName;
                }

                // 下载补丁文件
                if (patchPath != null && patchPath != "") {
                    File file = new File(patchPath);
                    // A patch file left by an earlier run is applied without downloading, and the
                    // in-memory patch version is advanced so the next check does not fetch it
                    // again.
                    if (file.exists()) {
                        // 如果文件已经存在，就直接安装无需下载
                        CDSFApplication.patchManager.addPatch(patchPath);
                        if (configPrefs == null) {
                            configPrefs = activity.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
                        }
                        AppConstants.VERSION = updateInfo.getVERSION_PATCH();
                    } else {
                        File tmpFile = new File(tempPath);
                        FileOutputStream fos = new FileOutputStream(tmpFile);
                        HttpURLConnection conn = null;
                        InputStream is = null;
                        try {
                            URL url = new URL(updateInfo.getPATCH_URL());
                            conn = (HttpURLConnection) url.openConnection();
                            conn.connect(); // 2、告诉服务器需要连接了

                            is = conn.getInputStream();
                            int downloaded = 0;
                            byte[] buffer = new byte[1024];
                            boolean hasReadData = true;

                            while (hasReadData) {
                                downloaded = is.read(buffer); // 从服务器端读取一段数据到本地
                                if (downloaded <= 0) {
                                    hasReadData = false; // 没有数据
                                    // Only a successful rename applies the patch and records its
                                    // version. A cancelled or failed download leaves both
                                    // unchanged.
                                    boolean renameState = tmpFile.renameTo(file); // 修改文件的名字
                                    if (renameState) {
                                        CDSFApplication.patchManager.addPatch(patchPath);
                                        AppConstants.VERSION = updateInfo.getVERSION_PATCH();
                                    }
                                } else {
                                    fos.write(buffer, 0, downloaded); // 将下载得到的数据写到本地
                                }
                                // Nothing on the patch path sets this flag, but a cancel from an
                                // earlier APK download would still stop this loop.
                                if (cancelled) { // 如果是可取消的对话框
                                    break;
                                }
                            }
                        } finally {
                            close(fos, is, conn);
                        }
                    }

                } else {
                    handler.sendEmptyMessage(0);
                }
            } catch (MalformedURLException e) {
                // Patch errors are only logged. The finally block below still moves on to the home
                // screen.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every outcome, including success, reuse, missing storage and exceptions,
                // so the app always leaves this screen 1.2 s after the patch step.
                handler.sendEmptyMessageDelayed(101, 1200);
            }
        }
    };

    /**
     * Ends a download: the file first, then the stream and the connection, whichever were opened.
     */
    private static void close(FileOutputStream fos, InputStream is, HttpURLConnection conn) throws IOException {
        // The nested finally closes the input stream and disconnects even when closing the file
        // throws. Any IOException still propagates to the task's catch block.
        try {
            fos.close();
        } finally {
            if (is != null) {
                is.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 下载完毕，开始安装文件
     */
    private void installApk() {
        // Resets the stored message count to 0 in "sp_configure" before the installer opens;
        // commit writes it synchronously.
        sharedPrefs = activity.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        sharedPrefs.edit().putInt(AppConstants.NUM_MESSAGE_KEY,0).commit();

        final File apkFile = new File(apkPath);
        // Returns quietly if the APK is absent, for instance when no path was ever set.
        if (!apkFile.exists()) {
            return;
        }

        // 安装apk文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri =
                    FileProvider.getUriForFile(activity, "com.velsavel.cdsf", apkFile);//在AndroidManifest中的android:authorities值
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            activity.startActivity(install);
        } else {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(install);
        }
    }
}
