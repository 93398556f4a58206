package com.libii.ads;

/**
 * Working replacement for the game framework's rewarded ad interface.
 */
public interface IGameRewardedAd {
    void doCacheCheck();

    void showRewardedAd();

    boolean isRewardedAdReady();

    void destroyRewardedAd();
}
