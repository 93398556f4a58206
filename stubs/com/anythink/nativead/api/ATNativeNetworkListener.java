package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

/**
 * Plain stand-in for the ad SDK's native load listener.
 */
public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
