package com.velsavel.cdsf.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

/**
 * Starts activities with the extras they read. The key names follow the started activities:
 * "flag" for a single flag, "flag0", "flag1", "flag2" for positional order values, otherwise the
 * keys the caller names.
 */
public class IntentHelper {

    public static void startActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    /**
     * The int is put under "flag".
     */
    public static void startActivityWithFlag(Context context, Class<?> cls, int flag) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("flag", flag);
        start(context, intent);
    }

    /**
     * The string is put under "flag".
     */
    public static void startActivityWithStringFlag(Context context, Class<?> cls, String flag) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("flag", flag);
        start(context, intent);
    }

    /**
     * The ints are put under "flag1" and "flag2".
     */
    public static void startActivityWithTwoIntFlags(Context context, Class<?> cls, int flag1, int flag2) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("flag1", flag1);
        intent.putExtra("flag2", flag2);
        start(context, intent);
    }

    /**
     * The flag goes under "flag", then the three strings and the int under their keys.
     */
    public static void startActivityWithFlagAndExtras(Context context, Class<?> cls, int flag,
                                                      String key1, String value1,
                                                      String key2, String value2,
                                                      String key3, String value3,
                                                      String key4, int value4) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("flag", flag);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        intent.putExtra(key3, value3);
        intent.putExtra(key4, value4);
        start(context, intent);
    }

    public static void startActivityWithIntExtra(Context context, Class<?> cls, String key, int value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        start(context, intent);
    }

    public static void startActivityWithStringExtra(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        start(context, intent);
    }

    /**
     * For callers that pass an int id under a string key: it is put as an int, which is how the
     * started activities read it.
     */
    public static void startActivityWithStringExtra(Context context, Class<?> cls, String key, int value) {
        startActivityWithIntExtra(context, cls, key, value);
    }

    public static void startActivityWithTwoStringExtras(Context context, Class<?> cls,
                                                        String key1, String value1,
                                                        String key2, String value2) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        start(context, intent);
    }

    public static void startActivityWithFourStringExtras(Context context, Class<?> cls,
                                                         String key1, String value1,
                                                         String key2, String value2,
                                                         String key3, String value3,
                                                         String key4, String value4) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        intent.putExtra(key3, value3);
        intent.putExtra(key4, value4);
        start(context, intent);
    }

    public static void startActivityWithStringsAndBooleanExtra(Context context, Class<?> cls,
                                                               String key1, String value1,
                                                               String key2, String value2,
                                                               String key3, boolean value3) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        intent.putExtra(key3, value3);
        start(context, intent);
    }

    public static void startActivityWithParcelableExtra(Context context, Class<?> cls, String key, Parcelable value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        start(context, intent);
    }

    /**
     * The values are put under "flag0", "flag1" and "flag2", in the order given.
     */
    public static void startActivityWithIndexedExtras(Context context, Class<?> cls, int flag0, int flag1, String flag2) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("flag0", flag0);
        intent.putExtra("flag1", flag1);
        intent.putExtra("flag2", flag2);
        start(context, intent);
    }

    /**
     * Same extras as startActivityWithIndexedExtras: "flag0", "flag1" and the order number under
     * "flag2".
     */
    public static void launchWithOrderNo(Context context, Class<?> cls, int flag0, int flag1, String orderNo) {
        startActivityWithIndexedExtras(context, cls, flag0, flag1, orderNo);
    }

    /**
     * The three ints are put under "flag0", "flag1" and "flag2", in the order given.
     */
    public static void startActivityWithThreeIntExtras(Context context, Class<?> cls, int flag0, int flag1, int flag2) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("flag0", flag0);
        intent.putExtra("flag1", flag1);
        intent.putExtra("flag2", flag2);
        start(context, intent);
    }

    /**
     * Same extras as startActivityWithThreeIntExtras.
     */
    public static void launch(Context context, Class<?> cls, int flag0, int flag1, int flag2) {
        startActivityWithThreeIntExtras(context, cls, flag0, flag1, flag2);
    }

    /**
     * The string is put under "flag0" and the ints under "flag1" and "flag2".
     */
    public static void startActivityWithStringAndTwoIntExtras(Context context, Class<?> cls, String flag0, int flag1, int flag2) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("flag0", flag0);
        intent.putExtra("flag1", flag1);
        intent.putExtra("flag2", flag2);
        start(context, intent);
    }

    /**
     * A context that is not an Activity has no task of its own, so the intent gets
     * FLAG_ACTIVITY_NEW_TASK there.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
