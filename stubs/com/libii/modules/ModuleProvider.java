package com.libii.modules;

import android.app.Activity;
import android.app.Application;

import com.libii.ads.AbstractGameAdsModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Working replacement for the game framework's module registry: holds the application, the
 * current activity and the registered ad modules, and passes them the lifecycle events.
 */
public class ModuleProvider {
    private static ModuleProvider instance;

    public Application application;
    public Activity activity;

    private final List<AbstractGameAdsModule> modules = new ArrayList<>();

    public static synchronized ModuleProvider get() {
        if (instance == null) {
            instance = new ModuleProvider();
        }
        return instance;
    }

    /**
     * Starts the set of modules of one application start.
     */
    public void init(Application app) {
        application = app;
        activity = null;
        modules.clear();
    }

    public void registerModule(AbstractGameAdsModule module) {
        modules.add(module);
    }

    public List<AbstractGameAdsModule> getModules() {
        return modules;
    }

    public void onApplicationCreate() {
        for (AbstractGameAdsModule module : modules) {
            module.onApplicationCreate();
        }
    }

    public void onActivityCreate(Activity act) {
        activity = act;
        for (AbstractGameAdsModule module : modules) {
            module.onActivityCreate();
        }
    }

    public void onActivityDestroy() {
        for (AbstractGameAdsModule module : modules) {
            module.onActivityDestroy();
        }
    }
}
