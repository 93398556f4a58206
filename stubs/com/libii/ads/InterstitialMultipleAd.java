package com.libii.ads;

import com.libii.ads.manager.AdManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Working replacement for the game framework's interstitial chooser: the elements are taken in the
 * order of the interstitial rules' priority (keys, comma separated), and the first ready one
 * serves.
 */
public class InterstitialMultipleAd {
    private final Map<String, IGameInterstitial> elements = new HashMap<>();

    public void addAdElement(String key, IGameInterstitial ad) {
        elements.put(key, ad);
    }

    public boolean isInterstitialReady() {
        return firstReady(true) != null;
    }

    public void showInterstitial() {
        IGameInterstitial ad = firstReady(false);
        if (ad != null) {
            ad.showInterstitial();
        }
    }

    /**
     * With fillCache, the elements before the first ready one are asked to fill their cache.
     */
    private IGameInterstitial firstReady(boolean fillCache) {
        for (String key : AdManager.get().getInterstitialRules().getInterPriority().split(",")) {
            IGameInterstitial ad = elements.get(key.trim());
            if (ad == null) {
                continue;
            }
            if (ad.isInterstitialReady()) {
                return ad;
            }
            if (fillCache) {
                ad.doCacheCheck();
            }
        }
        return null;
    }
}
