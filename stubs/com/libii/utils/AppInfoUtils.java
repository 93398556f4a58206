package com.libii.utils;

import com.libii.modules.ModuleProvider;

/**
 * Working replacement for the game framework's app info helper.
 */
public class AppInfoUtils {
    public static String getPackageName() {
        return ModuleProvider.get().application.getPackageName();
    }
}
