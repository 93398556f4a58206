package com.libii.utils;

import com.libii.modules.ModuleProvider;

/**
 * Working replacement for the game framework's unit converter.
 */
public class ConvertUtils {
    public static int dip2px(float dp) {
        float density = ModuleProvider.get().application.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
