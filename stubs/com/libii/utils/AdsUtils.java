package com.libii.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.libii.modules.ModuleProvider;

/**
 * Working replacement for the game framework's ad view helper: one frame over the current
 * activity's content that holds the ads' views.
 */
public class AdsUtils {
    private static final String SDK_VIEW_FRAME = "sdk_view_frame";

    public static FrameLayout getSDKViewFrame() {
        Activity activity = ModuleProvider.get().activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout frame = content.findViewWithTag(SDK_VIEW_FRAME);
        if (frame == null) {
            frame = new FrameLayout(activity);
            frame.setTag(SDK_VIEW_FRAME);
            content.addView(frame, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return frame;
    }

    /**
     * Puts the container at the top of the frame for "top", else at the bottom.
     */
    public static void changeBannerTopOrBottomAlign(String loc, FrameLayout container) {
        int vertical = "top".equalsIgnoreCase(loc) ? Gravity.TOP : Gravity.BOTTOM;
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, vertical | Gravity.CENTER_HORIZONTAL));
    }
}
