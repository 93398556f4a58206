package com.libii.utils;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.libii.modules.ModuleProvider;

/**
 * Working replacement for the game framework's manifest meta-data reader.
 */
public class MetaDataUtils {

    /**
     * The application meta-data value as a String (numbers included), null if absent.
     */
    public static String getValueCaseToString(String key) {
        Object value = metaData().get(key);
        return value == null ? null : String.valueOf(value);
    }

    static Bundle metaData() {
        Application app = ModuleProvider.get().application;
        try {
            Bundle metaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? Bundle.EMPTY : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }
}
