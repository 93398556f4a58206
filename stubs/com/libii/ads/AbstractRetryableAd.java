package com.libii.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Working replacement for the game framework's retry base: each startRetry schedules onExecute on
 * the main thread after a delay that grows with each try, until the tries are used up.
 */
public abstract class AbstractRetryableAd {
    private static final int MAX_RETRY_TIME = 5;
    private static final long RETRY_DELAY_STEP_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int retryCount;
    private boolean retryTaskRunning;

    private final Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            retryTaskRunning = false;
            onExecute();
        }
    };

    protected void startRetry() {
        if (retryTaskRunning || isReachMaxRetryTime()) {
            return;
        }
        retryCount++;
        retryTaskRunning = true;
        handler.postDelayed(retryTask, RETRY_DELAY_STEP_MS * retryCount);
    }

    protected void cancelRetry() {
        handler.removeCallbacks(retryTask);
        retryTaskRunning = false;
        retryCount = 0;
    }

    protected boolean isRetryTaskRunning() {
        return retryTaskRunning;
    }

    protected boolean isReachMaxRetryTime() {
        return retryCount >= MAX_RETRY_TIME;
    }

    protected abstract void onExecute();
}
