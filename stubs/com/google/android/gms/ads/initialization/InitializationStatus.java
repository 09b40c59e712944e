// Stand-in for the Google Mobile Ads InitializationStatus (ads SDK not served): the status handed to
// the initialisation listeners. The stand-in has no ad adapters, so there is nothing more to report.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    @Override
    public String toString() {
        return "InitializationStatus{no adapters}";
    }
}
