// Stand-in for androidx.core.content.ContextCompat's colour call under the obfuscated name F.b_2.
// a(context, id) = ContextCompat.getColor(context, id).
package F;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b_2 {

    private b_2() {
    }

    public static int a(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
