// Stand-in for a Google Mobile Ads boolean flag under the obfuscated name L7 (ads SDK not served):
// a and b are the "initialize on a background / alternate thread" flags that MyMainApplication reads
// with p(); both are off, so initialisation runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class L7 {
    public static final L7 a = new L7(Boolean.FALSE);
    public static final L7 b = new L7(Boolean.FALSE);

    private final Object value;

    private L7(Object value) {
        this.value = value;
    }

    /** The flag's value (a Boolean). */
    public Object p() {
        return value;
    }
}
