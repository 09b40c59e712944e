// Stand-in for the Google Mobile Ads logger (ads SDK not served), as MyMainApplication uses it:
// hands on to android.util.Log under the tag "Ads".
package adsutil;

import android.util.Log;

public final class AdsLog {
    private static final String TAG = "Ads";

    private AdsLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
