package com.libii.ads.manager;

/**
 * Working replacement for the game framework's rewarded ad rules.
 */
public class RewardedAdRulesBean {
    private boolean enableRewardImmediately;

    public boolean isEnableRewardImmediately() {
        return enableRewardImmediately;
    }

    public void setEnableRewardImmediately(boolean enableRewardImmediately) {
        this.enableRewardImmediately = enableRewardImmediately;
    }
}
