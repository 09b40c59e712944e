// Stand-in for the Google Mobile Ads flag registry (ads SDK not served), as MyMainApplication reads
// it: values maps a flag to its value; com.google.android.gms.internal.ads.n7.a(context) fills in
// the defaults.
package adsclient;

import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();

    private FlagRegistry() {
    }
}
