package com.libii.ads;

/**
 * Working replacement for the game framework's feed list ad interface.
 */
public interface IGameFeedListAd {
    void destroyFeedListAd();

    void showFeedListAd(String param);

    void hideFeedListAd();
}
