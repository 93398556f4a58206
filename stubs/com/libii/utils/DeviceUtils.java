package com.libii.utils;

/**
 * Working replacement for the game framework's device helper.
 */
public class DeviceUtils {
    public static boolean isNetworkConnected() {
        return NetworkUtils.isInternetConnected();
    }
}
