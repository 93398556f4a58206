package com.anythink.china.api;

import android.content.Context;

/**
 * Plain stand-in for the ad SDK's China permission helper: the stand-in needs no permission.
 */
public class ATChinaSDKHandler {
    public void requestPermissionIfNecessary(Context context) {
    }
}
