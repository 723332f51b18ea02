package com.velsavel.cdsf.contest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server for the contest tests. The seed data is dated as seen on 2026-12-17; start()
 * moves every contest and schedule date into this year by whole years and sets the server's
 * "today" to December 17 of this year, so which contests are current or past is the same in any
 * year, and the past ones fall in the year HistoryActivity2 asks for first.
 */
final class ContestServer {
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static final String[] DATES = {"startDate", "endDate", "applicantsStartDate", "applicantsEndDate", "date"};

    private ContestServer() {
    }

    static StubServer start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("cdsf.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
        Store store = server.getStore();
        redate(store.list("contests"));
        redate(store.list("schedules"));
        store.put("today", YEAR + "-12-17");
        return server;
    }

    private static void redate(List<Map<String, Object>> records) {
        for (Map<String, Object> record : records) {
            for (String field : DATES) {
                Object date = record.get(field);
                if (date instanceof String) {
                    int year = Integer.parseInt(((String) date).substring(0, 4)) + YEAR - 2026;
                    record.put(field, year + ((String) date).substring(4));
                }
            }
        }
    }

    /** "2027-04-10" of the seed as it stands this year. */
    static String day(String seedDate) {
        return (Integer.parseInt(seedDate.substring(0, 4)) + YEAR - 2026) + seedDate.substring(4);
    }

    /** Logs in as the store's user id with the given style, as LoginActivity keeps it. */
    static void login(String userId, String style) {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_configure", Context.MODE_PRIVATE).edit()
                .putString("user_id", userId).putString("style", style).commit();
    }

    /** The page at url, as a WebView of the app would get it. */
    static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertTrue(url, connection.getResponseCode() == 200);
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The text of the share the screen started last (a link ends it). */
    static String sharedText(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Runs the main looper until the condition holds (the server's reply has been shown), at most 5 s. */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("the reply did not arrive", condition.call());
    }
}
