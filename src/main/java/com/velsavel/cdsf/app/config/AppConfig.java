package com.velsavel.cdsf.app.config;

/**
 * 应用配置
 */
public class AppConfig {
    /**
     * Key of the chat service (MessageCenterActivity); its stand-in in stubs/ does not check it.
     */
    public static final String APP_KEY = "cdsf";

    /**
     * Root of the backend that the Retrofit services, web pages and images are read from. The
     * setting "cdsf.baseUrl" (a system property) overrides it; by default it is the stand-in
     * server on this machine's loopback.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";

    public static String getBaseUrl() {
        return System.getProperty("cdsf.baseUrl", DEFAULT_BASE_URL);
    }

    /**
     * The insurer's product page that the insurance tab (BaoxianFragment) shows. The setting
     * "cdsf.insureUrl" (a system property) overrides it; by default it is the stand-in server's
     * product list under the base URL.
     */
    public static String getInsureUrl() {
        return System.getProperty("cdsf.insureUrl", getBaseUrl() + "insure/list.html");
    }

    /**
     * The mall's help page (WebViewActivity). The setting "cdsf.helpUrl" (a system property)
     * overrides it; by default it is static/help/rule.html under the base URL.
     */
    public static String getHelpUrl() {
        return System.getProperty("cdsf.helpUrl", getBaseUrl() + "static/help/rule.html");
    }
}
