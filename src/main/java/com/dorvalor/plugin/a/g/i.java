package com.dorvalor.plugin.a.g;

import android.content.Context;

/**
 * The plug-in's stored values (SharedPreferences).
 */
public class i {
    /**
     * The int stored under key in the preferences name; 0 when absent.
     */
    public static int a(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void a(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
