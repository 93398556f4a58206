package com.anythink.rewardvideo.api;

import android.content.Context;
import android.graphics.Color;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenStandIn;
import com.anythink.core.api.AdError;

/**
 * Plain stand-in for the ad SDK's rewarded video: a green placeholder over the activity; closing
 * ends the video, grants the reward, then closes.
 */
public class ATRewardVideoAd extends ATFullScreenStandIn {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String unitId) {
        super(context, unitId, "VIDEO", Color.rgb(46, 125, 50));
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAdLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onAdFailed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    @Override
    protected void onAdShown() {
        listener.onRewardedVideoAdPlayStart(new ATAdInfo(unitId));
    }

    @Override
    protected void onAdClicked() {
        listener.onRewardedVideoAdPlayClicked(new ATAdInfo(unitId));
    }

    @Override
    protected void onAdClosed() {
        listener.onRewardedVideoAdPlayEnd(new ATAdInfo(unitId));
        listener.onReward(new ATAdInfo(unitId));
        listener.onRewardedVideoAdClosed(new ATAdInfo(unitId));
    }
}
