// Stand-in for the Google Mobile Ads adapter creator under the obfuscated name ta (ads SDK not
// served): MyMainApplication hands it to the ads manager; the stand-in has no mediation adapters to create.
package com.google.android.gms.internal.ads;

public final class ta {
    public ta() {
    }
}
