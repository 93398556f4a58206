package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Part of the plain ad SDK stand-in, not of the SDK: a full-screen ad that loads as ATStandIn
 * says, shows a placeholder over the activity, reports a tap as a click and ends on its close
 * control.
 */
public abstract class ATFullScreenStandIn {
    protected final String unitId;
    private final Context context;
    private final String word;
    private final int color;
    private boolean ready;
    private boolean destroyed;
    private View shown;

    protected ATFullScreenStandIn(Context context, String unitId, String word, int color) {
        this.context = context;
        this.unitId = unitId;
        this.word = word;
        this.color = color;
    }

    public void load() {
        ATStandIn.load(context, new ATStandIn.LoadAnswer() {
            @Override
            public void onLoaded() {
                if (destroyed) return;
                ready = true;
                onAdLoaded();
            }

            @Override
            public void onFailed(AdError error) {
                if (destroyed) return;
                ready = false;
                onAdFailed(error);
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready || shown != null) {
            return;
        }
        ready = false;
        shown = ATStandIn.placeholder(activity, word, color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClicked();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ATStandIn.remove(shown);
                shown = null;
                onAdClosed();
            }
        });
        activity.addContentView(shown, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onAdShown();
    }

    public void onDestory() {
        destroyed = true;
        ready = false;
        ATStandIn.remove(shown);
        shown = null;
    }

    protected abstract void onAdLoaded();

    protected abstract void onAdFailed(AdError error);

    protected abstract void onAdShown();

    protected abstract void onAdClicked();

    protected abstract void onAdClosed();
}
