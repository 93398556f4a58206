package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

/**
 * Plain stand-in for the ad SDK's banner view: a loaded ad is a purple placeholder (a tap is a
 * click, its close control closes); it reports a show each time it becomes visible.
 */
public class ATBannerView extends FrameLayout {
    private String unitId;
    private ATBannerListener listener;
    private boolean loaded;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATStandIn.load(getContext(), new ATStandIn.LoadAnswer() {
            @Override
            public void onLoaded() {
                if (listener == null) return;
                removeAllViews();
                addView(ATStandIn.placeholder(getContext(), "BANNER", Color.rgb(106, 27, 154),
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onBannerClicked(new ATAdInfo(unitId));
                            }
                        }, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loaded = false;
                                removeAllViews();
                                listener.onBannerClose(new ATAdInfo(unitId));
                            }
                        }));
                loaded = true;
                listener.onBannerLoaded();
            }

            @Override
            public void onFailed(AdError error) {
                if (listener != null) listener.onBannerFailed(error);
            }
        });
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible && loaded && listener != null) {
            listener.onBannerShow(new ATAdInfo(unitId));
        }
    }

    public void destroy() {
        loaded = false;
        listener = null;
        removeAllViews();
    }
}
