package com.libii.utils;

import android.widget.Toast;

import com.libii.modules.ModuleProvider;

/**
 * Working replacement for the game framework's toast helper.
 */
public class ToastUtils {
    public static void show(String text) {
        Toast.makeText(ModuleProvider.get().application, text, Toast.LENGTH_SHORT).show();
    }
}
