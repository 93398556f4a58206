package com.libii.ads;

/**
 * Working replacement for the game framework's ad module base: the lifecycle hooks and the calls
 * that the game makes on an ad module.
 */
public abstract class AbstractGameAdsModule {

    public void onApplicationCreate() {
    }

    public void onActivityCreate() {
    }

    public void onActivityDestroy() {
    }

    /**
     * The promote ad first; else the monetize ad when it is ready.
     */
    protected void showInterstitial(int position) {
        if (showPromoteInterstitial(position)) {
            return;
        }
        if (isInterstitialReady()) {
            showMonetizeInterstitial(position);
        }
    }

    protected void showFeedListAd(String position) {
    }

    protected void hideFeedListAd() {
    }

    protected abstract boolean isInterstitialReady();

    protected abstract void showMonetizeInterstitial(int position);

    protected abstract boolean showPromoteInterstitial(int position);

    protected abstract boolean isRewardedAdReady();

    protected abstract void showRewardedAd();

    protected abstract void showBanner(String position);

    protected abstract void hideBanner();

    protected abstract boolean bannerIsShown();

    protected abstract String getBannerSize();
}
