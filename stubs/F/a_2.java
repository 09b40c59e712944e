// Stand-in for androidx.core.content.ContextCompat's drawable call under the obfuscated name F.a_2.
// b(context, id) = ContextCompat.getDrawable(context, id).
package F;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class a_2 {

    private a_2() {
    }

    public static Drawable b(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
