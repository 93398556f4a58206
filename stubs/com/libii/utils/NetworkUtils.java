package com.libii.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.libii.modules.ModuleProvider;

/**
 * Working replacement for the game framework's network helper: the active network's state.
 */
public class NetworkUtils {
    public static boolean isInternetConnected() {
        ConnectivityManager cm = (ConnectivityManager) ModuleProvider.get().application
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
