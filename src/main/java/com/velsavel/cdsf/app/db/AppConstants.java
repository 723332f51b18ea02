/*
 * Holds public static, non-final strings: a version label, two message keys, an app key and a
 * company code.
 */
package com.velsavel.cdsf.app.db;

public class AppConstants {
    // 版本
    public static String VERSION = "1.1";


    public static String MY_MESSAGE_KEY = "my_message";
    public static String NUM_MESSAGE_KEY = "num_message";

    public static String APP_KEY = "YOUR_APP_KEY";
    public static String COMPANY_CODE = "democorp";
}
