package com.anythink.interstitial.api;

import android.content.Context;
import android.graphics.Color;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenStandIn;
import com.anythink.core.api.AdError;

/**
 * Plain stand-in for the ad SDK's (video) interstitial: a blue placeholder over the activity; its
 * video starts on show and ends on close.
 */
public class ATInterstitial extends ATFullScreenStandIn {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String unitId) {
        super(context, unitId, "AD", Color.rgb(21, 101, 192));
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAdLoaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onAdFailed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    @Override
    protected void onAdShown() {
        listener.onInterstitialAdShow(new ATAdInfo(unitId));
        listener.onInterstitialAdVideoStart(new ATAdInfo(unitId));
    }

    @Override
    protected void onAdClicked() {
        listener.onInterstitialAdClicked(new ATAdInfo(unitId));
    }

    @Override
    protected void onAdClosed() {
        listener.onInterstitialAdVideoEnd(new ATAdInfo(unitId));
        listener.onInterstitialAdClose(new ATAdInfo(unitId));
    }
}
