package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the app's activities and the process lifecycle. As activity callbacks it keeps the
 * activity in front in currentActivity (cleared when that activity is destroyed); as a process
 * observer it only receives the start and stop events. loading, showing and loadTime describe an
 * app-open ad, which this app never loads, so they keep the values MyMainApplication sets.
 */
public class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    public Activity currentActivity;
    public boolean loading;
    public boolean showing;
    public long loadTime;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
