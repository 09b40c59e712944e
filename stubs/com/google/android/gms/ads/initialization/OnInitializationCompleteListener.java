// Stand-in for the Google Mobile Ads OnInitializationCompleteListener (ads SDK not served): what
// MyMainApplication queues on adsclient.AdsSettingsManager; called once initialisation completes.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
