// Stand-in for the Google Mobile Ads flag set under the obfuscated name n7 (ads SDK not served):
// ya is the flag key MyMainApplication looks up in adsclient.FlagRegistry; a(context) puts the
// default values (off) into the registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.FlagRegistry;

public final class n7 {
    public static final Object ya = "initialize_off_main_thread";

    private n7() {
    }

    public static void a(Context context) {
        FlagRegistry.instance.values.putIfAbsent(ya, Boolean.FALSE);
    }
}
