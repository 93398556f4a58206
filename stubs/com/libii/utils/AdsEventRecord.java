package com.libii.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.libii.modules.ModuleProvider;

/**
 * Working replacement for the game framework's ad event record: per ad type, the exposure count and
 * the last exposure time (ms), stored in SharedPreferences.
 */
public class AdsEventRecord {
    private static final AdsEventRecord INSTANCE = new AdsEventRecord();

    public static AdsEventRecord get() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ModuleProvider.get().application.getSharedPreferences("ads_event_record", Context.MODE_PRIVATE);
    }

    public void recordAdExposureCount(String type) {
        prefs().edit().putInt(type + "_exposure_count", getAdExposureCount(type) + 1).apply();
    }

    public int getAdExposureCount(String type) {
        return prefs().getInt(type + "_exposure_count", 0);
    }

    public void recordAdLastExposureTime(String type) {
        prefs().edit().putLong(type + "_last_exposure_time", System.currentTimeMillis()).apply();
    }

    public long getAdLastExposureTime(String type) {
        return prefs().getLong(type + "_last_exposure_time", 0);
    }
}
