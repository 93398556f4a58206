package com.libii.utils;

import android.graphics.Point;
import android.util.DisplayMetrics;

import com.libii.modules.ModuleProvider;

/**
 * Working replacement for the game framework's screen helper.
 */
public class ScreenUtils {
    /**
     * The screen width and height in pixels.
     */
    public static Point getScreenMetrics() {
        DisplayMetrics dm = ModuleProvider.get().application.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
