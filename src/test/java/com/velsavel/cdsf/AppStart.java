/*
 * Walks the app's first and second start under Robolectric with native graphics, and dumps each
 * screen it reaches. show() prints the text of every visible view and renders the decor view into
 * a PNG under target/screens. The server starts once before the walk, and its address is published
 * through the cdsf.baseUrl system property. The first pass pages through the guide and taps into
 * home. The second pass grants storage permission, builds MainActivity again and follows it
 * through splash to whatever splash starts next.
 */
package com.velsavel.cdsf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.ui.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: runs the app under Robolectric as Android would (CDSFApplication, then
 * MainActivity) against the stand-in server, walks the guide, the splash screen and home, prints
 * each screen's visible text and saves a picture of each under target/screens/. Not part of the
 * test suite; run it with the README's start command (-Dcdsf.port sets the server's port).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Integer.getInteger reads the cdsf.port system property, falling back to 8090 when it is
        // absent or not a number.
        server = StubServer.start(Integer.getInteger("cdsf.port", 8090));
        // The address is set in @BeforeClass, ahead of every activity the walk builds, so all of
        // them see the same server.
        System.setProperty("cdsf.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void walk() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.guide_viewpager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // Passing false for smoothScroll jumps straight to the page, so each picture shows
            // that page rather than a pager in mid-scroll.
            pager.setCurrentItem(page, false);
            show("1-guide-" + (page + 1), main);
        }
        // The loop leaves the pager on its last page, so this tap starts home; StartTest shows
        // that a tap on an earlier page starts nothing.
        main.findViewById(R.id.rl_main).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        show("2-home", Robolectric.buildActivity(HomeActivity.class, home).setup().get());

        // The next start skips the guide: MainActivity, SplashActivity (the update check), home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This second MainActivity sees the isFirstUse flag the first pass cleared, so it starts
        // splash instead of the guide.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent splashIntent = shadowOf(main).getNextStartedActivity();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        show("3-splash", splash);
        Intent next = null;
        // The loop polls up to 100 times, sleeping 50 ms and then running the main looper for 100
        // ms each time. That gives splash about 5 s of wall time and 10 s of looper time to start
        // its next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // If nothing was started in time, splash is captured as it stands, under the dialog name.
        if (next == null) {
            show("4-splash-dialog", splash);
        } else {
            show("4-home", Robolectric.buildActivity(HomeActivity.class, next).setup().get());
        }
    }

    private static void show(String name, Activity activity) throws IOException {
        // Pending main-thread work runs first, so layout and posted updates appear in both the
        // printed text and the picture.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printText(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Both sides are clamped to at least 1 because Bitmap.createBitmap rejects a zero size,
        // which a decor view that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private static void printText(View view) {
        // A hidden view's whole subtree is skipped, including children that are themselves
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
