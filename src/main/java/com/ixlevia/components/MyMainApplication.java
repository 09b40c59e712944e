/*
 * Installs MultiDex when the base context is attached and, in onCreate, registers lifecycle
 * observers and starts ads initialization. The start is guarded by AdsSettingsManager's lock: a
 * caller that finds neither flag set marks it as initializing and queues a StartupCallbacks
 * listener, while other callers only queue the listener or get the status reported. Under a second
 * lock the manager is prepared and given its listener and adapter creator. Initialization then
 * runs on the calling thread or is handed to one of two AdsExecutors, chosen by flags. The labeled
 * block lets both early exits skip the ads setup while still reaching the process observer
 * registration.
 */
package com.ixlevia.components;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.Dl;
import com.google.android.gms.internal.ads.L7;
import com.google.android.gms.internal.ads.n7;
import com.google.android.gms.internal.ads.ta;

import adsclient.InitializationTask;
import adsclient.AdsSettingsManager;
import adsclient.FlagRegistry;

import app.util.AppLifecycleObserver;

import clients.StartupCallbacks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import androidx.multidex.MultiDex;

public class MyMainApplication extends Application {
    /**
     * Fixed pool of six threads; a ThreadPoolExecutor creates these threads only as tasks are
     * submitted.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(6);

    /**
     * Attaches the platform context through the superclass first, then installs MultiDex with this
     * application.
     */
    public final void initBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public final void attachBaseContext(Context context) {
        MultiDex.install(this);
        // Goes through initBaseContext, so MultiDex.install runs once here and once more after the
        // context is attached.
        initBaseContext(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Fields are reset before registration so the observer starts with no current activity,
        // nothing loading or showing, and a zero load time.
        AppLifecycleObserver lifecycleCallbacks = new AppLifecycleObserver();
        lifecycleCallbacks.currentActivity = null;
        lifecycleCallbacks.loading = false;
        lifecycleCallbacks.showing = false;
        lifecycleCallbacks.loadTime = 0L;
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        StartupCallbacks initializationListener = new StartupCallbacks();
        AdsSettingsManager adsSettings = AdsSettingsManager.getInstance();
        // Only the first caller starts the ads SDK; later callers just queue their listener.
        initialization:
        {
            // Checks and updates the initializing and initialized flags together with the listener
            // list under one lock, so while initializing is false only one caller holding this
            // lock can take the else branch.
            synchronized (adsSettings.lock) {
                if (adsSettings.initializing) {
                    adsSettings.listeners.add(initializationListener);
                    // Leaves only the labeled block; the process observer at the end of onCreate
                    // is still registered.
                    break initialization;
                } else if (adsSettings.initialized) {
                    // When initialization has already completed, the status is reported right away
                    // and this listener is not queued.
                    adsSettings.reportStatus();
                    System.out.println("completed.....");
                    break initialization;
                } else {
                    adsSettings.initializing = true;
                    adsSettings.listeners.add(initializationListener);
                }
            }
            // A separate lock guards the manager, so the state lock above is released before any
            // manager or SDK work runs.
            synchronized (adsSettings.managerLock) {
                try {
                    adsSettings.ensureManager(this);
                    adsSettings.manager.setInitListener(new Dl(adsSettings, 1));
                    adsSettings.manager.setAdapterCreator(new ta());
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                n7.a(this);
                // Thread choice: if L7.a.p() and the flag stored under n7.ya are both true, the
                // work goes to AdsExecutors.background; else if L7.b.p() and that flag are true,
                // to AdsExecutors.alternate; otherwise it runs on this thread. For example, L7.a
                // false, L7.b true and the flag true selects the alternate executor with an
                // InitializationTask built with 1.
                if (!((Boolean) L7.a.p()).booleanValue() || !((Boolean) FlagRegistry.instance.values.get(n7.ya)).booleanValue()) {
                    if (!((Boolean) L7.b.p()).booleanValue() || !((Boolean) FlagRegistry.instance.values.get(n7.ya)).booleanValue()) {
                        AdsLog.info("Initializing on calling thread");
                        // Runs synchronously, so onCreate does not return until this call
                        // finishes.
                        adsSettings.initialize(this);
                    } else {
                        AdsExecutors.alternate.execute(new InitializationTask(adsSettings, this, 1));
                    }
                } else {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.background.execute(new InitializationTask(adsSettings, this, 0));
                }
            }
        }
        // A second, separate instance, observing the whole process lifecycle rather than
        // individual activities.
        AppLifecycleObserver appObserver = new AppLifecycleObserver();
        appObserver.currentActivity = null;
        appObserver.loading = false;
        appObserver.showing = false;
        appObserver.loadTime = 0L;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appObserver);
    }
}
