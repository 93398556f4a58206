package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the ad SDK's native ad view: the frame that a rendered native ad fills.
 */
public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
