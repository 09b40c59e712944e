// Declaration-only stand-in for an ads SDK internal type named by
// com/google/android/gms/internal/ads/Il (dead library code); never run.
package com.google.android.gms.internal.ads;

public final class m_2 {
}
