package com.libii.ads;

/**
 * Working replacement for the game framework's banner interface.
 */
public interface IGameBanner {
    void showBanner(String loc);

    void hideBanner();

    void destroyBanner();

    boolean isBannerShown();

    boolean isBannerReady();

    String getBannerSize();

    void setCDCalculator(CDCalculator calculator);
}
