package com.libii.libpromo;

import android.app.Activity;
import android.graphics.Color;

import com.anythink.core.api.ATFullScreenStandIn;
import com.anythink.core.api.AdError;

/**
 * Plain stand-in for the cross-promotion interstitial service, built on the ad SDK stand-in's
 * full-screen ad: an orange placeholder over the activity.
 */
public class PromoteInterstitialAd extends ATFullScreenStandIn {
    private final Activity activity;
    private IPromoteAdListener listener;

    public PromoteInterstitialAd(Activity activity) {
        super(activity, "promote", "PROMO", Color.rgb(230, 81, 0));
        this.activity = activity;
    }

    public void loadAd() {
        load();
    }

    public boolean isLoaded() {
        return isAdReady();
    }

    public void show() {
        show(activity);
    }

    public void setPromoteAdListener(IPromoteAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAdLoaded() {
    }

    @Override
    protected void onAdFailed(AdError error) {
    }

    @Override
    protected void onAdShown() {
        listener.onShown();
    }

    @Override
    protected void onAdClicked() {
        listener.onClick();
    }

    @Override
    protected void onAdClosed() {
        listener.onClose();
    }
}
