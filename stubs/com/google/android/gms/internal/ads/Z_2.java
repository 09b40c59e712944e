// Declaration-only stand-in for a library type that only dead library code (truehd/TrueHdSampleChunker) names; never run.
package com.google.android.gms.internal.ads;

public class Z_2 {
}
