package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/**
 * Plain stand-in for the ad SDK's native close (dislike) listener.
 */
public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity);
}
