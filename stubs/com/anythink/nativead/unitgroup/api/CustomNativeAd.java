package com.anythink.nativead.unitgroup.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATStandIn;

/**
 * Plain stand-in for the ad SDK's native ad content: a self-rendered ad has texts, a red icon and
 * a teal image; an express ad is one teal view that draws itself.
 */
public class CustomNativeAd {
    private final Context context;
    private final boolean express;
    private View mediaView;

    public CustomNativeAd(Context context, boolean express) {
        this.context = context;
        this.express = express;
    }

    public boolean isNativeExpress() {
        return express;
    }

    public View getAdMediaView(ViewGroup parent, int width) {
        if (mediaView == null) {
            mediaView = ATStandIn.placeholder(context, express ? "EXPRESS AD" : "IMAGE",
                    Color.rgb(0, 121, 107), null, null);
            mediaView.setMinimumHeight(200);
        }
        return mediaView;
    }

    public View getAdIconView() {
        if (express) {
            return null;
        }
        View icon = new View(context);
        icon.setBackgroundColor(Color.rgb(198, 40, 40));
        return icon;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public String getTitle() {
        return "Ad title";
    }

    public String getDescriptionText() {
        return "Ad description";
    }

    public String getCallToActionText() {
        return "Install";
    }

    public String getAdFrom() {
        return "Stand-in";
    }
}
