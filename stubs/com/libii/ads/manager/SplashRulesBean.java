package com.libii.ads.manager;

/**
 * Working replacement for the game framework's splash rules; the countdown in seconds.
 */
public class SplashRulesBean {
    private int splashCountdown;

    public int getSplashCountdown() {
        return splashCountdown;
    }

    public void setSplashCountdown(int splashCountdown) {
        this.splashCountdown = splashCountdown;
    }
}
