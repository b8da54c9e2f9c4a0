package com.galdero.multifix.utils;

/**
 * Values of the multifix module that the app sets: the base URL of the chosen server, which the
 * module's REST calls use.
 */
public class JVMField {

    public static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url == null ? "" : url;
    }
}
