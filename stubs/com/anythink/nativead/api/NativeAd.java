package com.anythink.nativead.api;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

/**
 * Plain stand-in for the ad SDK's loaded native ad: renders through the given renderer; prepare
 * makes taps on the given views (and on an express ad's own view) clicks, adds a close control
 * (tag "close") that calls the dislike listener, and reports the impression.
 */
public class NativeAd {
    private final String unitId;
    private final CustomNativeAd ad;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(String unitId, CustomNativeAd ad) {
        this.unitId = unitId;
        this.ad = ad;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        // Passes 0 as the network type every time, where the real SDK passes the id of the ad
        // network that filled the ad, so a renderer that branches on that value always takes the
        // same branch here.
        View adView = renderer.createView(view.getContext(), 0);
        renderer.renderAdView(adView, ad);
        view.removeAllViews();
        view.addView(adView);
    }

    public void prepare(final ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams closeParams) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) eventListener.onAdClicked(view, new ATAdInfo(unitId));
            }
        };
        for (View clickView : clickViews) {
            clickView.setOnClickListener(click);
        }
        if (ad.isNativeExpress()) {
            ad.getAdMediaView(view, 0).setOnClickListener(click);
        }
        TextView close = ATStandIn.closeControl(view.getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, new ATAdInfo(unitId));
            }
        });
        view.addView(close, closeParams != null ? closeParams : new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (eventListener != null) eventListener.onAdImpressed(view, new ATAdInfo(unitId));
    }
}
