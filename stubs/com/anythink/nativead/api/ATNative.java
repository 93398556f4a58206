package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.Map;

/**
 * Plain stand-in for the ad SDK's native ad loader. A request whose local extra asks a template
 * size ("tt_image_width" above 0) gets an express ad, any other a self-rendered one.
 */
public class ATNative {
    private final Context context;
    private final String unitId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd nativeAd;

    public ATNative(Context context, String unitId, ATNativeNetworkListener listener) {
        this.context = context;
        this.unitId = unitId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        Object width = localExtra == null ? null : localExtra.get("tt_image_width");
        final boolean express = width instanceof Integer && (Integer) width > 0;
        ATStandIn.load(context, new ATStandIn.LoadAnswer() {
            @Override
            public void onLoaded() {
                nativeAd = new NativeAd(unitId, new CustomNativeAd(context, express));
                listener.onNativeAdLoaded();
            }

            @Override
            public void onFailed(AdError error) {
                listener.onNativeAdLoadFail(error);
            }
        });
    }

    /**
     * The loaded ad, once; null when none is waiting.
     */
    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
