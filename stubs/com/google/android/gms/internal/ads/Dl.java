// Stand-in for a Google Mobile Ads internal callback under the obfuscated name Dl (ads SDK not
// served): kind 1 (the only kind MyMainApplication builds) is the settings manager's init listener;
// when the manager completes, it marks the settings manager initialized, which reports the status
// to the queued listeners.
package com.google.android.gms.internal.ads;

import adsclient.AdsSettingsManager;

public final class Dl {
    public final AdsSettingsManager settingsManager;
    public final int kind;

    public Dl(AdsSettingsManager settingsManager, int kind) {
        this.settingsManager = settingsManager;
        this.kind = kind;
    }

    /** Called by the ads manager once initialisation has completed. */
    public void onComplete() {
        settingsManager.onInitialized();
    }
}
