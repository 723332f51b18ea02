/*
 * Tests SplashActivity's start-up branches. With storage granted it asks a StubServer for the app
 * version and either shows the update dialog or moves on to HomeActivity; with storage refused, or
 * with no network and the hint confirmed, it still reaches HomeActivity. The server starts on a
 * free port before the class, and its address goes into the cdsf.baseUrl system property that the
 * version tests rely on. Replies arrive off the main thread, so awaitReply polls the main looper
 * until a dialog or a started activity appears.
 */
package com.velsavel.cdsf.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SplashActivity's update check against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashUpdateTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back through getPort.
        server = StubServer.start(0);
        System.setProperty("cdsf.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    private SplashActivity startSplash() {
        // Granting storage first lets the splash skip its permission request and go to the version
        // check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs the main looper until the reply has arrived and what it posted has run. */
    private static void awaitReply(SplashActivity splash) throws InterruptedException {
        // At most 100 rounds of a 50 ms sleep plus idling, about five seconds; it stops as soon as
        // either outcome exists and never fails itself, leaving that to the caller's assertions.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null
                && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        // Version 2 on the server is treated as newer, so the splash shows a dialog and starts
        // nothing.
        server.getStore().setAppVersion(2);
        SplashActivity splash = startSplash();
        awaitReply(splash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NiftyDialogBuilder);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void sameVersionGoesOnToHome() throws Exception {
        // Version 1 counts as the same version, so no dialog appears and home starts.
        server.getStore().setAppVersion(1);
        SplashActivity splash = startSplash();
        awaitReply(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedStorageStillGoesOnToHome() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records the permission request as a started activity with this action, so it
        // is taken off the queue before the result is fed in.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // Even a denial for request code 123 leads on to home and finishes the splash.
        splash.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkTheHintsConfirmOpensHomeOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash show its no-network hint at creation, with no
        // server call.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick();
        // Idling runs what the confirm click posted; the second getNextStartedActivity returning
        // null shows home was started once, not twice.
        ShadowLooper.idleMainLooper();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
