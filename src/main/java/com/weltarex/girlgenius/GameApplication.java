package com.weltarex.girlgenius;

import android.app.Application;

import com.libii.modules.ModuleProvider;

import come.libii.toponad.module.TopOnAdsModule;

/**
 * The app's start: registers the TopOn ad module, whose onApplicationCreate inits the ad SDK.
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ModuleProvider.get().init(this);
        ModuleProvider.get().registerModule(new TopOnAdsModule());
        ModuleProvider.get().onApplicationCreate();
    }
}
