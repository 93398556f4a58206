package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the ad SDK's entry point: init only logs the app id.
 */
public class ATSDK {

    public static void init(Context context, String appId, String appKey) {
        Log.i(ATStandIn.TAG, "init " + appId);
    }

    public static String getSDKVersionName() {
        // Returns a fixed text here, where the real SDK returns its own version name.
        return "stand-in";
    }
}
