package com.libii.utils;

import android.util.Log;

/**
 * Working replacement for the game framework's log helper: one tag.
 */
public class LogUtils {
    public static final String TAG = "LibiiAds";

    public static void D(String msg) {
        Log.d(TAG, msg);
    }

    public static void W(String msg) {
        Log.w(TAG, msg);
    }

    public static void E(String msg) {
        Log.e(TAG, msg);
    }
}
