package com.anythink.splashad.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

/**
 * Plain stand-in for the ad SDK's splash ad: loads at once into the container (a dark blue
 * placeholder, a tap is a click), shows, ticks each second and dismisses after its countdown.
 */
public class ATSplashAd {
    private static final long COUNTDOWN_MS = 5000;

    private final String unitId;
    private final ATSplashAdListener listener;
    private View shown;
    private long left = COUNTDOWN_MS;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left -= 1000;
            if (left > 0) {
                listener.onAdTick(left);
                ATStandIn.MAIN.postDelayed(this, 1000);
            } else {
                ATStandIn.remove(shown);
                listener.onAdDismiss(new ATAdInfo(unitId));
            }
        }
    };

    public ATSplashAd(final Context context, final ViewGroup container, String unitId,
                      ATSplashAdListener listener) {
        this.unitId = unitId;
        this.listener = listener;
        ATStandIn.load(context, new ATStandIn.LoadAnswer() {
            @Override
            public void onLoaded() {
                listener.onAdLoaded();
                shown = ATStandIn.placeholder(context, "SPLASH AD", Color.rgb(26, 35, 126),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onAdClick(new ATAdInfo(unitId));
                            }
                        }, null);
                container.addView(shown);
                listener.onAdShow(new ATAdInfo(unitId));
                listener.onAdTick(left);
                ATStandIn.MAIN.postDelayed(tick, 1000);
            }

            @Override
            public void onFailed(AdError error) {
                listener.onNoAdError(error);
            }
        });
    }

    public void onDestory() {
        ATStandIn.MAIN.removeCallbacks(tick);
        ATStandIn.remove(shown);
    }
}
