package com.libii.ads;

/**
 * Working replacement for the game framework's interstitial interface.
 */
public interface IGameInterstitial {
    /**
     * Starts a load when nothing is cached and no retry is pending.
     */
    void doCacheCheck();

    void showInterstitial();

    void destroyInterstitial();

    void setCDCalculator(CDCalculator calculator);

    boolean isInterstitialReady();
}
