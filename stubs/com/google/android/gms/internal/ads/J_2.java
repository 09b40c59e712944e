// Declaration-only stand-in for a library type that only dead library code (truehd/TrueHdSampleChunker) names; never run.
package com.google.android.gms.internal.ads;

public interface J_2 {
    void B(byte[] target, int offset, int length);

    void i();
}
