// Declaration-only stand-in for a library type that only dead library code (truehd/TrueHdSampleChunker) names; never run.
package com.google.android.gms.internal.ads;

public interface a0_2 {
    void f(long timeUs, int flags, int size, int offset, Z_2 cryptoData);
}
