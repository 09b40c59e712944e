// Stand-in for the Google Mobile Ads AdView (ads SDK not served): a plain empty View. Loading an ad
// (a(request) = loadAd) never fills it: the listener set with setAdListener is told, on the main
// thread, that the load failed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import Z2.b_2;
import Z2.e_2;
import Z2.i;

public class AdView extends View {
    private b_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd: no ad is served, so the current listener gets a failed load. */
    public void a(e_2 adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.b(new i(3, "No ad: the ads SDK is not part of this build"));
                }
            }
        });
    }
}
