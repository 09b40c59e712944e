// Stand-in for a Google Mobile Ads internal string/list helper under the obfuscated name Ur (ads SDK
// not served), as BmiFragment and ClickActionListener call it: i(n, list) is the n-th element from
// the end (i(1, list) the last); j(value, prefix) is prefix followed by value.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class Ur {
    private Ur() {
    }

    public static Object i(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    public static String j(int value, String prefix) {
        return prefix + value;
    }
}
