package com.libii.ads;

/**
 * Working replacement for the game framework's cool-down calculator.
 */
public class CDCalculator {
    private long playFinishTime;

    /**
     * Marks when an ad finished: the start of a cool-down.
     */
    public void refreshOnPlayFinish() {
        playFinishTime = System.currentTimeMillis();
    }
}
