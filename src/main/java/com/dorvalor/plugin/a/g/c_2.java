package com.dorvalor.plugin.a.g;

/**
 * Package name helper.
 */
public class c_2 {
    /**
     * The package name to look up: trimmed, "" for null.
     */
    public static String a(String packageName) {
        return null == packageName ? "" : packageName.trim();
    }
}
