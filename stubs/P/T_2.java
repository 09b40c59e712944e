// Stand-in for ViewCompat's static view map under the obfuscated name P.T_2: field a is the
// WeakHashMap<View, ...> ViewCompat keeps per view (the app only reads it).
package P;

import java.util.WeakHashMap;

public final class T_2 {

    public static final WeakHashMap a = new WeakHashMap();

    private T_2() {
    }
}
