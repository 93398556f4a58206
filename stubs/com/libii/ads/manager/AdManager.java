package com.libii.ads.manager;

import android.content.SharedPreferences;

import com.libii.modules.ModuleProvider;

/**
 * Working replacement for the game framework's ad config manager. There is no config server here,
 * so the rules are the defaults that the module sets; the switches are the stored ad config's, on
 * unless stored off.
 */
public class AdManager {
    public static final String AD_CONFIG = "ad_config";
    public static final String ENABLE_BANNER = "enable_banner_ad";
    public static final String ENABLE_INTERSTITIAL = "enable_interstitial_ad";
    public static final String ENABLE_REWARDED = "enable_rewarded_ad";
    public static final String ENABLE_SPLASH = "enable_splash_ad";

    private static AdManager instance;

    private final SharedPreferences config;
    private BannerRulesBean bannerRules;
    private InterstitialRulesBean interstitialRules;
    private RewardedAdRulesBean rewardedAdRules;
    private SplashRulesBean splashRules;

    private AdManager(SharedPreferences config) {
        this.config = config;
    }

    public static void init() {
        instance = new AdManager(ModuleProvider.get().application
                .getSharedPreferences(AD_CONFIG, 0));
    }

    public static AdManager get() {
        return instance;
    }

    public void setDefaultBannerRules(BannerRulesBean rules) {
        bannerRules = rules;
    }

    public BannerRulesBean getBannerRules() {
        return bannerRules;
    }

    public void setDefaultInterstitialRules(InterstitialRulesBean rules) {
        interstitialRules = rules;
    }

    public InterstitialRulesBean getInterstitialRules() {
        return interstitialRules;
    }

    public void setDefaultRewardedAdRules(RewardedAdRulesBean rules) {
        rewardedAdRules = rules;
    }

    public RewardedAdRulesBean getRewardedAdRules() {
        return rewardedAdRules;
    }

    public void setDefaultSplashRules(SplashRulesBean rules) {
        splashRules = rules;
    }

    public SplashRulesBean getSplashRules() {
        return splashRules;
    }

    public boolean isEnableBannerAd() {
        return config.getBoolean(ENABLE_BANNER, true);
    }

    public boolean isEnableInterstitialAd() {
        return config.getBoolean(ENABLE_INTERSTITIAL, true);
    }

    public boolean isEnableRewardedAd() {
        return config.getBoolean(ENABLE_REWARDED, true);
    }

    public boolean isEnableSplashAd() {
        return config.getBoolean(ENABLE_SPLASH, true);
    }
}
